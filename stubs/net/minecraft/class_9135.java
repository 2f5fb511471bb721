// Stand-in for Minecraft's PacketCodecs (class_9135): boolean and int.
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_2540, Boolean> field_48547 =
            new class_9139<>(buf -> buf.bytes().get() != 0, (buf, value) -> buf.bytes().put((byte) (value ? 1 : 0)));
    public static final class_9139<class_2540, Integer> field_49675 =
            new class_9139<>(buf -> buf.bytes().getInt(), (buf, value) -> buf.bytes().putInt(value));
}

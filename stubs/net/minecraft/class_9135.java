// Stand-in for Minecraft's PacketCodecs (class_9135): boolean and int.
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_2540, Boolean> field_48547 = new class_9139<>() {
        @Override
        public Boolean decode(class_2540 buf) {
            return buf.bytes().get() != 0;
        }

        @Override
        public void encode(class_2540 buf, Boolean value) {
            buf.bytes().put((byte) (value ? 1 : 0));
        }
    };
    public static final class_9139<class_2540, Integer> field_49675 = new class_9139<>() {
        @Override
        public Integer decode(class_2540 buf) {
            return buf.bytes().getInt();
        }

        @Override
        public void encode(class_2540 buf, Integer value) {
            buf.bytes().putInt(value);
        }
    };
}

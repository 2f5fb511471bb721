// Stand-in for Architectury's NetworkManager: server and client share this process, and a payload crosses as bytes
// through the codec that its type was registered with; a type that this process never registered is refused.
package dev.architectury.networking;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class NetworkManager {
    private static final Map<List<Object>, Type> TYPES = new HashMap<>();

    public enum Side { S2C, C2S }

    public static Side s2c() {
        return Side.S2C;
    }

    public static Side c2s() {
        return Side.C2S;
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type,
            class_9139<? super class_2540, T> codec, NetworkReceiver<T> receiver) {
        TYPES.put(List.of(side, type), new Type(codec, receiver));
    }

    public static <T extends class_8710> void registerS2CPayloadType(class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec) {
        TYPES.put(List.of(Side.S2C, type), new Type(codec, null));
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        // The player argument is ignored and the payload goes to the client's own player, unlike
        // Architectury, which sends it to the given player's connection.
        send(Side.S2C, payload, class_310.method_1551().field_1724);
    }

    public static void sendToServer(class_8710 payload) {
        send(Side.C2S, payload, class_310.method_1551().method_1562().player());
    }

    @SuppressWarnings("unchecked")
    private static <T> void send(Side side, class_8710 payload, class_1657 receiver) {
        List<Object> key = List.of(side, payload.method_56479());
        Type type = TYPES.get(key);
        if (type == null) {
            throw new IllegalStateException("Unregistered payload type " + key);
        }
        class_9139<class_2540, T> codec = (class_9139<class_2540, T>) type.codec();
        // Uses a fixed 64-byte buffer, unlike Minecraft's packet buffer, which grows, so a larger
        // payload cannot be encoded here.
        class_2540 buf = new class_2540(ByteBuffer.allocate(64));
        codec.encode().accept(buf, (T) payload);
        buf.bytes().flip();
        if (type.receiver() != null) {
            ((NetworkReceiver<T>) type.receiver()).receive(codec.decode().apply(buf), new PacketContext(receiver));
        }
    }

    private record Type(class_9139<? super class_2540, ?> codec, NetworkReceiver<?> receiver) {
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public record PacketContext(class_1657 getPlayer) {
        public void queue(Runnable task) {
            // Runs the task at once on the calling thread, whereas Architectury queues it for the
            // game thread.
            task.run();
        }
    }
}

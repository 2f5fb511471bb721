/*
 * Declares the two custom payloads with their codecs and routes them between the sides. Client
 * light overrides go to DarknessManager.onClientLightOverride, and sendDarknessState pushes
 * DarknessManager's flag to a single player. The darkness payload type is registered here only in
 * a server environment. Its receiver lives in HeedTheLightClient.
 */
package dev.bennett.heedthelight;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class HTLNetwork {
    private HTLNetwork() {
    }

    public static void init() {
        // Client reports of dynamic light are handled on the server thread.
        NetworkManager.registerReceiver(NetworkManager.c2s(), LightOverridePayload.TYPE, LightOverridePayload.STREAM_CODEC,
                ((payload, context) -> {
                    context.queue(() -> {
                        // Reports whose sender is not a class_3222 are dropped.
                        if (context.getPlayer() instanceof class_3222 player) {
                            DarknessManager.onClientLightOverride(player, payload.light());
                        }
                    });
                }));
        if (Platform.getEnvironment() == Env.SERVER) {
            NetworkManager.registerS2CPayloadType(DarknessStatePayload.TYPE, DarknessStatePayload.STREAM_CODEC);
        }
    }

    /**
     * DarknessManager calls this on each dark or lit transition and on its periodic refresh.
     */
    public static void sendDarknessState(class_3222 player, boolean dark) {
        NetworkManager.sendToPlayer(player, new DarknessStatePayload(dark));
    }

    public record DarknessStatePayload(boolean dark) implements class_8710 {
        public static final class_2960 ID = class_2960.method_60655(HeedTheLight.MOD_ID, "darkness_state");
        public static final class_8710.class_9154<DarknessStatePayload> TYPE = new class_8710.class_9154<>(ID);
        /**
         * Encodes the single boolean with field_48547 and rebuilds the record through its
         * constructor.
         */
        public static final class_9139<class_2540, DarknessStatePayload> STREAM_CODEC = class_9139.method_56434(class_9135.field_48547,
                DarknessStatePayload::dark, DarknessStatePayload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }


    public record LightOverridePayload(int light) implements class_8710 {
        public static final class_2960 ID = class_2960.method_60655(HeedTheLight.MOD_ID, "light_override");
        public static final class_9154<LightOverridePayload> TYPE = new class_9154<>(ID);
        /**
         * Same shape as the darkness codec, with field_49675 for the int light value.
         */
        public static final class_9139<class_2540, LightOverridePayload> STREAM_CODEC = class_9139.method_56434(class_9135.field_49675,
                LightOverridePayload::light, LightOverridePayload::new);

        @Override
        public class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }
}

/*
 * Client counterpart of DarknessManager: keeps the server's darkness flag as a deadline in client
 * ticks and feeds it to DarknessVignette each tick. While the flag is live and compat is on, it
 * reports dynamic light above the danger threshold to the server at most once per 20 ticks. The
 * server refreshes the flag every 40 dark ticks, so the 100-tick deadline lapses only when
 * refreshes stop.
 */
package dev.bennett.heedthelight.client;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;
import dev.bennett.heedthelight.HTLNetwork;
import dev.bennett.heedthelight.HeedConfig;

import net.minecraft.class_310;

/** Client-side wiring: darkness-state tracking, the light-override pusher, and the HUD vignette. */
public final class HeedTheLightClient {
    /** Client ticks counted since startup. */
    private static int clientTicks;
    /** Server-reported darkness flag, stored as a client tick deadline so a stale "on" state expires. */
    private static int darknessFlagUntil = -1;
    /**
     * Starting at -1000 lets the first override go out at once.
     */
    private static int lastOverrideSentAt = -1000;

    private HeedTheLightClient() {
    }

    public static void init() {
        NetworkManager.registerReceiver(NetworkManager.s2c(), HTLNetwork.DarknessStatePayload.TYPE, HTLNetwork.DarknessStatePayload.STREAM_CODEC,
                ((payload, context) -> {
                    // An on report keeps the flag live for 100 client ticks; an off report clears
                    // it.
                    context.queue(() -> darknessFlagUntil = payload.dark() ? clientTicks + 100 : -1);
                }));

        ClientTickEvent.CLIENT_POST.register(HeedTheLightClient::tick);

        ClientGuiEvent.RENDER_HUD.register(DarknessVignette::render);
    }

    private static void tick(class_310 client) {
        clientTicks++;
        // No player or world: the flag clears and the vignette counter resets.
        if (client.field_1724 == null || client.field_1687 == null) {
            darknessFlagUntil = -1;
            DarknessVignette.update(false, HeedConfig.get());
            return;
        }

        HeedConfig config = HeedConfig.get();
        boolean eligible = config.enabled && !client.field_1724.method_7325() && !(config.ignoreCreativeAndSpectator && client.field_1724.method_7337());
        boolean serverDark = eligible && clientTicks < darknessFlagUntil;
        DarknessVignette.update(serverDark, config);

        // Light overrides are only sent while compat is on and the server reports darkness.
        if (!config.dynamicLightsCompat) {
            return;
        }
        // Overrides are sent only while the flag is live.
        if (clientTicks >= darknessFlagUntil) {
            return;
        }
        if (client.method_1562() == null) {
            return;
        }

        int dyn = ClientLight.dynamicLightOnly(client);
        // Example: a send at tick 500 allows the next at 520 or later, well inside the server's
        // 60-tick exemption.
        if (dyn > config.maxDangerousLightLevel && clientTicks - lastOverrideSentAt >= 20) {
            lastOverrideSentAt = clientTicks;
            NetworkManager.sendToServer(new HTLNetwork.LightOverridePayload(dyn));
        }
    }
}

package dev.bennett.heedthelight.client;

import dev.bennett.heedthelight.LightChecker;

import net.minecraft.class_2338;
import net.minecraft.class_310;

/** Effective at-eye light level as seen by the local client. */
public final class ClientLight {
    private ClientLight() {
    }

    /** -1 when the block position isn't loaded (void / unloaded chunks). */
    public static int effectiveLight(class_310 client) {
        // Assumes a player and a world are present; callers must check both for null first.
        class_2338 pos = class_2338.method_49638(client.field_1724.method_33571());
        if (!client.field_1687.method_22340(pos)) {
            return -1;
        }
        int vanilla = LightChecker.effectiveLightLevel(client.field_1687, pos);
        int dynamic = DynamicLightsCompat.getDynamicLightLevel(client.field_1687, pos);
        // Example: vanilla 4 and dynamic 9 give 9.
        return Math.max(vanilla, dynamic);
    }

    /** Dynamic-only contribution at the player's eye position; -1 when not loaded. */
    public static int dynamicLightOnly(class_310 client) {
        class_2338 pos = class_2338.method_49638(client.field_1724.method_33571());
        if (!client.field_1687.method_22340(pos)) {
            return -1;
        }
        // Only this dynamic part is sent to the server, which compares it against the threshold.
        return DynamicLightsCompat.getDynamicLightLevel(client.field_1687, pos);
    }
}

package dev.bennett.heedthelight;

import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;

/**
 * Reads the light level at a block position straight out of the level's light
 * engine.
 */
public final class LightChecker {
    private LightChecker() {
    }

    /**
     * Raw 0-15 light level at a position on the logical side that owns this world.
     *
     * <p>Block light only, or the brighter of sky and block light when
     * {@code countDaylight} is enabled.
     */
    public static int effectiveLightLevel(class_1937 world, class_2338 pos) {
        // The server damage check and the client light readout both use this, so both see the same
        // vanilla light.
        int blockLight = world.method_8314(class_1944.field_9282, pos);
        if (!HeedConfig.get().countDaylight) {
            return blockLight;
        }
        int skyLight = world.method_8314(class_1944.field_9284, pos);
        // Example: sky 12 and block 3 give 12; with countDaylight off the result is 3.
        return Math.max(skyLight, blockLight);
    }
}

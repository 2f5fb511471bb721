/*
 * Looks up the LambDynamicLights light query by reflection once, on first use, and then calls it
 * for a dynamic light level at a position. The probe prefers the overload taking a level and a
 * position and falls back to the position-only one. Any failure leaves the method handles null, so
 * every lookup returns 0.
 */
package dev.bennett.heedthelight.client;

import dev.architectury.platform.Platform;

import java.lang.reflect.Method;

import net.minecraft.class_1920;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Optional bridge to LambDynamicLights, read via reflection so
 * the mod never hard-depends on it.
 */
public final class DynamicLightsCompat {
    private static final Logger LOGGER = LoggerFactory.getLogger("HeedTheLight");

    private static boolean probed;
    private static Method getInstance;
    private static Method lightLevel;
    private static boolean needsLevelArg;

    private DynamicLightsCompat() {
    }

    /**
     * The dynamic light level (0-15, ceiled) at a world position, or 0 when
     * LambDynamicLights is absent, unavailable, or the probe failed.
     */
    public static int getDynamicLightLevel(class_1937 level, class_2338 pos) {
        if (!probed) {
            // Set before probing, so a failed probe is never retried.
            probed = true;
            probe();
        }
        if (getInstance == null || lightLevel == null) {
            return 0;
        }
        try {
            Object lights = getInstance.invoke(null);
            if (lights == null) {
                return 0;
            }
            // needsLevelArg picks the argument shape of the overload that was found.
            Object result = needsLevelArg ? lightLevel.invoke(lights, level, pos) : lightLevel.invoke(lights, pos);
            if (!(result instanceof Number number)) {
                return 0;
            }
            // Rounds up, so 6.2 becomes 7 and partial light past a threshold still counts.
            return (int) Math.ceil(number.doubleValue());
        } catch (Throwable ignored) {
            return 0;
        }
    }

    private static void probe() {
        if (!Platform.isModLoaded("lambdynlights")) {
            return;
        }
        try {
            Class<?> clazz = Class.forName("dev.lambdaurora.lambdynlights.LambDynLights");
            getInstance = clazz.getMethod("get");
            try {
                // The level-taking overload is tried first.
                lightLevel = clazz.getMethod("getDynamicLightLevel", class_1920.class, class_2338.class);
                needsLevelArg = true;
            } catch (NoSuchMethodException ignored) {
                lightLevel = clazz.getMethod("getDynamicLightLevel", class_2338.class);
            }
            LOGGER.info("LambDynamicLights detected - dynamic light compatibility enabled");
        } catch (Throwable t) {
            LOGGER.warn("LambDynamicLights is present but its API could not be accessed", t);
            // Cleared in case get resolved but the later lookup failed, leaving no half-ready
            // state.
            getInstance = null;
            lightLevel = null;
        }
    }
}

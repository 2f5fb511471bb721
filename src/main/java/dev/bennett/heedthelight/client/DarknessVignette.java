package dev.bennett.heedthelight.client;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.bennett.heedthelight.HeedConfig;
import dev.bennett.heedthelight.HeedTheLight;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Dark border that fades in while the server reports darkness and ramps
 * intensity once damage starts.
 */
public final class DarknessVignette {
    private static final class_2960 VIGNETTE = class_2960.method_60655(HeedTheLight.MOD_ID, "textures/darkness_vignette.png");

    /**
     * Counts client ticks of reported darkness and stands in for the server's counter to drive the
     * ramp.
     */
    private static int darkTicks;
    private static float intensity;

    private DarknessVignette() {
    }

    /** Called every client tick with whether the server currently reports darkness. */
    public static void update(boolean serverDark, HeedConfig config) {
        if (config.vignette && serverDark) {
            darkTicks++;
        } else {
            darkTicks = 0;
        }
    }

    public static void render(class_332 graphics, float tickDelta) {
        class_310 client = class_310.method_1551();
        HeedConfig config = HeedConfig.get();
        if (!config.enabled || !config.vignette || client.field_1724 == null || client.field_1724.method_29504()) {
            intensity = 0;
            return;
        }

        float target = 0f;
        if (darkTicks > 0) {
            if (darkTicks <= config.graceTicks) {
                // Example: with grace 300, darkTicks 150 gives 0.35, reaching 0.7 at the end of
                // grace.
                target = 0.7f * Math.min(1f, darkTicks / (float) Math.max(1, config.graceTicks));
            } else {
                int interval = Math.max(1, config.damageIntervalTicks);
                // maps onto 0.7 -> 1.0 based on how far into the damage phase we are
                float intervals = (darkTicks - config.graceTicks) / (float) interval;
                // Reaches 1.0 after ten intervals, for example 300 ticks past grace at interval
                // 30.
                target = Math.min(1f, 0.7f + 0.3f * (intervals / 10f));
            }
        }
        // ease toward the target so the vignette fades instead of snapping
        intensity += (target - intensity) * (target < intensity ? 0.1f : 0.05f);
        // Near-zero values snap to zero so the texture is not drawn at an invisible alpha.
        if (intensity < 0.005f) {
            intensity = 0;
            return;
        }

        int width = graphics.method_51421();
        int height = graphics.method_51443();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        graphics.method_51422(1f, 1f, 1f, intensity);
        graphics.method_25291(VIGNETTE, 0, 0, -90, 0f, 0f, width, height, width, height);
        // Shader colour and depth state are restored so later HUD drawing is unaffected.
        graphics.method_51422(1f, 1f, 1f, 1f);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }
}

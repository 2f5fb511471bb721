// Stand-in for LambDynamicLights: light from the sources that the host places, fading with distance.
package dev.lambdaurora.lambdynlights;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1920;
import net.minecraft.class_2338;

public final class LambDynLights {
    private static final LambDynLights INSTANCE = new LambDynLights();
    public final Map<class_2338, Integer> sources = new HashMap<>();

    public static LambDynLights get() {
        return INSTANCE;
    }

    public double getDynamicLightLevel(class_1920 world, class_2338 pos) {
        double level = 0;
        for (Map.Entry<class_2338, Integer> source : sources.entrySet()) {
            class_2338 at = source.getKey();
            double distance = Math.sqrt(Math.pow(at.x() - pos.x(), 2) + Math.pow(at.y() - pos.y(), 2) + Math.pow(at.z() - pos.z(), 2));
            level = Math.max(level, source.getValue() - distance);
        }
        return level;
    }
}

// Stand-in for Minecraft's World (class_1937): the light at each block is what the host sets.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1920 {
    private final boolean client;
    private final Map<List<Object>, Integer> light = new HashMap<>();
    private final class_5455 registries = new class_5455();

    public class_1937(boolean client) {
        this.client = client;
    }

    public void setLight(class_1944 type, class_2338 pos, int level) {
        light.put(List.of(type, pos), level);
    }

    public boolean method_8608() {
        return client;
    }

    public boolean method_22340(class_2338 pos) {
        return pos.y() >= -64 && pos.y() <= 319;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        // A position the host never set reads as 0, whereas Minecraft computes light from blocks
        // and sky.
        return light.getOrDefault(List.of(type, pos), 0);
    }

    public class_5455 method_30349() {
        return registries;
    }
}

// Stand-in for Minecraft's PlayerEntity (class_1657): what the host sets, the mod reads.
package net.minecraft;

import java.util.UUID;

public class class_1657 {
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819();
    private final class_1937 world;
    public class_243 pos = new class_243(0, 0, 0);
    public boolean spectator;
    public boolean creative;
    public float health = 20;
    public class_1282 lastSource;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_7337() {
        return creative;
    }

    public class_243 method_33571() {
        return new class_243(pos.x(), pos.y() + 1.62, pos.z());
    }

    public class_5819 method_59922() {
        return random;
    }

    public boolean method_29504() {
        return health <= 0;
    }

    /**
     * Ignores armor, effects and the hurt cooldown that Minecraft applies, and always reports
     * true.
     */
    public boolean method_5643(class_1282 source, float amount) {
        health = Math.max(0, health - amount);
        lastSource = source;
        return true;
    }
}

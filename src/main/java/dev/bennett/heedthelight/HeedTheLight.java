/*
 * Common setup: loads config first, then registers networking and darkness events that read it.
 */
package dev.bennett.heedthelight;

/**
 * Common entry point.
 */
public final class HeedTheLight {
    public static final String MOD_ID = "heed_the_light";

    private HeedTheLight() {
    }

    public static void init() {
        HeedConfig.load();
        HTLNetwork.init();
        DarknessManager.registerEvents();
    }
}

// Stand-in for blaze3d's RenderSystem: no renderer runs here, so each call does nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void disableDepthTest() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }
}

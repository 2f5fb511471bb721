package dev.bennett.heedthelight.forge;

import dev.bennett.heedthelight.HeedTheLight;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge entry point that hands common setup to the shared initializer.
 */
@Mod(HeedTheLight.MOD_ID)
public final class HeedTheLightForge {
    public HeedTheLightForge() {
        // Forge constructs this class once when it loads the mod, so setup runs here.
        HeedTheLight.init();
    }
}

/*
 * Hooks the mod's client setup into Forge by running the shared client initialisation once the
 * client setup event arrives on the mod event bus.
 */
package dev.bennett.heedthelight.forge;

import dev.bennett.heedthelight.HeedTheLight;
import dev.bennett.heedthelight.client.HeedTheLightClient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Forge client entrypoint. Marked DIST-only so dedicated servers never
 * try to load it.
 */
@Mod.EventBusSubscriber(modid = HeedTheLight.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class HeedTheLightForgeClient {
    /**
     * Only static members are used, so instances are never needed.
     */
    private HeedTheLightForgeClient() {}

    /**
     * The method must be static because the class-level subscriber registers the class itself, not
     * an instance.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Delegates to the common client code, so this class holds no setup logic of its own.
        HeedTheLightClient.init();
    }
}

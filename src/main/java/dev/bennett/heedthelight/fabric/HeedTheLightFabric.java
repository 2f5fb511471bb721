/*
 * Fabric's common entry point: on mod initialization, it hands all startup work to
 * HeedTheLight.init.
 */
package dev.bennett.heedthelight.fabric;

import dev.bennett.heedthelight.HeedTheLight;

import net.fabricmc.api.ModInitializer;

public class HeedTheLightFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		HeedTheLight.init();
	}
}

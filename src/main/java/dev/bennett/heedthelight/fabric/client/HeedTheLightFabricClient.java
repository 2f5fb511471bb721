/*
 * Fabric's client-side entry point, which runs only on clients and delegates client setup to
 * HeedTheLightClient.init.
 */
package dev.bennett.heedthelight.fabric.client;

import dev.bennett.heedthelight.client.HeedTheLightClient;

import net.fabricmc.api.ClientModInitializer;

public class HeedTheLightFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		HeedTheLightClient.init();
	}
}

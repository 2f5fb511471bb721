/*
 * Hooks the mod into Mod Menu so its config button opens HeedConfigScreen.
 */
package dev.bennett.heedthelight.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.bennett.heedthelight.client.HeedConfigScreen;

public class HeedTheLightModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// Mod Menu calls the factory with the parent screen and shows whatever screen build
		// returns.
		return HeedConfigScreen::build;
	}
}

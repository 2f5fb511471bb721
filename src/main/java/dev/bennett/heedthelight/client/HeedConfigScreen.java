/*
 * Builds a Cloth Config screen over the HeedConfig instance. Each entry starts from the current
 * field value and writes back through its save consumer, and the saving runnable calls
 * HeedConfig.save. Labels and tooltips resolve through translation keys under
 * heed_the_light.config.
 */
package dev.bennett.heedthelight.client;

import dev.bennett.heedthelight.HeedConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/** The Cloth Config settings screen. */
public final class HeedConfigScreen {
    private HeedConfigScreen() {
    }

    public static class_437 build(class_437 parent) {
        HeedConfig config = HeedConfig.get();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(text("title"))
                .setSavingRunnable(HeedConfig::save);
        ConfigEntryBuilder entries = builder.entryBuilder();
        // All entries share one category.
        ConfigCategory category = builder.getOrCreateCategory(text("category"));

        category.addEntry(entries.startBooleanToggle(text("enabled"), config.enabled)
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.enabled = v)
                .build());

        // Limited to the 0 to 15 light scale. The server compares with <=, so with 6, light 6 is
        // dangerous and light 7 is safe.
        category.addEntry(entries.startIntField(text("maxDangerousLightLevel"), config.maxDangerousLightLevel)
                .setMin(0).setMax(15).setDefaultValue(6)
                .setTooltip(text("maxDangerousLightLevel.tooltip"))
                .setSaveConsumer(v -> config.maxDangerousLightLevel = v)
                .build());

        // 0 removes the grace period, so hits start one interval after darkness begins.
        category.addEntry(entries.startIntField(text("graceTicks"), config.graceTicks)
                .setMin(0).setMax(24000).setDefaultValue(300)
                .setTooltip(text("graceTicks.tooltip"))
                .setSaveConsumer(v -> config.graceTicks = v)
                .build());

        // Minimum 1 here; DarknessManager and DarknessVignette also clamp it to at least 1.
        category.addEntry(entries.startIntField(text("damageIntervalTicks"), config.damageIntervalTicks)
                .setMin(1).setMax(1200).setDefaultValue(30)
                .setTooltip(text("damageIntervalTicks.tooltip"))
                .setSaveConsumer(v -> config.damageIntervalTicks = v)
                .build());

        category.addEntry(entries.startFloatField(text("baseDamage"), config.baseDamage)
                .setMin(0f).setMax(100f).setDefaultValue(1f)
                .setSaveConsumer(v -> config.baseDamage = v)
                .build());

        // Added once per interval after the first hit. With defaults 1, 0.5 and 10, the 19th hit
        // is the first to reach the cap.
        category.addEntry(entries.startFloatField(text("damageRampPerInterval"), config.damageRampPerInterval)
                .setMin(0f).setMax(50f).setDefaultValue(0.5f)
                .setTooltip(text("damageRampPerInterval.tooltip"))
                .setSaveConsumer(v -> config.damageRampPerInterval = v)
                .build());

        // Caps each hit after the ramp, so a larger ramp only reaches this ceiling sooner.
        category.addEntry(entries.startFloatField(text("maxDamagePerHit"), config.maxDamagePerHit)
                .setMin(0.5f).setMax(100f).setDefaultValue(10f)
                .setSaveConsumer(v -> config.maxDamagePerHit = v)
                .build());

        category.addEntry(entries.startBooleanToggle(text("ignoreCreativeAndSpectator"), config.ignoreCreativeAndSpectator)
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.ignoreCreativeAndSpectator = v)
                .build());

        // When on, LightChecker takes the brighter of sky and block light instead of block light
        // alone.
        category.addEntry(entries.startBooleanToggle(text("countDaylight"), config.countDaylight)
                .setDefaultValue(true)
                .setTooltip(text("countDaylight.tooltip"))
                .setSaveConsumer(v -> config.countDaylight = v)
                .build());

        // Gates both the client sending light overrides and the server accepting them.
        category.addEntry(entries.startBooleanToggle(text("dynamicLightsCompat"), config.dynamicLightsCompat)
                .setDefaultValue(true)
                .setTooltip(text("dynamicLightsCompat.tooltip"))
                .setSaveConsumer(v -> config.dynamicLightsCompat = v)
                .build());

        // Used only on the client, by DarknessVignette and its tick counter.
        category.addEntry(entries.startBooleanToggle(text("vignette"), config.vignette)
                .setDefaultValue(true)
                .setSaveConsumer(v -> config.vignette = v)
                .build());

        return builder.build();
    }

    /**
     * Example: text("graceTicks") gives the key heed_the_light.config.graceTicks.
     */
    private static class_2561 text(String key) {
        return class_2561.method_43471("heed_the_light.config." + key);
    }
}

/*
 * Holds the server-wide settings in one static instance: get() hands it out, and load() replaces
 * it with what Gson parses from heed_the_light.json in the platform config folder. After reading,
 * load() always calls save(), so the file is rewritten with every field, and keys absent from the
 * JSON keep their initializer values. A read or write failure is only logged and leaves the
 * current instance in place.
 */
package dev.bennett.heedthelight;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Server-wide settings, kept as JSON in the config folder. */
public final class HeedConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("HeedTheLight");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts as the defaults, so get() returns usable settings even before load() has run.
     */
    private static HeedConfig instance = new HeedConfig();

    public boolean enabled = true;
    public int maxDangerousLightLevel = 6;
    public int graceTicks = 300;
    public int damageIntervalTicks = 30;
    public float baseDamage = 1f;
    public float damageRampPerInterval = 0.5f;
    public float maxDamagePerHit = 10f;
    public boolean ignoreCreativeAndSpectator = true;
    public boolean countDaylight = true;
    public boolean dynamicLightsCompat = true;
    public boolean vignette = true;

    public static HeedConfig get() {
        return instance;
    }

    /** Reads the file when it is there, then writes it back so that every field can be edited. */
    public static void load() {
        Path file = file();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                instance = GSON.fromJson(reader, HeedConfig.class);
            } catch (IOException | JsonParseException e) {
                LOGGER.error("Could not read {}, keeping the defaults", file, e);
            }
        }
        // Also runs after a failed read, so a file that would not parse is overwritten with the
        // settings kept in memory.
        save();
    }

    public static void save() {
        Path file = file();
        try {
            // Creates the config folder on first run, so the write does not fail because the
            // parent is missing.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(instance));
        } catch (IOException e) {
            LOGGER.error("Could not write {}", file, e);
        }
    }

    private static Path file() {
        return Platform.getConfigFolder().resolve("heed_the_light.json");
    }
}

/*
 * Checks the settings file round trip through HeedTheLight.init(): an unreadable path leaves the
 * defaults, a missing file is written with all eleven fields, and a partial file overrides only
 * the keys it names.
 */
package dev.bennett.heedthelight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class HeedConfigTest {
    private static final Path FILE = Path.of("config", "heed_the_light.json");

    @Test
    void settingsFileIsWrittenWithDefaultsAndReadBackAfterEdits() throws Exception {
        // unreadable: the defaults stay
        Files.deleteIfExists(FILE);
        // A directory at the file's path makes the read throw an IOException, which exercises the
        // keep-the-defaults branch.
        Files.createDirectories(FILE);
        HeedTheLight.init();
        assertEquals(300, HeedConfig.get().graceTicks);
        Files.delete(FILE);

        HeedTheLight.init();
        JsonObject written = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        // Eleven is the number of public fields in HeedConfig, so adding a setting means changing
        // this count.
        assertEquals(11, written.size());
        assertEquals(6, written.get("maxDangerousLightLevel").getAsInt());

        Files.writeString(FILE, "{\"graceTicks\": 100, \"countDaylight\": false}");
        HeedTheLight.init();
        HeedConfig config = HeedConfig.get();
        assertEquals(100, config.graceTicks);
        assertFalse(config.countDaylight);
        assertEquals(6, config.maxDangerousLightLevel);
    }
}

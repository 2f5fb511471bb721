/*
 * Drives one Fabric client game, shared by every test, through damage, exemptions, the daylight
 * rule, the HUD vignette, held dynamic light and the Mod Menu settings screen. start() marks
 * LambDynLights as loaded before the game is built, and sets a 5-tick interval, a 2-point cap and
 * 1000 health so that no test kills the player. lightResets() gives each test a 10-tick grace,
 * daylight counting, one fully lit tick and then total darkness. hits() runs ticks and records
 * each health drop for comparison with expected damage lists.
 */
package dev.bennett.heedthelight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.platform.Platform;

import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs through the Fabric start, in one game. */
class HeedTheLightTest {
    static Game game;
    static HeedConfig config;

    @BeforeAll
    static void start() throws Exception {
        // Added before the Game is constructed, so the mod already sees LambDynLights among the
        // loaded mods when it starts.
        Platform.MODS.add("lambdynlights");
        game = new Game("fabric", 0, 0, 0);
        config = HeedConfig.get();
        config.damageIntervalTicks = 5;
        config.maxDamagePerHit = 2;
        game.player.health = 1000;
    }

    @BeforeEach
    void lightResets() {
        config.graceTicks = 10;
        config.countDaylight = true;
        // The tests rely on this single lit tick to restart the darkness count from zero before
        // the eye block goes dark.
        game.light(15, 15);
        game.tick();
        game.light(0, 0);
    }

    static List<Float> hits(int ticks) {
        List<Float> hits = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            float health = game.player.health;
            game.tick();
            if (game.player.health < health) {
                hits.add(health - game.player.health);
            }
        }
        return hits;
    }

    @Test
    void damageRampsUpToTheCapAfterTheGracePeriod() {
        // With a 10-tick grace and a 5-tick interval, 14 ticks pass without a hit; the next 16
        // give 1, then 1 + 0.5, then 1 + 1, and then 2 again because maxDamagePerHit caps the ramp
        // at 2.
        assertEquals(List.of(), hits(14));
        assertEquals(List.of(1f, 1.5f, 2f, 2f), hits(16));
        assertEquals("darkness_", game.player.lastSource.type().key().value().path().substring(0, 9));
        // Light 7 is above maxDangerousLightLevel 6, so no hit comes; back at 6 the count starts
        // over, and the first hit after 14 quiet ticks is 1 again.
        game.light(7, 0);
        assertEquals(List.of(), hits(1));
        game.light(6, 0);
        assertEquals(List.of(), hits(14));
        assertEquals(List.of(1f), hits(1));
    }

    @Test
    void creativeDisabledAndUnloadedTakeNoDamage() {
        game.player.creative = true;
        assertEquals(List.of(), hits(30));
        config.ignoreCreativeAndSpectator = false;
        // With ignoreCreativeAndSpectator off, a creative player takes the same ramp as survival.
        assertEquals(List.of(1f, 1.5f), hits(20));
        game.player.creative = false;
        config.enabled = false;
        assertEquals(List.of(), hits(30));
        config.enabled = true;
        // At y 400 the eyes are above the height that the world stub treats as loaded, so this
        // covers the unloaded case.
        game.player.pos = new class_243(0, 400, 0);
        assertEquals(List.of(), hits(30));
        game.player.pos = new class_243(0, 0, 0);
    }

    @Test
    void skyLightCountsOnlyWithCountDaylight() {
        // Sky light 15 with block light 0 spares the player while countDaylight is true, and hurts
        // once it is false.
        game.light(0, 15);
        assertEquals(List.of(), hits(30));
        config.countDaylight = false;
        assertEquals(List.of(1f, 1.5f), hits(20));
    }

    @Test
    void vignetteFadesOutInTheLightAndRisesInTheDark() {
        game.light(15, 15);
        // A hundred lit ticks let the vignette fade completely, so no texture is drawn.
        hits(100);
        assertNull(game.frame.texture);
        game.light(0, 0);
        hits(5);
        assertTrue(game.frame.alpha > 0 && game.frame.alpha < 0.7f);
        assertEquals(new class_2960("heed_the_light", "textures/darkness_vignette.png"), game.frame.texture);
        hits(100);
        assertTrue(game.frame.alpha > 0.7f);
        config.vignette = false;
        hits(1);
        assertNull(game.frame.texture);
        config.vignette = true;
    }

    @Test
    void heldLightAboveTheThresholdSparesThePlayer() {
        // hold() keys the source on the eye block, so the level read is exactly the held value,
        // and the later hold(6) replaces this 14.
        game.hold(14);
        assertEquals(List.of(), hits(200));
        game.hold(6);
        assertFalse(hits(100).isEmpty());
    }

    @Test
    void modMenuScreenSavesInRangeValuesOnly() throws Exception {
        assertTrue(game.configure("graceTicks=100", "countDaylight=false"));
        assertEquals(100, config.graceTicks);
        assertFalse(config.countDaylight);
        assertTrue(Files.readString(Path.of("config", "heed_the_light.json")).contains("\"graceTicks\": 100,"));

        // 200 ticks of grace and light level 16 fall outside their fields' ranges, so Save is
        // refused and neither the config nor the file changes.
        assertFalse(game.configure("graceTicks=200", "maxDangerousLightLevel=16"));
        assertEquals(100, config.graceTicks);
        assertTrue(Files.readString(Path.of("config", "heed_the_light.json")).contains("\"graceTicks\": 100,"));
    }
}

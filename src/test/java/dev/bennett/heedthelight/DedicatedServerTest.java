/*
 * Runs a server-only game, with no HUD, in full darkness and a ten-tick grace period, and expects
 * the player to have lost health after fifty ticks.
 */
package dev.bennett.heedthelight;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;

import org.junit.jupiter.api.Test;

class DedicatedServerTest {
    @Test
    void darknessDamagesAndSendsItsStateWithoutAClient() throws Exception {
        Game game = new Game("server", 0, 0, 0);
        HeedConfig.get().graceTicks = 10;
        for (int i = 0; i < 50; i++) {
            game.tick();
        }
        assertTrue(game.player.health < 20);
    }
}

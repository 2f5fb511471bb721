/*
 * Starts the game as Forge does, keeps the player in darkness for 100 ticks and expects the last
 * HUD frame to show the vignette with nonzero alpha.
 */
package dev.bennett.heedthelight.forge;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;

import org.junit.jupiter.api.Test;

class ForgeStartTest {
    @Test
    void clientShowsTheVignetteWhenTheServerReportsDarkness() throws Exception {
        Game game = new Game("forge", 0, 0, 0);
        for (int i = 0; i < 100; i++) {
            game.tick();
        }
        assertTrue(game.frame.alpha > 0);
    }
}

/*
 * Tracks darkness per player on the server and deals escalating damage. Player events create,
 * replace or drop a State per UUID. Each post-tick for a server player samples eye-level light and
 * resets the state when the mod is disabled, the spot is lit or the player is exempt. Otherwise it
 * counts dark ticks, pushes the darkness flag to the client through HTLNetwork, and after the
 * grace period hits the player once per interval. Exemptions arrive through onClientLightOverride,
 * which HTLNetwork calls on client reports, and damage sources are built on the first hit.
 */
package dev.bennett.heedthelight;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Server-side brain of the mod: samples each player's light level, runs
 * them through a grace period, and then ticks out darkness damage on a ramp.
 */
public final class DarknessManager {
    /**
     * Sizes both the key list and the source array, and bounds the random pick in darknessSource.
     */
    private static final int VARIANT_COUNT = 7;

    /**
     * Join and respawn replace the entry, so dark ticks and exemptions start fresh; quit removes
     * it.
     */
    private static final Map<UUID, State> STATES = new HashMap<>();

    /** Registry keys for the darkness damage types we cycle through. */
    private static final List<class_5321<class_8110>> DARKNESS_KEYS = makeKeys();
    /** Pre-resolved damage sources - lazily bound on the first hit. */
    private static class_1282[] darknessSources;

    private DarknessManager() {
    }

    private static List<class_5321<class_8110>> makeKeys() {
        List<class_5321<class_8110>> keys = new ArrayList<>(VARIANT_COUNT);
        // Keys run darkness_1 through darkness_7, so list index i holds darkness_(i+1).
        for (int i = 1; i <= VARIANT_COUNT; i++) {
            keys.add(class_5321.method_29179(class_7924.field_42534,
                    class_2960.method_60655(HeedTheLight.MOD_ID, "darkness_" + i)));
        }
        return keys;
    }

    public static void registerEvents() {
        PlayerEvent.PLAYER_JOIN.register(player ->
                STATES.put(player.method_5667(), new State()));
        PlayerEvent.PLAYER_QUIT.register(player ->
                STATES.remove(player.method_5667()));
        PlayerEvent.PLAYER_RESPAWN.register((player, conqueredEnd) ->
                STATES.put(player.method_5667(), new State()));
        TickEvent.PLAYER_POST.register(DarknessManager::tickPlayer);
    }

    private static void tickPlayer(class_1657 player) {
        if (player.method_37908().method_8608()) {
            return;
        }
        if (!(player instanceof class_3222 serverPlayer)) {
            return;
        }

        // computeIfAbsent covers a player who ticks with no stored state.
        State state = STATES.computeIfAbsent(player.method_5667(), id -> new State());
        HeedConfig config = HeedConfig.get();
        // method_7325 is checked unconditionally, method_7337 only when ignoreCreativeAndSpectator
        // is set.
        if (!config.enabled || player.method_7325()
                || (config.ignoreCreativeAndSpectator && player.method_7337())) {
            reset(serverPlayer, state);
            return;
        }

        // Server tick counter, the same clock onClientLightOverride uses to set
        // exemptUntilGameTick.
        long now = serverPlayer.field_13995.method_3780();
        boolean dark = isDark(player);
        // a recent client report of dynamic light briefly suppresses darkness
        boolean exempt = config.dynamicLightsCompat && now < state.exemptUntilGameTick;

        if (!dark || exempt) {
            reset(serverPlayer, state);
            return;
        }

        // Counting starts at 1 on the first dark tick.
        state.darkTicks++;

        // keep the client's vignette in sync
        if (!state.wasDark) {
            state.wasDark = true;
            HTLNetwork.sendDarknessState(serverPlayer, true);
        } else if (state.darkTicks % 40 == 0) {
            // The client treats an on flag as stale 100 of its ticks after receipt, so resending
            // every 40 dark ticks keeps it alive.
            HTLNetwork.sendDarknessState(serverPlayer, true);
        }

        // With graceTicks 0 every dark tick is already past grace.
        if (state.darkTicks <= config.graceTicks) {
            return;
        }

        int pastGrace = state.darkTicks - config.graceTicks;
        // Clamped so a zero or negative setting cannot divide by zero below.
        int interval = Math.max(1, config.damageIntervalTicks);
        // Example: graceTicks 300, interval 30 gives hits at darkTicks 330, 360, 390 and so on.
        if (pastGrace % interval != 0) {
            return;
        }

        serverPlayer.method_5643(darknessSource(serverPlayer), damageFor(config, pastGrace, interval));
    }

    /** Damage ramps up per interval past the grace period, capped at maxDamagePerHit. */
    private static float damageFor(HeedConfig config, int pastGrace, int interval) {
        // Example with base 1, ramp 0.5, max 10: pastGrace 30 is 1 interval, so 1.0; pastGrace 90
        // is 3 intervals, so 2.0; pastGrace 600 is 20 intervals, so 10.5, capped to 10.
        int intervals = Math.max(1, pastGrace / interval);
        float damage = config.baseDamage + config.damageRampPerInterval * (intervals - 1);
        return Math.min(damage, config.maxDamagePerHit);
    }

    /**
     * Zeroing darkTicks restarts the grace period. The false flag goes out only on the dark-to-lit
     * transition, not on every lit tick.
     */
    private static void reset(class_3222 player, State state) {
        state.darkTicks = 0;
        if (state.wasDark) {
            state.wasDark = false;
            HTLNetwork.sendDarknessState(player, false);
        }
    }

    /** Called when the client reports a dynamic light level above the danger threshold. */
    public static void onClientLightOverride(class_3222 player, int clientLight) {
        HeedConfig config = HeedConfig.get();
        if (!config.enabled || !config.dynamicLightsCompat) {
            return;
        }
        if (clientLight > config.maxDangerousLightLevel) {
            // A player with no State is ignored. The client resends at most every 20 ticks, so
            // while the light persists the 60-tick window is renewed before it lapses.
            State state = STATES.get(player.method_5667());
            if (state != null) {
                // ~3 seconds of server ticks
                state.exemptUntilGameTick = player.field_13995.method_3780() + 60;
            }
        }
    }

    private static boolean isDark(class_1657 player) {
        class_1937 world = player.method_37908();
        // Light is sampled at the block containing the eye position, and an unloaded position
        // counts as lit.
        class_2338 pos = class_2338.method_49638(player.method_33571());
        if (!world.method_22340(pos)) {
            return false;
        }
        return LightChecker.effectiveLightLevel(world, pos) <= HeedConfig.get().maxDangerousLightLevel;
    }

    private static class_1282 darknessSource(class_3222 player) {
        // Built once, from the registry of the first player damaged; later calls reuse the array.
        if (darknessSources == null) {
            class_2378<class_8110> registry = player.method_37908().method_30349()
                    .method_30530(class_7924.field_42534);
            darknessSources = new class_1282[VARIANT_COUNT];
            for (int i = 0; i < VARIANT_COUNT; i++) {
                darknessSources[i] = new class_1282(registry.method_40290(DARKNESS_KEYS.get(i)));
            }
        }
        // Picks an index from 0 to 6 with the player's own random source.
        return darknessSources[player.method_59922().method_43048(VARIANT_COUNT)];
    }

    private static final class State {
        int darkTicks;
        /**
         * Starting at Long.MIN_VALUE keeps now < exemptUntilGameTick false until an override
         * arrives.
         */
        long exemptUntilGameTick = Long.MIN_VALUE;
        /**
         * Mirrors the last flag sent to the client, so packets go out only on changes and periodic
         * refreshes.
         */
        boolean wasDark;
    }
}

// Stand-in for Minecraft and its mod loaders: starts the mod as Fabric or Forge does and runs the ticks of one
// player in one world.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;
import dev.lambdaurora.lambdynlights.LambDynLights;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class Game {
    public final class_1937 world = new class_1937(false);
    public final class_3222 player = new class_3222(new MinecraftServer(), world);
    private final boolean client;
    private ModMenuApi modMenu;
    /** The HUD as last drawn; null on a dedicated server. */
    public class_332 frame;

    public Game(String mode, int block, int sky, int held) throws Exception {
        client = !mode.equals("server");
        Platform.environment = client ? Env.CLIENT : Env.SERVER;
        light(block, sky);
        if (held > 0) {
            Platform.MODS.add("lambdynlights");
            hold(held);
        }
        Path mods = Path.of(Game.class.getResource("/fabric.mod.json").toURI()).getParent();
        if (mode.equals("forge")) {
            startForge(mods, Files.readString(mods.resolve("META-INF/mods.toml")));
        } else {
            JsonObject entrypoints = JsonParser.parseString(Files.readString(mods.resolve("fabric.mod.json")))
                    .getAsJsonObject().getAsJsonObject("entrypoints");
            for (Object main : create(entrypoints, "main")) {
                ((ModInitializer) main).onInitialize();
            }
            if (client) {
                for (Object entry : create(entrypoints, "client")) {
                    ((ClientModInitializer) entry).onInitializeClient();
                }
                modMenu = (ModMenuApi) create(entrypoints, "modmenu").get(0);
            }
        }
        if (client) {
            class_310 mc = class_310.method_1551();
            mc.field_1724 = player;
            mc.field_1687 = world;
            mc.connection = new class_634(player);
        }
        PlayerEvent.PLAYER_JOIN.invoker().join(player);
    }

    private static List<Object> create(JsonObject entrypoints, String name) throws Exception {
        List<Object> created = new ArrayList<>();
        for (JsonElement entry : entrypoints.getAsJsonArray(name)) {
            created.add(Class.forName(entry.getAsString()).getConstructor().newInstance());
        }
        return created;
    }

    /** Constructs each @Mod class of a mod id in mods.toml, then sends FMLClientSetupEvent to that mod's client subscribers. */
    private static void startForge(Path root, String toml) throws Exception {
        List<Method> setup = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, Game.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && toml.contains("modId=\"" + mod.value() + "\"")) {
                    type.getConstructor().newInstance();
                }
                Mod.EventBusSubscriber bus = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (bus != null && toml.contains("modId=\"" + bus.modid() + "\"") && bus.bus() == Mod.EventBusSubscriber.Bus.MOD
                        && Arrays.asList(bus.value()).contains(Dist.CLIENT)) {
                    for (Method method : type.getMethods()) {
                        if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0] == FMLClientSetupEvent.class) {
                            setup.add(method);
                        }
                    }
                }
            }
        }
        for (Method method : setup) {
            method.invoke(null, new FMLClientSetupEvent());
        }
    }

    private class_2338 eyes() {
        return class_2338.method_49638(player.method_33571());
    }

    public void light(int block, int sky) {
        world.setLight(class_1944.field_9282, eyes(), block);
        world.setLight(class_1944.field_9284, eyes(), sky);
    }

    /** A dynamic light of this level in the player's hand. */
    public void hold(int level) {
        LambDynLights.get().sources.put(eyes(), level);
    }

    /** Types NAME=VALUE pairs into the settings screen that Mod Menu opens, then presses Save: false when it refuses. */
    public boolean configure(String... settings) {
        ConfigBuilder.Screen screen = (ConfigBuilder.Screen) modMenu.getModConfigScreenFactory().create(new class_437());
        for (String setting : settings) {
            String[] pair = setting.split("=", 2);
            if (!screen.set("heed_the_light.config." + pair[0], pair[1])) {
                System.out.println("refused: " + setting);
            }
        }
        return screen.save();
    }

    /** The server's tick, then the client's and its HUD; a dead player respawns first. */
    public void tick() {
        // A dead player returns on the next tick with 20 health, without the respawn choice that
        // Minecraft offers.
        if (player.method_29504()) {
            player.health = 20;
            // Passes the same player object back, whereas Minecraft builds a new server player on
            // respawn.
            PlayerEvent.PLAYER_RESPAWN.invoker().respawn(player, false);
        }
        player.field_13995.ticks++;
        TickEvent.PLAYER_POST.invoker().tick(player);
        if (client) {
            ClientTickEvent.CLIENT_POST.invoker().tick(class_310.method_1551());
            frame = new class_332(854, 480);
            ClientGuiEvent.RENDER_HUD.invoker().renderHud(frame, 1f);
        }
    }

    /** MODE BLOCK SKY HELD TICKS [setting=value ...] */
    public static void main(String[] args) throws Exception {
        Game game = new Game(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
        if (args.length > 5) {
            game.configure(Arrays.copyOfRange(args, 5, args.length));
        }
        for (int tick = 1; tick <= Integer.parseInt(args[4]); tick++) {
            float health = game.player.health;
            game.tick();
            float damage = health - game.player.health;
            if (damage != 0 || tick % 100 == 0) {
                System.out.printf("tick %d: health %.1f%s%s%n", tick, game.player.health,
                        damage > 0 ? ", hit for " + damage + " by " + game.player.lastSource.type().key().value() : damage < 0 ? ", respawned" : "",
                        game.frame == null ? "" : String.format(", vignette %.2f", game.frame.alpha));
            }
        }
        PlayerEvent.PLAYER_QUIT.invoker().quit(game.player);
    }
}

// Stand-in for Architectury's Platform: the mods and environment that the host started with.
package dev.architectury.platform;

import dev.architectury.utils.Env;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public final class Platform {
    public static final Set<String> MODS = new HashSet<>();
    public static Env environment;

    public static boolean isModLoaded(String id) {
        return MODS.contains(id);
    }

    public static Env getEnvironment() {
        return environment;
    }

    public static Path getConfigFolder() {
        return Path.of("config");
    }
}

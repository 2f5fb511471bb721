// Stand-in for Minecraft's server: counts the ticks that the host runs.
package net.minecraft.server;

public class MinecraftServer {
    public int ticks;

    public int method_3780() {
        return ticks;
    }
}

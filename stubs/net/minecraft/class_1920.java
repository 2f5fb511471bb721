// Stand-in for Minecraft's BlockView (class_1920).
package net.minecraft;

public interface class_1920 {
}

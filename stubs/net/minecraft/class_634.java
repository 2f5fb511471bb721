// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the connection, whose far end is the server's player.
package net.minecraft;

public record class_634(class_3222 player) {
}

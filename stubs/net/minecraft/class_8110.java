// Stand-in for Minecraft's DamageType (class_8110), read from data/<namespace>/damage_type/.
package net.minecraft;

public final class class_8110 {
}

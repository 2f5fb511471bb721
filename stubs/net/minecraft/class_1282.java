// Stand-in for Minecraft's DamageSource (class_1282): tells which damage type hit.
package net.minecraft;

public record class_1282(class_6880<class_8110> type) {
}

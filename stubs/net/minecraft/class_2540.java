// Stand-in for Minecraft's PacketByteBuf (class_2540): the bytes that cross the connection.
package net.minecraft;

import java.nio.ByteBuffer;

public record class_2540(ByteBuffer bytes) {
}

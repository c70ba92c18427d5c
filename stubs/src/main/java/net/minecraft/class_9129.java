// Stand-in for Minecraft's RegistryByteBuf: bytes written, flipped, then read back.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
	public final ByteBuffer bytes = ByteBuffer.allocate(32767);
}

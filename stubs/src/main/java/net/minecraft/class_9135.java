// Stand-in for Minecraft's PacketCodecs: the STRING codec, a length then UTF-8 bytes.
package net.minecraft;

import static java.nio.charset.StandardCharsets.UTF_8;

public class class_9135 {
	public static final class_9139<class_9129, String> field_48554 = new class_9139<>() {
		public void encode(class_9129 buf, String value) {
			byte[] bytes = value.getBytes(UTF_8);
			// Four-byte length here; Minecraft writes a VarInt length.
			buf.bytes.putInt(bytes.length).put(bytes);
		}

		public String decode(class_9129 buf) {
			byte[] bytes = new byte[buf.bytes.getInt()];
			buf.bytes.get(bytes);
			return new String(bytes, UTF_8);
		}
	};
}

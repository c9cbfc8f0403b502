// Stand-in.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;

public class FriendlyByteBuf extends PublicWrappedByteBuf {
    public FriendlyByteBuf(ByteBuf buf) { super(buf); }

    public FriendlyByteBuf m_130130_(int value) {
        for (; (value & -128) != 0; value >>>= 7) writeByte(value & 127 | 128);
        writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        // No five-byte cap here, unlike the game, which throws on an overlong VarInt.
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130087_(byte[] bytes) { m_130130_(bytes.length); writeBytes(bytes); return this; }
    public byte[] m_130052_() { byte[] bytes = new byte[m_130242_()]; readBytes(bytes); return bytes; }
    /**
     * No length limit, unlike the game's, which throws past 32767 characters.
     */
    public FriendlyByteBuf m_130070_(String text) { return m_130087_(text.getBytes(StandardCharsets.UTF_8)); }
    public String m_130277_() { return new String(m_130052_(), StandardCharsets.UTF_8); }
    public FriendlyByteBuf m_130077_(UUID uuid) { writeLong(uuid.getMostSignificantBits()); writeLong(uuid.getLeastSignificantBits()); return this; }
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { writeLong(pos.m_121878_()); return this; }
    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }
    public FriendlyByteBuf m_130083_(Component component) { return m_130070_(component.text()); }
    public Component m_130238_() { return Component.m_237113_(m_130277_()); }
}

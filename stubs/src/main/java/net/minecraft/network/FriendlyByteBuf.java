// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.BlockPos;

/** Real bytes: written into a buffer, then read back from the bytes it holds. */
public class FriendlyByteBuf {
    private final ByteBuffer buf;

    public FriendlyByteBuf() { buf = ByteBuffer.allocate(32767); }

    public FriendlyByteBuf(byte[] bytes) { buf = ByteBuffer.wrap(bytes); }

    public byte[] toBytes() { return Arrays.copyOf(buf.array(), buf.position()); }

    public void writeInt(int value) { buf.putInt(value); }

    public int readInt() { return buf.getInt(); }

    /**
     * Enum ordinals, string lengths and positions go out as plain 4-byte ints here, where
     * Minecraft writes var-ints and a packed long for positions.
     */
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        buf.putInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[buf.getInt()]; }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.putInt(bytes.length).put(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        buf.putInt(pos.x()).putInt(pos.y()).putInt(pos.z());
        return this;
    }

    public BlockPos m_130135_() { return new BlockPos(buf.getInt(), buf.getInt(), buf.getInt()); }
}

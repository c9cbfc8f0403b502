/*
 * Provides StreamCodec constants for basic and game values, plus a list combinator. The boolean,
 * int and float codecs call ByteBuf directly; the rest go through wrap, so FriendlyByteBuf methods
 * can run on a plain ByteBuf. list turns an element codec into one that writes a var-int count
 * followed by each element. It rejects counts above a limit both when writing and when reading.
 */
package cn.ixvario.projectgmb.network.codec;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL =
            StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final StreamCodec<ByteBuf, Integer> INT =
            StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    public static final StreamCodec<ByteBuf, Float> FLOAT =
            StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    public static final StreamCodec<ByteBuf, Integer> VAR_INT =
            StreamCodec.of((buffer, value) -> wrap(buffer).m_130130_(value),
                    buffer -> wrap(buffer).m_130242_());
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 =
            StreamCodec.of((buffer, value) -> wrap(buffer).m_130070_(value),
                    buffer -> wrap(buffer).m_130277_());
    public static final StreamCodec<ByteBuf, byte[]> BYTE_ARRAY =
            StreamCodec.of((buffer, value) -> wrap(buffer).m_130087_(value),
                    buffer -> wrap(buffer).m_130052_());
    public static final StreamCodec<ByteBuf, UUID> UUID =
            StreamCodec.of((buffer, value) -> wrap(buffer).m_130077_(value),
                    buffer -> wrap(buffer).m_130259_());
    public static final StreamCodec<ByteBuf, BlockPos> BLOCK_POS =
            StreamCodec.of((buffer, value) -> wrap(buffer).m_130064_(value),
                    buffer -> wrap(buffer).m_130135_());
    public static final StreamCodec<ByteBuf, Component> COMPONENT =
            StreamCodec.of((buffer, value) -> wrap(buffer).m_130083_(value),
                    buffer -> wrap(buffer).m_130238_());

    private ByteBufCodecs() {
    }

    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        // Integer.MAX_VALUE means the size check can never fail for any int count.
        return list(Integer.MAX_VALUE);
    }

    /**
     * Example with maxSize 3: encoding four values throws EncoderException before the count is
     * written, and decoding a count of 5 throws DecoderException before any element is read.
     */
    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list(int maxSize) {
        return codec -> StreamCodec.of((buffer, values) -> {
            if (values.size() > maxSize) {
                throw new EncoderException("List size " + values.size() + " is larger than allowed " + maxSize);
            }
            wrap(buffer).m_130130_(values.size());
            for (V value : values) {
                codec.encode(buffer, value);
            }
        }, buffer -> {
            int size = wrap(buffer).m_130242_();
            if (size > maxSize) {
                throw new DecoderException(size + " elements exceeded max size of: " + maxSize);
            }
            // Caps the preallocation so a large announced size cannot reserve memory up front.
            List<V> values = new ArrayList<>(Math.min(size, 65536));
            // Elements decode in the order they were written, each through the given codec; a list
            // of 100000 grows past the 65536 reserve as items are added.
            for (int i = 0; i < size; i++) {
                values.add(codec.decode(buffer));
            }
            return values;
        });
    }

    /**
     * A FriendlyByteBuf is used as it is; any other buffer gets a new FriendlyByteBuf built around
     * it on each call.
     */
    private static FriendlyByteBuf wrap(ByteBuf buffer) {
        return buffer instanceof FriendlyByteBuf friendly ? friendly : new FriendlyByteBuf(buffer);
    }
}

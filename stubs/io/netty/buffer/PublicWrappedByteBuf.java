// Stand-in: a public WrappedByteBuf for FriendlyByteBuf.
package io.netty.buffer;

public class PublicWrappedByteBuf extends WrappedByteBuf { public PublicWrappedByteBuf(ByteBuf buf) { super(buf); } }

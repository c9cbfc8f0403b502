// Stand-in.
package net.minecraftforge.client;

import net.minecraft.client.renderer.*;

public record ChunkRenderTypeSet(RenderType... types) { public static ChunkRenderTypeSet of(RenderType... types) { return new ChunkRenderTypeSet(types); } }

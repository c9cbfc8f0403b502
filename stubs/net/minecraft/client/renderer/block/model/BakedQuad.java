// Stand-in.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.*;

public record BakedQuad(TextureAtlasSprite sprite) {}

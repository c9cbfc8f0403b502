// Stand-in.
package net.minecraft.client.renderer.block;

import java.util.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class BlockRenderDispatcher {
    public final Map<ResourceLocation, BakedModel> models = new HashMap<>();

    /**
     * Unmapped blocks give null, not the game's missing model.
     */
    public BakedModel m_110910_(BlockState state) { return models.get(new ModelResourceLocation(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()), "")); }
}

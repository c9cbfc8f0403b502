/*
 * Renders a placed dance block as the block state its block entity holds as a disguise, and falls
 * back to the block's own model when there is none. wrap puts this wrapper in place after baking.
 * getModelData looks up the disguise for a position and stores it, with the disguise model's own
 * data, in the returned ModelData. getRenderTypes, getQuads and getParticleIcon read those
 * properties back and forward to the disguise's model, so they see a disguise only in data built
 * by getModelData.
 */
package cn.ixvario.projectgmb.forge.client;

import cn.ixvario.projectgmb.ProjectGmB;
import cn.ixvario.projectgmb.block.DanceBlock;
import cn.ixvario.projectgmb.block.DanceBlockEntity;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

import org.jetbrains.annotations.Nullable;

public final class DanceBlockModel extends BakedModelWrapper<BakedModel> {
    private static final ResourceLocation BLOCK_ID = ProjectGmB.id("dance_block");
    private static final String INVENTORY = "inventory";
    /**
     * Both properties are filled only by getModelData, so later render calls can reach the
     * disguise without touching the world.
     */
    private static final ModelProperty<BlockState> DISGUISE = new ModelProperty<>();
    private static final ModelProperty<ModelData> DISGUISE_DATA = new ModelProperty<>();

    private DanceBlockModel(BakedModel wrapped) {
        super(wrapped);
    }

    // Wraps the placed block's models only; the inventory model is left untouched.
    public static void wrap(Map<ResourceLocation, BakedModel> models) {
        // An entry is wrapped only when its key is a ModelResourceLocation whose two parts both
        // match BLOCK_ID; every other entry keeps its old model, so no keys are added or removed.
        models.replaceAll((id, model) -> id instanceof ModelResourceLocation location
                && BLOCK_ID.m_135827_().equals(location.m_135827_())
                && BLOCK_ID.m_135815_().equals(location.m_135815_())
                && !INVENTORY.equals(location.m_119448_()) ? new DanceBlockModel(model) : model);
    }

    /**
     * Colour handler for the dance block: with no level, position or usable disguise it returns
     * -1, leaving the block untinted; otherwise it returns the disguise's colour for the same
     * level, position and tint index.
     */
    public static int tint(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) {
        BlockState disguise = level != null && pos != null ? disguise(level, pos) : null;
        if (disguise == null) {
            return -1;
        }
        return Minecraft.m_91087_().m_91298_().m_92577_(disguise, level, pos, tintIndex);
    }

    @Override
    public ModelData getModelData(BlockAndTintGetter level, BlockPos pos, BlockState state, ModelData modelData) {
        BlockState disguise = disguise(level, pos);
        if (disguise == null) {
            return super.getModelData(level, pos, state, modelData);
        }
        // The disguise model builds its own data from an empty start, and both properties are
        // added to a copy derived from the incoming data.
        ModelData inner = model(disguise).getModelData(level, pos, disguise, ModelData.EMPTY);
        return modelData.derive().with(DISGUISE, disguise).with(DISGUISE_DATA, inner).build();
    }

    @Override
    public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
        BlockState disguise = data.get(DISGUISE);
        if (disguise == null) {
            return super.getRenderTypes(state, rand, data);
        }
        // The disguise state and its stored data replace the dance block's, so the render types
        // match the disguise as if it were placed itself.
        return model(disguise).getRenderTypes(disguise, rand, inner(data));
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand,
            ModelData data, @Nullable RenderType renderType) {
        BlockState disguise = data.get(DISGUISE);
        if (disguise == null) {
            return super.getQuads(state, side, rand, data, renderType);
        }
        // Side and render type pass through unchanged, but the quads come from the disguise model
        // for the disguise state.
        return model(disguise).getQuads(disguise, side, rand, inner(data), renderType);
    }

    @Override
    public TextureAtlasSprite getParticleIcon(ModelData data) {
        BlockState disguise = data.get(DISGUISE);
        if (disguise == null) {
            return super.getParticleIcon(data);
        }
        return model(disguise).getParticleIcon(inner(data));
    }

    /**
     * Returns null when the position holds no DanceBlockEntity, when its disguise is null or
     * passes the m_60795_ check, or when the disguise is itself a DanceBlock, whose wrapped model
     * would look up this same position again without end.
     */
    @Nullable
    private static BlockState disguise(BlockAndTintGetter level, BlockPos pos) {
        if (!(level.m_7702_(pos) instanceof DanceBlockEntity dance)) {
            return null;
        }
        BlockState disguise = dance.disguise();
        return disguise == null || disguise.m_60795_() || disguise.m_60734_() instanceof DanceBlock ? null : disguise;
    }

    private static ModelData inner(ModelData data) {
        ModelData inner = data.get(DISGUISE_DATA);
        // Gives ModelData.EMPTY when DISGUISE_DATA is absent, so the disguise model never receives
        // null data.
        return inner == null ? ModelData.EMPTY : inner;
    }

    private static BakedModel model(BlockState state) {
        return Minecraft.m_91087_().m_91289_().m_110910_(state);
    }
}

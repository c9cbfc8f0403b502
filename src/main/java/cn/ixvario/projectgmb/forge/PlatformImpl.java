/*
 * Forge side of Platform.blockEntityType: builds the BlockEntityType from the factory and the
 * blocks it is valid for.
 */
package cn.ixvario.projectgmb.forge;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class PlatformImpl {
    private PlatformImpl() {
    }

    public static <T extends BlockEntity> BlockEntityType<T> blockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
        // factory::apply adapts the BiFunction to the builder's own factory interface, since the
        // two are distinct functional types.
        return BlockEntityType.Builder.m_155273_(factory::apply, blocks).m_58966_(null);
    }
}

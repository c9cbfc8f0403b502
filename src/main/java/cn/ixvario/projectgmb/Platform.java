/*
 * Lets common code build a BlockEntityType from a factory and its valid blocks by forwarding
 * directly to the Forge PlatformImpl, so callers need not refer to it.
 */
package cn.ixvario.projectgmb;

import cn.ixvario.projectgmb.forge.PlatformImpl;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class Platform {
    private Platform() {
    }

    public static <T extends BlockEntity> BlockEntityType<T> blockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
        return PlatformImpl.blockEntityType(factory, blocks);
    }
}

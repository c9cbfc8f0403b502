/*
 * Stores the block state a dance block shows as its disguise; setDisguise calls m_6596_ after each
 * change.
 */
package cn.ixvario.projectgmb.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class DanceBlockEntity extends BlockEntity {
    @Nullable
    private BlockState disguise;

    public DanceBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DANCE_BLOCK, pos, state);
    }

    @Nullable
    public BlockState disguise() {
        return disguise;
    }

    public void setDisguise(BlockState disguise) {
        this.disguise = disguise;
        m_6596_();
    }
}

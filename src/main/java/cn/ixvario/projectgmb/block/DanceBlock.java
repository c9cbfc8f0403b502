/*
 * A block backed by a DanceBlockEntity that renders through its model and can be disguised by
 * right-clicking it while holding a block item.
 */
package cn.ixvario.projectgmb.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class DanceBlock extends BaseEntityBlock {
    public DanceBlock(Properties properties) {
        super(properties);
    }

    /**
     * Each placed dance block gets its own new DanceBlockEntity at its position.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DanceBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * USE_BLOCK listener: when the hit position holds a DanceBlockEntity and the hand holds a
     * BlockItem, stores that block's default state as the disguise; otherwise PASS lets the next
     * listener decide.
     */
    public static InteractionResult use(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        if (level.m_7702_(hit.m_82425_()) instanceof DanceBlockEntity dance
                && player.m_21120_(hand).m_41720_() instanceof BlockItem item) {
            dance.setDisguise(item.m_40614_().m_49966_());
            // The result depends on level.f_46443_; on the test's server level a stone-holding
            // click comes back as CONSUME.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }
}

// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    // A block with an entity gets a new one; any other block removes the old one.
    public void m_46597_(BlockPos pos, BlockState state) { blockEntities.compute(pos, (p, old) -> state.m_60734_() instanceof BaseEntityBlock block ? block.m_142194_(p, state) : null); }
}

// Stand-in.
package net.minecraft.client.color.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record BlockColors(Map<Block, BlockColor> colors) {
    public void m_92589_(BlockColor color, Block... blocks) { for (Block block : blocks) colors.put(block, color); }
    public int m_92577_(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) { return colors.getOrDefault(state.m_60734_(), (s, l, p, i) -> -1).m_92566_(state, level, pos, tintIndex); }
}

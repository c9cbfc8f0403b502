// Stand-in.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record BlockEntityType<T extends BlockEntity>(Set<Block> blocks) {
    public boolean m_155262_(BlockState state) { return blocks.contains(state.m_60734_()); }

    public record Builder<T extends BlockEntity>(Set<Block> blocks) {
        /**
         * The factory and, in build, the data type are ignored here; Minecraft's type uses the
         * factory to create entities.
         */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(Set.of(blocks)); }
        public BlockEntityType<T> m_58966_(Type<?> type) { return new BlockEntityType<>(blocks); }
    }

    public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos pos, BlockState state); }
}

/*
 * Registers both mod blocks as static constants, so loading this class is what adds them to the
 * block registry. Calling the empty init() loads the class and so runs those registrations.
 */
package cn.ixvario.projectgmb.block;

import cn.ixvario.projectgmb.ProjectGmB;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public final class ModBlocks {
    public static final DanceBlock DANCE_BLOCK = Registry.m_122965_(
            BuiltInRegistries.f_256975_,
            ProjectGmB.id("dance_block"),
            new DanceBlock(Block.Properties.m_284310_().m_60955_())
    );
    public static final Block BARRIER_PANEL = Registry.m_122965_(
            BuiltInRegistries.f_256975_,
            ProjectGmB.id("barrier_panel"),
            new Block(Block.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).m_60955_())
    );

    private ModBlocks() {
    }

    public static void init() {
    }
}

/*
 * Holds the dance block entity type, made by Platform.blockEntityType from the DanceBlockEntity
 * constructor and ModBlocks.DANCE_BLOCK, and passed to Registry.m_122965_ under
 * ProjectGmB.id("dance_block").
 */
package cn.ixvario.projectgmb.block;

import cn.ixvario.projectgmb.Platform;
import cn.ixvario.projectgmb.ProjectGmB;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntities {
    public static final BlockEntityType<DanceBlockEntity> DANCE_BLOCK = Registry.m_122965_(
            BuiltInRegistries.f_257049_,
            ProjectGmB.id("dance_block"),
            Platform.blockEntityType(DanceBlockEntity::new, ModBlocks.DANCE_BLOCK)
    );

    private ModBlockEntities() {
    }

    /**
     * Has no body; calling it forces class initialization, so the DANCE_BLOCK initializer runs at
     * the moment of the call.
     */
    public static void init() {
    }
}

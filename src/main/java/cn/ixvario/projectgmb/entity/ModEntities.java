/*
 * Registers the patroller entity type as a static constant, so loading the class adds it to the
 * registry f_256780_, which the loading test lists as projectgm_b:patroller. Calling the empty
 * init() loads the class.
 */
package cn.ixvario.projectgmb.entity;

import cn.ixvario.projectgmb.ProjectGmB;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {
    public static final EntityType<PatrollerEntity> PATROLLER = Registry.m_122965_(
            BuiltInRegistries.f_256780_,
            ProjectGmB.id("patroller"),
            EntityType.Builder.m_20704_(PatrollerEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("patroller")
    );

    private ModEntities() {
    }

    public static void init() {
    }
}

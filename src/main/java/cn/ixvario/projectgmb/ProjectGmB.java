/*
 * Holds the mod id and builds ResourceLocations in its namespace; init() hooks DanceBlock.use into
 * the shared USE_BLOCK event.
 */
package cn.ixvario.projectgmb;

import cn.ixvario.projectgmb.block.DanceBlock;
import cn.ixvario.projectgmb.platform.ModEvents;

import net.minecraft.resources.ResourceLocation;

public final class ProjectGmB {
    public static final String MOD_ID = "projectgm_b";

    private ProjectGmB() {
    }

    /**
     * For example, id("dance") gives projectgm_b:dance.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    public static void init() {
        ModEvents.USE_BLOCK.register(DanceBlock::use);
    }
}

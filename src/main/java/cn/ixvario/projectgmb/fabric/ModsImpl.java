/*
 * Answers whether a mod with the given id is loaded, by asking the Fabric loader instance.
 */
package cn.ixvario.projectgmb.fabric;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Fabric 平台实现：通过 Fabric Loader 判断某模组是否已加载。
 */
public final class ModsImpl {

    private ModsImpl() {
    }

    public static boolean isLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }
}

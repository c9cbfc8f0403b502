/*
 * Answers whether a mod id has a mod file in Forge's loading mod list.
 */
package cn.ixvario.projectgmb.forge;

import net.minecraftforge.fml.loading.LoadingModList;

public final class ModsImpl {
    private ModsImpl() {
    }

    public static boolean isLoaded(String modId) {
        return LoadingModList.get().getModFileById(modId) != null;
    }
}

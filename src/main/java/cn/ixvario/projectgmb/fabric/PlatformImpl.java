/*
 * Supplies Fabric-backed helpers for the config and game directories, boolean game rule
 * registration, creative tab builders and block entity type construction. Each static method
 * delegates straight to a Fabric loader or Fabric API call and keeps no state of its own.
 */
package cn.ixvario.projectgmb.fabric;

import java.nio.file.Path;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1928;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Fabric 平台实现：路径、游戏规则、创造模式标签、方块实体类型构造。
 */
public final class PlatformImpl {

    private PlatformImpl() {
    }

    public static Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    public static Path gameDir() {
        return FabricLoader.getInstance().getGameDir();
    }

    public static class_1928.class_4313<class_1928.class_4310> registerBooleanRule(
            String id, class_1928.class_5198 category, boolean defaultValue) {
        // The default value is baked into the rule factory, and the registered key is returned to
        // the caller.
        return GameRuleRegistry.register(id, category, GameRuleFactory.createBooleanRule(defaultValue));
    }

    public static class_1761.class_7913 creativeTab() {
        return FabricItemGroup.builder();
    }

    public static <T extends class_2586> class_2591<T> blockEntityType(
            BiFunction<class_2338, class_2680, T> factory, class_2248... blocks) {
        // The BiFunction is adapted to the builder's own factory interface by method reference,
        // and the build call receives null for its datafixer type argument.
        return class_2591.class_2592.method_20528(factory::apply, blocks).method_11034(null);
    }
}

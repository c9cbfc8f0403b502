/*
 * Registers three items as static constants: block items for the barrier panel and the dance
 * block, and a key item. Loading the class runs the registrations; init() is empty.
 */
package cn.ixvario.projectgmb.item;

import cn.ixvario.projectgmb.ProjectGmB;
import cn.ixvario.projectgmb.block.ModBlocks;
import cn.ixvario.projectgmb.forge.client.KeyItemExtensions;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class ModItems {
    public static final Item BARRIER_PANEL = Registry.m_122965_(BuiltInRegistries.f_257033_,
            ProjectGmB.id("barrier_panel"), new BlockItem(ModBlocks.BARRIER_PANEL, new Item.Properties()));
    public static final Item DANCE_BLOCK = Registry.m_122965_(BuiltInRegistries.f_257033_,
            ProjectGmB.id("dance_block"), new BlockItem(ModBlocks.DANCE_BLOCK, new Item.Properties()));
    /**
     * An anonymous subclass so the key can hand the client a KeyItemExtensions; each
     * initializeClient call gives the consumer a new instance.
     */
    public static final Item KEY = Registry.m_122965_(BuiltInRegistries.f_257033_,
            ProjectGmB.id("key"), new Item(new Item.Properties()) {
                @Override
                public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                    consumer.accept(new KeyItemExtensions());
                }
            });

    private ModItems() {
    }

    public static void init() {
    }
}

/*
 * Supplies Forge with a custom item renderer that forwards each item render call to a
 * KeyItemRenderer. The renderer is created on the first getCustomRenderer call, and every later
 * call returns that same instance.
 */
package cn.ixvario.projectgmb.forge.client;

import cn.ixvario.projectgmb.client.render.KeyItemRenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

public final class KeyItemExtensions implements IClientItemExtensions {
    @Nullable
    private BlockEntityWithoutLevelRenderer renderer;

    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        if (renderer == null) {
            renderer = new Renderer(Minecraft.m_91087_());
        }
        return renderer;
    }

    private static final class Renderer extends BlockEntityWithoutLevelRenderer {
        private final KeyItemRenderer key = new KeyItemRenderer();

        private Renderer(Minecraft minecraft) {
            // The parent constructor receives two values taken from the Minecraft instance; this
            // subclass uses neither of them itself.
            super(minecraft.m_167982_(), minecraft.m_167973_());
        }

        @Override
        public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                MultiBufferSource buffers, int light, int overlay) {
            // All arguments pass through unchanged, so KeyItemRenderer draws the stack in every
            // display context.
            key.render(stack, context, poseStack, buffers, light, overlay);
        }
    }
}

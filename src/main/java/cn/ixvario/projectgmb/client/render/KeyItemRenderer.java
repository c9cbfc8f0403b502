/*
 * Draws the key item as one textured cuboid. The model part is baked once per renderer, and each
 * render call draws it into the buffer for TEXTURE's render type with the given light and overlay.
 */
package cn.ixvario.projectgmb.client.render;

import cn.ixvario.projectgmb.ProjectGmB;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class KeyItemRenderer {
    private static final ResourceLocation TEXTURE = ProjectGmB.id("textures/item/key.png");
    /**
     * Baked once when the renderer is created; every render call reuses this part.
     */
    private final ModelPart model = createLayer().m_171564_();

    private static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("key", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(7.0F, 4.0F, 7.5F, 2.0F, 8.0F, 1.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    /**
     * The stack and display context are not read, so every context, from GUI to hand, draws the
     * same model the same way.
     */
    public void render(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        // The render type is looked up from the texture on each call, so the buffer drawn into
        // always matches key.png.
        model.m_104301_(poseStack, buffers.m_6299_(RenderType.m_110452_(TEXTURE)), light, overlay);
    }
}

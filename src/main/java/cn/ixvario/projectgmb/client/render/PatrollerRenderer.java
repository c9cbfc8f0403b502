/*
 * Renders the patroller as a humanoid, with the model baked from the PATROLLER layer and one fixed
 * texture for every entity. The PATROLLER layer must already be registered, because the model is
 * taken from the context's baked layers.
 */
package cn.ixvario.projectgmb.client.render;

import cn.ixvario.projectgmb.ProjectGmB;
import cn.ixvario.projectgmb.entity.PatrollerEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PatrollerRenderer extends HumanoidMobRenderer<PatrollerEntity, HumanoidModel<PatrollerEntity>> {
    private static final ResourceLocation TEXTURE = ProjectGmB.id("textures/entity/patroller.png");

    public PatrollerRenderer(EntityRendererProvider.Context context) {
        // The layer is fetched in the constructor, so the renderer can only be built once its
        // layer definition is available.
        super(context, new HumanoidModel<>(context.m_174023_(PatrollerModelLayers.PATROLLER)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(PatrollerEntity entity) {
        return TEXTURE;
    }
}

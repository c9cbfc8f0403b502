/*
 * Declares the patroller's model layer location and hands its definition to a registrar supplied
 * by the platform.
 */
package cn.ixvario.projectgmb.client.render;

import cn.ixvario.projectgmb.ProjectGmB;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class PatrollerModelLayers {
    public static final ModelLayerLocation PATROLLER = new ModelLayerLocation(ProjectGmB.id("patroller"), "main");

    private PatrollerModelLayers() {
    }

    /**
     * The definition is passed as a supplier, so the humanoid mesh is built only when the
     * registrar calls get(), not when register runs.
     */
    public static void register(BiConsumer<ModelLayerLocation, Supplier<LayerDefinition>> registrar) {
        registrar.accept(PATROLLER, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64));
    }
}

// Stand-in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

/**
 * Draws nothing here, while Minecraft renders the part's cubes.
 */
public class ModelPart { public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {} }

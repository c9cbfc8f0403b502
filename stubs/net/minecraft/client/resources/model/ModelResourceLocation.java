// Stand-in.
package net.minecraft.client.resources.model;

import net.minecraft.resources.*;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation id, String variant) { super(id.m_135827_(), id.m_135815_()); this.variant = variant; }
    public String m_119448_() { return variant; }
    public String toString() { return super.toString() + "#" + variant; }
}

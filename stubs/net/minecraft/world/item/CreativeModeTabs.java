// Stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs { public static final ResourceKey<?> f_256837_ = new ResourceKey<>(new ResourceLocation("minecraft", "op_blocks")); }

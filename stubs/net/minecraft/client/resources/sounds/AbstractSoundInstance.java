// Stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;

public abstract class AbstractSoundInstance implements SoundInstance {
    /**
     * Ignores all arguments; Minecraft stores them.
     */
    protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) {}
}

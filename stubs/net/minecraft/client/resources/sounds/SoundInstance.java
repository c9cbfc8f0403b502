// Stand-in.
package net.minecraft.client.resources.sounds;

import java.util.concurrent.*;
import net.minecraft.client.sounds.*;
import net.minecraft.util.*;

public interface SoundInstance {
    static RandomSource m_235150_() { return new RandomSource() {}; }
    CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping);
}

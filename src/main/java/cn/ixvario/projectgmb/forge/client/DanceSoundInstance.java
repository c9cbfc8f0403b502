/*
 * A Forge-side DanceSound whose getStream ignores the sound buffer library, sound definition and
 * looping flag, and returns whatever openStream gives from the Opener.
 */
package cn.ixvario.projectgmb.forge.client;

import cn.ixvario.projectgmb.client.dance.DanceSound;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;

public final class DanceSoundInstance extends DanceSound {
    public DanceSoundInstance(Opener opener) {
        super(opener);
    }

    @Override
    public CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping) {
        return openStream();
    }
}

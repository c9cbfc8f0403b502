/*
 * Sound instance for the mod's dance sound on the records source, whose audio comes from an Opener
 * rather than a sound file. Platform code installs a subclass factory with setFactory; create()
 * then builds that subclass, and openStream() gives the subclass the opener's future.
 */
package cn.ixvario.projectgmb.client.dance;

import cn.ixvario.projectgmb.ProjectGmB;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.sounds.SoundSource;

public abstract class DanceSound extends AbstractSoundInstance {
    /**
     * Must be set before create() is called, or create() throws NullPointerException.
     */
    private static Function<Opener, DanceSound> factory;
    private final Opener opener;

    protected DanceSound(Opener opener) {
        super(ProjectGmB.id("dance"), SoundSource.RECORDS, SoundInstance.m_235150_());
        this.opener = opener;
    }

    public static void setFactory(Function<Opener, DanceSound> factory) {
        DanceSound.factory = factory;
    }

    public static DanceSound create(Opener opener) {
        return factory.apply(opener);
    }

    protected CompletableFuture<AudioStream> openStream() {
        // Calls the opener on every call, so each call may return a different future.
        return opener.open();
    }

    @FunctionalInterface
    public interface Opener {
        CompletableFuture<AudioStream> open();
    }
}

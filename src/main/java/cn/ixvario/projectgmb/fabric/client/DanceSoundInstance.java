/*
 * Provides the Fabric variant of DanceSound, whose audio stream comes from DanceSound's own opener
 * instead of the sound system's resource loader.
 */
package cn.ixvario.projectgmb.fabric.client;

import cn.ixvario.projectgmb.client.dance.DanceSound;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2960;
import net.minecraft.class_4234;
import net.minecraft.class_4237;

/**
 * Fabric 平台的 {@link DanceSound} 实现。
 *
 * <p>重写 {@code getAudioStream}，忽略传入的加载器与资源 id，直接返回 {@link DanceSound} 打开的音频流。
 */
public final class DanceSoundInstance extends DanceSound {

    public DanceSoundInstance(Opener opener) {
        super(opener);
    }

    @Override
    public CompletableFuture<class_4234> getAudioStream(class_4237 loader, class_2960 id, boolean repeatInstantly) {
        // repeatInstantly is ignored as well, so looping never changes which stream is returned.
        return openStream();
    }
}

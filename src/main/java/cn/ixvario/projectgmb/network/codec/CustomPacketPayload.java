/*
 * A payload names its Type, a record around a ResourceLocation whose id Network uses as its lookup
 * key.
 */
package cn.ixvario.projectgmb.network.codec;

import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(ResourceLocation id) {
    }
}

// Stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<RenderType> pending = new ArrayList<>();

        public VertexConsumer m_6299_(RenderType type) { pending.add(type); return new VertexConsumer() {}; }
        /**
         * Just forgets pending types; draws nothing.
         */
        public void m_173043_() { pending.clear(); }
    }
}

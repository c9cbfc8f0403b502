// Stand-in.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.color.block.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final BlockColors blockColors = new BlockColors(new HashMap<>());
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource.BufferSource());
    public ClientLevel f_91073_;
    public ClientPacketListener connection;

    public static Minecraft m_91087_() { return INSTANCE; }
    public ClientPacketListener m_91403_() { return connection; }
    public BlockColors m_91298_() { return blockColors; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    /**
     * Always null in this stub, whereas the game's client returns its block entity render
     * dispatcher.
     */
    public BlockEntityRenderDispatcher m_167982_() { return null; }
    /**
     * Always null in this stub, whereas the game's client returns its entity model set.
     */
    public EntityModelSet m_167973_() { return null; }
}

// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {}
    /**
     * Each block has one state with no properties here, unlike Minecraft's state definitions.
     */
    public BlockState m_49966_() { return defaultState; }

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60913_(float hardness, float resistance) { return this; }
        public Properties m_60955_() { return this; }
    }
}

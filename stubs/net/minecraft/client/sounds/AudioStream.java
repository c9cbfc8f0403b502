// Stand-in.
package net.minecraft.client.sounds;

public interface AudioStream {}

// Stand-in.
package net.minecraft.client.resources.sounds;

public class Sound {}

// Stand-in.
package net.minecraft.client.sounds;

public class SoundBufferLibrary {}

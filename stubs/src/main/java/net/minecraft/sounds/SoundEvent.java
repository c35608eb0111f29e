// Stand-in for Minecraft's SoundEvent, so the mods can run here.
package net.minecraft.sounds;

public class SoundEvent {
}

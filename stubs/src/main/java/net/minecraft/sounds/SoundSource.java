// Stand-in for Minecraft's SoundSource, so the mods can run here.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, PLAYERS
}

// Stand-in for Minecraft's SoundType: the sound sets the mods give their blocks, told apart by identity.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(), f_56743_ = new SoundType(), f_56744_ = new SoundType(), f_56745_ = new SoundType();
}

// Stand-in for Minecraft's SoundEvents: the sounds the mods play, told apart by identity.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final SoundEvent f_11668_ = new SoundEvent(), f_11671_ = new SoundEvent(), f_11713_ = new SoundEvent(),
            f_11736_ = new SoundEvent(), f_11762_ = new SoundEvent(), f_12374_ = new SoundEvent(), f_12392_ = new SoundEvent(),
            f_12442_ = new SoundEvent(), f_12495_ = new SoundEvent(), f_12639_ = new SoundEvent();
    private static final SoundEvent F_12216 = new SoundEvent();
    public static final Holder<SoundEvent> f_12216_ = () -> F_12216;
}

// Stand-in for Minecraft's DataProvider: one part of a data run, so the mods' providers can run here.
package net.minecraft.data;

public interface DataProvider {
    /** Writes this provider's files; throws when the real one would refuse its input. */
    void run();

    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }
}

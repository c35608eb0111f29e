// Stand-in for Forge's ExistingFileHelper: which models exist, among the mods' resources and this run's output.
package net.minecraftforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final Set<ResourceLocation> generated = new HashSet<>();

    /** Vanilla models count as present; others must be generated earlier in the run or be under assets/ on the classpath. */
    public boolean exists(ResourceLocation model) {
        return "minecraft".equals(model.m_135827_()) || generated.contains(model)
                || ExistingFileHelper.class.getClassLoader().getResource("assets/" + model.m_135827_() + "/models/" + model.m_135815_() + ".json") != null;
    }

    public void trackGenerated(ResourceLocation model) {
        generated.add(model);
    }
}

// Stand-in for Minecraft's CriterionTriggerInstance: an advancement criterion, as its JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    /** The criterion's trigger and conditions. */
    JsonObject toJson();
}

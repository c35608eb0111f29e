// Stand-in for Forge's VariantBlockStateBuilder: the models of a block, one entry per block state.
package net.minecraftforge.client.model.generators;

import java.util.Comparator;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block block;
    private final JsonObject variants;

    VariantBlockStateBuilder(Block block, JsonObject variants) {
        this.block = block;
        this.variants = variants;
    }

    /** Each state is keyed "name=value,..." by property name; several models for one state are written as a list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : block.getStateDefinition().getPossibleStates()) {
            String key = state.getValues().entrySet().stream().sorted(Comparator.comparing(e -> e.getKey().getName()))
                    .map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue())).collect(Collectors.joining(","));
            ConfiguredModel[] models = mapper.apply(state);
            JsonArray list = new JsonArray();
            for (ConfiguredModel model : models) list.add(model.toJson());
            variants.add(key, models.length == 1 ? models[0].toJson() : list);
        }
        return this;
    }
}

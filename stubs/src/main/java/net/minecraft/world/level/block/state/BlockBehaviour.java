// Stand-in for Minecraft's BlockBehaviour and its Properties, so the mods can run here.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** Forge's explosion resistance: the one its properties give */
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return properties.explosionResistance;
    }

    public static class Properties {
        float destroyTime, explosionResistance;
        boolean requiresCorrectToolForDrops, canOcclude = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** copy: the settings of an existing block */
        public static Properties m_60926_(Block block) {
            // Only the six settings this stub keeps are copied, whereas Minecraft's copy also
            // carries collision, friction, speed factor, map colour and other settings.
            Properties from = block.properties, p = new Properties();
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.canOcclude = from.canOcclude;
            p.soundType = from.soundType;
            p.lightEmission = from.lightEmission;
            return p;
        }

        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0, explosionResistance);
            return this;
        }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        /** sound */
        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        /** noOcclusion */
        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }
    }
}

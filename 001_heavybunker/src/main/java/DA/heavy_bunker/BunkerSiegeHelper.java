/*
 * Static helpers for the bunker's siege features. They read and raise the crack level on heavy
 * blocks, repair one level at a time with material taken from containers next to a position, scan
 * cubes around a position for cores or damaged blocks, and send chat reports. repairOneLevel calls
 * getRepairMaterial and then consumeFromAdjacentContainers before lowering the crack level, so the
 * block changes only after an item is taken. The two chat reports reuse the scanning and counting
 * helpers, with radii read from Config on each call. No state is kept between calls; everything is
 * read from the level passed in.
 */
package DA.heavy_bunker;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public final class BunkerSiegeHelper {
    private BunkerSiegeHelper() {
    }

    /**
     * Scans Heavy_bunker.FAMILIES in order and compares each family's registered block by
     * identity. The first match wins, and null means the block belongs to no family.
     */
    @Nullable
    public static Heavy_bunker.HeavyBlockFamily findFamilyFor(Block block) {
        for (Heavy_bunker.HeavyBlockFamily family : Heavy_bunker.FAMILIES) {
            if (family.block.get() == block) {
                return family;
            }
        }
        return null;
    }

    /**
     * A family block asks for an item from its base block. A block found among APOCALYPSE_BLOCKS
     * asks for its own item instead. Anything else gets null, which repairOneLevel and the node
     * diagnostic treat as having no repair material.
     */
    @Nullable
    public static Item getRepairMaterial(Block block) {
        Heavy_bunker.HeavyBlockFamily family = findFamilyFor(block);
        if (family != null) {
            return family.baseBlock.m_5456_();
        }

        for (Map.Entry<String, RegistryObject<Block>> entry : Heavy_bunker.APOCALYPSE_BLOCKS.entrySet()) {
            if (entry.getValue().get() == block) {
                return block.m_5456_();
            }
        }

        return null;
    }

    /**
     * A state counts as crackable exactly when it carries HeavyBlock.CRACK_LEVEL, so every helper
     * below relies on this property check rather than on a list of blocks.
     */
    public static boolean isCrackableHeavyBlock(BlockState state) {
        return state.m_61138_(HeavyBlock.CRACK_LEVEL);
    }

    public static int getCrackLevel(BlockState state) {
        // States that can't crack report 0, so a 0 here means either intact or not a heavy block.
        // findMostDamagedHeavyBlock relies on this to skip them.
        return isCrackableHeavyBlock(state) ? state.m_61143_(HeavyBlock.CRACK_LEVEL) : 0;
    }

    public static boolean increaseCrack(Level level, BlockPos pos, BlockState state, int amount) {
        if (!isCrackableHeavyBlock(state)) {
            return false;
        }

        int current = state.m_61143_(HeavyBlock.CRACK_LEVEL);
        // The level is clamped at 3. With current 2 and amount 5, next is 3. With current already
        // 3, next equals current, so the method returns false and leaves the level untouched.
        int next = Math.min(3, current + amount);
        if (next == current) {
            return false;
        }

        // The new state is written only when m_5776_ is false, but true is returned in both cases.
        // So the return value says the crack would rise, not that it was stored.
        if (!level.m_5776_()) {
            level.m_7731_(pos, state.m_61124_(HeavyBlock.CRACK_LEVEL, next), 3);
        }

        return true;
    }

    /**
     * The checks run in a set order: crackable, crack above 0, a known material, then one item
     * taken. Any failed step returns false and leaves both the block and the containers as they
     * were. With consumeMaterial false the repair costs nothing.
     */
    public static boolean repairOneLevel(ServerLevel level, BlockPos pos, BlockState state, boolean consumeMaterial) {
        if (!isCrackableHeavyBlock(state)) {
            return false;
        }

        int current = state.m_61143_(HeavyBlock.CRACK_LEVEL);
        if (current <= 0) {
            return false;
        }

        if (consumeMaterial) {
            Item repairMaterial = getRepairMaterial(state.m_60734_());
            if (repairMaterial == null) {
                return false;
            }

            if (!consumeFromAdjacentContainers(level, pos, repairMaterial)) {
                return false;
            }
        }

        // Lowers the level by exactly one, for example 3 to 2. It then plays SoundEvents.f_11671_
        // at volume 0.55 and pitch 1.45 with a null player.
        level.m_7731_(pos, state.m_61124_(HeavyBlock.CRACK_LEVEL, current - 1), 3);
        level.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 0.55F, 1.45F);
        return true;
    }

    /**
     * Walks the Direction values in enum order and, inside each container, the slots from 0
     * upward. The first stack of the item with a positive count loses one, the container gets
     * m_6596_, and the search stops, so one call takes at most one item.
     */
    public static boolean consumeFromAdjacentContainers(ServerLevel level, BlockPos pos, Item requiredItem) {
        for (Direction direction : Direction.values()) {
            BlockPos containerPos = pos.m_121945_(direction);
            if (!(level.m_7702_(containerPos) instanceof Container container)) {
                continue;
            }

            for (int slot = 0; slot < container.m_6643_(); slot++) {
                ItemStack stack = container.m_8020_(slot);
                if (stack.m_150930_(requiredItem) && stack.m_41613_() > 0) {
                    stack.m_41774_(1);
                    container.m_6596_();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Unlike the consume method, this sums every matching stack in every container found, instead
     * of stopping at the first. The result is the "disponible" count in the node diagnostic.
     */
    public static int countItemInAdjacentContainers(ServerLevel level, BlockPos pos, Item requiredItem) {
        int total = 0;
        for (Direction direction : Direction.values()) {
            BlockPos containerPos = pos.m_121945_(direction);
            if (!(level.m_7702_(containerPos) instanceof Container container)) {
                continue;
            }

            for (int slot = 0; slot < container.m_6643_(); slot++) {
                ItemStack stack = container.m_8020_(slot);
                if (stack.m_150930_(requiredItem)) {
                    total += stack.m_41613_();
                }
            }
        }
        return total;
    }

    /**
     * Counts the block entities around pos that are Containers, from 0 to 6. The diagnostic only
     * checks whether the result is above 0.
     */
    public static int countAdjacentContainers(ServerLevel level, BlockPos pos) {
        int total = 0;
        for (Direction direction : Direction.values()) {
            if (level.m_7702_(pos.m_121945_(direction)) instanceof Container) {
                total++;
            }
        }
        return total;
    }

    /**
     * Returns true as soon as any of the six surrounding states is crackable.
     */
    public static boolean isNearCrackableHeavyBlock(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (isCrackableHeavyBlock(level.m_8055_(pos.m_121945_(direction)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the full cube from center minus radius to center plus radius on each axis and returns
     * at the first BUNKER_CORE. Radius 24 visits 49^3 = 117,649 positions.
     */
    public static boolean hasSiegeCoreNearby(ServerLevel level, BlockPos center, int radius) {
        BlockPos min = center.m_7918_(-radius, -radius, -radius);
        BlockPos max = center.m_7918_(radius, radius, radius);

        for (BlockPos scanPos : BlockPos.m_121940_(min, max)) {
            if (level.m_8055_(scanPos).m_60713_(Heavy_bunker.BUNKER_CORE.get())) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public static BlockPos findNearestCore(ServerLevel level, BlockPos center, int radius) {
        BlockPos min = center.m_7918_(-radius, -radius, -radius);
        BlockPos max = center.m_7918_(radius, radius, radius);
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;

        for (BlockPos scanPos : BlockPos.m_121940_(min, max)) {
            if (!level.m_8055_(scanPos).m_60713_(Heavy_bunker.BUNKER_CORE.get())) {
                continue;
            }

            // Squared distance is enough for comparing. The strict less-than keeps the first core
            // in iteration order when two are equally close.
            double distance = distanceSqr(scanPos, center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = scanPos.m_7949_();
            }
        }

        return best;
    }

    @Nullable
    public static BlockPos findMostDamagedHeavyBlock(Level level, BlockPos center, int radius) {
        BlockPos min = center.m_7918_(-radius, -radius, -radius);
        BlockPos max = center.m_7918_(radius, radius, radius);
        BlockPos best = null;
        // bestCrack starts at 0 and uncracked states are skipped, so the first cracked block
        // always becomes the first candidate.
        int bestCrack = 0;
        double bestDistance = Double.MAX_VALUE;

        for (BlockPos scanPos : BlockPos.m_121940_(min, max)) {
            BlockState state = level.m_8055_(scanPos);
            int crack = getCrackLevel(state);
            if (crack <= 0) {
                continue;
            }

            // Highest crack level wins; ties go to the block closest to the center
            double distance = distanceSqr(scanPos, center);
            // For example, a crack-3 block five blocks away beats a crack-2 block beside the
            // center. Two crack-2 blocks are decided by squared distance.
            if (crack > bestCrack || crack == bestCrack && distance < bestDistance) {
                bestCrack = crack;
                bestDistance = distance;
                best = scanPos.m_7949_();
            }
        }

        return best;
    }

    public static String simpleItemName(Item item) {
        return item.m_41466_().getString();
    }

    /**
     * The differences and their squares are computed as int; only the final sum becomes a double.
     */
    private static double distanceSqr(BlockPos a, BlockPos b) {
        int dx = a.m_123341_() - b.m_123341_();
        int dy = a.m_123342_() - b.m_123342_();
        int dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Returns x, y and z separated by spaces, such as "10 64 -3", for the diagnostic lines.
     */
    public static String formatPos(BlockPos pos) {
        return pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_();
    }

    public static void sendCoreScan(Level level, BlockPos corePos, Player player) {
        // The radius is read on every call, so the scan covers the same cube size as
        // hasSiegeCoreNearby with the current config value.
        int radius = Config.BUNKER_CORE_RADIUS.get();
        int heavyBlocks = 0;
        int crackedBlocks = 0;
        int criticalBlocks = 0;
        int crackScore = 0;
        int repairNodes = 0;
        int foamBlocks = 0;
        int north = 0;
        int south = 0;
        int west = 0;
        int east = 0;

        BlockPos min = corePos.m_7918_(-radius, -radius, -radius);
        BlockPos max = corePos.m_7918_(radius, radius, radius);

        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
            BlockState state = level.m_8055_(pos);

            // Repair nodes and foam are counted before the crackable check, so they are tallied
            // whether or not the state can crack.
            if (state.m_60713_(Heavy_bunker.REPAIR_NODE.get())) {
                repairNodes++;
            }

            if (state.m_60713_(Heavy_bunker.EMERGENCY_FOAM.get())) {
                foamBlocks++;
            }

            if (!isCrackableHeavyBlock(state)) {
                continue;
            }

            heavyBlocks++;
            int crack = state.m_61143_(HeavyBlock.CRACK_LEVEL);

            // A block is critical when its crack is at least 3, the cap that increaseCrack
            // enforces.
            if (crack > 0) {
                crackedBlocks++;
                crackScore += crack;

                if (crack >= 3) {
                    criticalBlocks++;
                }

                // Attribute the damage to the side along the dominant horizontal axis
                int dx = pos.m_123341_() - corePos.m_123341_();
                int dz = pos.m_123343_() - corePos.m_123343_();
                // Ties and the core's own column go to the north/south branch. dx 3 with dz -3
                // adds to north, and a block straight above the core (dx 0, dz 0) also counts as
                // north.
                if (Math.abs(dx) > Math.abs(dz)) {
                    if (dx > 0) {
                        east += crack;
                    } else {
                        west += crack;
                    }
                } else if (dz > 0) {
                    south += crack;
                } else {
                    north += crack;
                }
            }
        }

        // Integrity is the share of the possible damage (3 per heavy block) that is not used. 10
        // heavy blocks with crackScore 6 give round(600 / 30) = 20, so 80%, shown GREEN. With no
        // heavy blocks it reads 100%.
        int integrity = heavyBlocks == 0 ? 100 : Math.max(0, 100 - Math.round(crackScore * 100.0F / (heavyBlocks * 3.0F)));
        String weakestSide = getWeakestSide(north, south, west, east);
        ChatFormatting integrityColor = integrity >= 80 ? ChatFormatting.GREEN : integrity >= 50 ? ChatFormatting.YELLOW : ChatFormatting.RED;

        player.m_5661_(Component.m_237113_("=== SIEGE CORE / SCAN DU BUNKER ===").m_130940_(ChatFormatting.DARK_AQUA), false);
        player.m_5661_(Component.m_237113_("Integrite globale : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(integrity + "%").m_130940_(integrityColor)), false);
        player.m_5661_(Component.m_237113_("Blocs Heavy detectes : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(String.valueOf(heavyBlocks)).m_130940_(ChatFormatting.AQUA)), false);
        player.m_5661_(Component.m_237113_("Blocs fissures : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(String.valueOf(crackedBlocks)).m_130940_(ChatFormatting.YELLOW))
                .m_7220_(Component.m_237113_(" | Critiques : ").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(String.valueOf(criticalBlocks)).m_130940_(criticalBlocks > 0 ? ChatFormatting.RED : ChatFormatting.GREEN)), false);
        player.m_5661_(Component.m_237113_("Cote le plus touche : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(weakestSide).m_130940_(ChatFormatting.GOLD)), false);
        player.m_5661_(Component.m_237113_("Repair Nodes : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(String.valueOf(repairNodes)).m_130940_(ChatFormatting.GREEN))
                .m_7220_(Component.m_237113_(" | Mousse active : ").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(String.valueOf(foamBlocks)).m_130940_(ChatFormatting.WHITE)), false);

        // Exactly one action line is sent, chosen in this order: no heavy blocks, then damage with
        // no repair node, then damage with nodes present, else the stable message.
        if (heavyBlocks == 0) {
            player.m_5661_(Component.m_237113_("Action : construis tes murs avec des blocs Heavy dans le rayon du Core.").m_130940_(ChatFormatting.YELLOW), false);
        } else if (crackedBlocks > 0 && repairNodes == 0) {
            player.m_5661_(Component.m_237113_("Action : ajoute un Repair Node + un coffre colle au node avec les materiaux de base.").m_130940_(ChatFormatting.YELLOW), false);
        } else if (crackedBlocks > 0) {
            player.m_5661_(Component.m_237113_("Action : clic droit sur un Repair Node pour voir quel materiau il attend.").m_130940_(ChatFormatting.YELLOW), false);
        } else {
            player.m_5661_(Component.m_237113_("Etat : bunker stable. Sneak + clic droit sur le Core = aide rapide.").m_130940_(ChatFormatting.GREEN), false);
        }
    }

    /**
     * Sends six fixed guide lines and reads no level state.
     */
    public static void sendCoreGuide(Player player) {
        player.m_5661_(Component.m_237113_("=== AIDE RAPIDE / SIEGE CORE ===").m_130940_(ChatFormatting.DARK_AQUA), false);
        player.m_5661_(Component.m_237113_("1. Place le Bunker Core au centre de ta base.").m_130940_(ChatFormatting.GRAY), false);
        player.m_5661_(Component.m_237113_("2. Construis les murs avec des blocs Heavy dans son rayon.").m_130940_(ChatFormatting.GRAY), false);
        player.m_5661_(Component.m_237113_("3. Place un Repair Node pres des murs a reparer.").m_130940_(ChatFormatting.GRAY), false);
        player.m_5661_(Component.m_237113_("4. Colle un coffre/barrel au Repair Node.").m_130940_(ChatFormatting.GRAY), false);
        player.m_5661_(Component.m_237113_("5. Mets dans le coffre le bloc de base correspondant : cobble pour Heavy Cobblestone, iron block pour Heavy Iron Block, etc.").m_130940_(ChatFormatting.YELLOW), false);
        player.m_5661_(Component.m_237113_("6. Clic droit Core = scan | Clic droit Node = diagnostic | Pioche de fissuration = test offensif.").m_130940_(ChatFormatting.AQUA), false);
    }

    /**
     * The core lookup uses the core radius, but the target is picked with the node radius, so the
     * two searches cover cubes of different sizes.
     */
    public static void sendRepairNodeDiagnostic(ServerLevel level, BlockPos nodePos, Player player) {
        int nodeRadius = Config.REPAIR_NODE_RADIUS.get();
        int coreRadius = Config.BUNKER_CORE_RADIUS.get();
        BlockPos corePos = findNearestCore(level, nodePos, coreRadius);
        int containers = countAdjacentContainers(level, nodePos);
        BlockPos target = findMostDamagedHeavyBlock(level, nodePos, nodeRadius);

        player.m_5661_(Component.m_237113_("=== DIAGNOSTIC REPAIR NODE ===").m_130940_(ChatFormatting.GREEN), false);
        player.m_5661_(Component.m_237113_("Core connecte : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(corePos == null ? "NON" : "OUI a " + formatPos(corePos)).m_130940_(corePos == null ? ChatFormatting.RED : ChatFormatting.GREEN)), false);
        // The cycle length is the tick interval divided by 20, so the default of 100 ticks shows
        // as 5.0s.
        player.m_5661_(Component.m_237113_("Rayon de reparation : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(String.valueOf(nodeRadius)).m_130940_(ChatFormatting.AQUA))
                .m_7220_(Component.m_237113_(" blocs | Cycle : ").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(Config.REPAIR_NODE_INTERVAL_TICKS.get() / 20.0F + "s").m_130940_(ChatFormatting.AQUA)), false);
        player.m_5661_(Component.m_237113_("Stockage colle au node : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(containers > 0 ? containers + " detecte(s)" : "AUCUN").m_130940_(containers > 0 ? ChatFormatting.GREEN : ChatFormatting.RED)), false);

        // The core warning and the container warning are independent, and both can be sent before
        // the target section.
        if (corePos == null) {
            player.m_5661_(Component.m_237113_("Action : rapproche ce node d'un Bunker Core.").m_130940_(ChatFormatting.YELLOW), false);
        }
        if (containers <= 0) {
            player.m_5661_(Component.m_237113_("Action : colle un coffre ou un barrel contre le Repair Node.").m_130940_(ChatFormatting.YELLOW), false);
        }

        // With no cracked block in range the report ends here, so the material lines appear only
        // when there is a target.
        if (target == null) {
            player.m_5661_(Component.m_237113_("Cible : aucun bloc Heavy fissure dans le rayon.").m_130940_(ChatFormatting.GREEN), false);
            return;
        }

        BlockState targetState = level.m_8055_(target);
        int crack = getCrackLevel(targetState);
        Item requiredItem = getRepairMaterial(targetState.m_60734_());
        if (requiredItem == null) {
            player.m_5661_(Component.m_237113_("Cible : " + formatPos(target) + " fissure " + crack + "/3, mais materiau inconnu.").m_130940_(ChatFormatting.RED), false);
            return;
        }

        // This counts every matching item next to the node, while consumeFromAdjacentContainers
        // takes one item per call.
        int available = countItemInAdjacentContainers(level, nodePos, requiredItem);
        ChatFormatting materialColor = available > 0 ? ChatFormatting.GREEN : ChatFormatting.RED;
        player.m_5661_(Component.m_237113_("Cible prioritaire : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(formatPos(target)).m_130940_(ChatFormatting.YELLOW))
                .m_7220_(Component.m_237113_(" | fissure ").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(crack + "/3").m_130940_(crack >= 3 ? ChatFormatting.RED : ChatFormatting.GOLD)), false);
        player.m_5661_(Component.m_237113_("Materiau demande : ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(simpleItemName(requiredItem)).m_130940_(materialColor))
                .m_7220_(Component.m_237113_(" | disponible : ").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(String.valueOf(available)).m_130940_(materialColor)), false);

        if (available <= 0) {
            player.m_5661_(Component.m_237113_("Action : mets ce materiau dans le coffre/barrel colle au node.").m_130940_(ChatFormatting.YELLOW), false);
        } else {
            player.m_5661_(Component.m_237113_("Etat : pret. Le node va reparer automatiquement au prochain cycle.").m_130940_(ChatFormatting.GREEN), false);
        }
    }

    /**
     * Picks the side with the largest summed crack. Sides are checked north, south, west, east, so
     * a tie goes to the earlier one. When every sum is 0 it returns "Aucun".
     */
    private static String getWeakestSide(int north, int south, int west, int east) {
        int max = Math.max(Math.max(north, south), Math.max(west, east));
        if (max <= 0) {
            return "Aucun";
        }
        if (max == north) {
            return "Nord";
        }
        if (max == south) {
            return "Sud";
        }
        if (max == west) {
            return "Ouest";
        }
        return "Est";
    }
}

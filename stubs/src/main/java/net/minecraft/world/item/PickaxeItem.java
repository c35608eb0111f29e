// Stand-in for Minecraft's PickaxeItem, a tool of a tier, so the mods can run here.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties);
    }
}

// Stand-in for the gun mod's CommonGunIndex: one gun definition in the index.
package com.tacz.guns.resource.index;

import java.util.List;

import com.tacz.guns.api.item.gun.FireMode;

import net.minecraft.resources.ResourceLocation;

public record CommonGunIndex(GunData gunData) {
    public GunData getGunData() {
        return gunData;
    }

    /**
     * Only four fields; the gun mod's GunData also holds fire rate.
     */
    public record GunData(int magazineSize, List<FireMode> fireModes, ResourceLocation ammoId, boolean boltAction) {
        public int getAmmoAmount() {
            return magazineSize;
        }

        public List<FireMode> getFireModeSet() {
            return fireModes;
        }

        public ResourceLocation getAmmoId() {
            return ammoId;
        }
    }
}

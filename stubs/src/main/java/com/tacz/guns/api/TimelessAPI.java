// Stand-in for the gun mod's API entry: the gun index, filled from the gun definitions given to it.
package com.tacz.guns.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.resource.index.CommonGunIndex;

import net.minecraft.resources.ResourceLocation;

public final class TimelessAPI {
    private static final Map<ResourceLocation, CommonGunIndex> GUNS = new LinkedHashMap<>();

    private TimelessAPI() {
    }

    /** Adds (or replaces) a gun definition; whoever sets up the game calls it. */
    public static void registerGun(ResourceLocation id, int magazineSize, List<FireMode> fireModes, ResourceLocation ammoId, boolean boltAction) {
        GUNS.put(id, new CommonGunIndex(new CommonGunIndex.GunData(magazineSize, fireModes, ammoId, boltAction)));
    }

    public static Optional<CommonGunIndex> getCommonGunIndex(ResourceLocation id) {
        return Optional.ofNullable(GUNS.get(id));
    }

    public static Set<Map.Entry<ResourceLocation, CommonGunIndex>> getAllCommonGunIndex() {
        return Collections.unmodifiableMap(GUNS).entrySet();
    }
}

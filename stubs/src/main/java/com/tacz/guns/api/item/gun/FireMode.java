// Stand-in for the gun mod's FireMode, so the mods can run here.
package com.tacz.guns.api.item.gun;

public enum FireMode {
    AUTO,
    SEMI,
    BURST,
    UNKNOWN
}

// Stand-in for the gun mod's ShootResult, so the mods can run here.
package com.tacz.guns.api.entity;

public enum ShootResult {
    SUCCESS,
    NOT_DRAW,
    NO_AMMO,
    NEED_BOLT
}

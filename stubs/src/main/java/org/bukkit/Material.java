// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit;

public enum Material {
	AIR, MAP, PAPER, ARMOR_STAND,
	IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
	DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS
}

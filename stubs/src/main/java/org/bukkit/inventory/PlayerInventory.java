// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.inventory;

/** A player's 36 slots and his four armour slots, each null when empty. */
public class PlayerInventory extends Inventory {

	private ItemStack helmet;
	private ItemStack chestplate;
	private ItemStack leggings;
	private ItemStack boots;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public ItemStack getHelmet() {
		return this.helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return this.chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public ItemStack getLeggings() {
		return this.leggings;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public ItemStack getBoots() {
		return this.boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	/** Boots, leggings, chestplate, helmet; null empties all four. */
	public void setArmorContents(ItemStack[] items) {
		ItemStack[] armor = items == null ? new ItemStack[4] : items;
		this.boots = armor[0];
		this.leggings = armor[1];
		this.chestplate = armor[2];
		this.helmet = armor[3];
	}
}

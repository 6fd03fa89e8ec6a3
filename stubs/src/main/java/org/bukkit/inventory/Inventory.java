// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.inventory;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return this.items.length;
	}

	public String getTitle() {
		return this.title;
	}

	/** Keeps a copy, so later changes to the given item don't show here. */
	public void setItem(int slot, ItemStack item) {
		this.items[slot] = item == null ? null : item.clone();
	}

	public ItemStack getItem(int slot) {
		return this.items[slot];
	}

	public void clear() {
		java.util.Arrays.fill(this.items, null);
	}
}

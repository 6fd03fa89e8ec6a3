// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount = 1;
	private String displayName;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return this.type;
	}

	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(this.displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.displayName = meta == null ? null : meta.getDisplayName();
	}

	/** Same type and same meta; the amount is not compared. */
	public boolean isSimilar(ItemStack other) {
		return other != null && other.type == this.type && other.getItemMeta().equals(this.getItemMeta());
	}

	public Map<String, Object> serialize() {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("type", this.type.name());
		// The amount is always written here and the name gets its own key, whereas Bukkit leaves
		// out an amount of 1 and writes names inside a meta entry.
		values.put("amount", this.amount);
		if (this.displayName != null) {
			values.put("name", this.displayName);
		}
		return values;
	}

	public static ItemStack deserialize(Map<String, Object> values) {
		ItemStack item = new ItemStack(Material.valueOf((String) values.get("type")));
		item.amount = ((Number) values.getOrDefault("amount", 1)).intValue();
		item.displayName = (String) values.get("name");
		return item;
	}

	@Override
	public ItemStack clone() {
		try {
			return (ItemStack) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return this.displayName == null ? this.type.name() : this.type + " \"" + this.displayName + "\"";
	}
}

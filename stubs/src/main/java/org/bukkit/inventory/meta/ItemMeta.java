// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class ItemMeta {

	private String displayName;

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMeta && Objects.equals(((ItemMeta) other).displayName, this.displayName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.displayName);
	}
}

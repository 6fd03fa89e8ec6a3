// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** An open inventory (the top) over the player's own (the bottom). */
public class InventoryView {

	private final Inventory top;
	private final Player player;

	public InventoryView(Inventory top, Player player) {
		this.top = top;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return this.top;
	}

	public Inventory getBottomInventory() {
		return this.player.getInventory();
	}

	public Player getPlayer() {
		return this.player;
	}
}

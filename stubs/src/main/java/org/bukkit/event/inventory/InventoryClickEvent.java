// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a raw slot of a view: the top's slots first, then the player's own. */
public class InventoryClickEvent extends Event {

	private final InventoryView view;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public InventoryView getView() {
		return this.view;
	}

	public Inventory getInventory() {
		return this.view.getTopInventory();
	}

	public Inventory getClickedInventory() {
		int topSize = this.view.getTopInventory().getSize();
		if (this.rawSlot >= 0 && this.rawSlot < topSize) {
			return this.view.getTopInventory();
		}
		if (this.rawSlot >= topSize && this.rawSlot < topSize + this.view.getBottomInventory().getSize()) {
			return this.view.getBottomInventory();
		}
		return null;
	}

	public int getSlot() {
		int topSize = this.view.getTopInventory().getSize();
		// Player-inventory raw slots map straight across here, whereas Bukkit puts the 27 slots
		// after the top on 9 to 35 and the hotbar on 0 to 8.
		return this.rawSlot < topSize ? this.rawSlot : this.rawSlot - topSize;
	}

	public ItemStack getCurrentItem() {
		Inventory clicked = this.getClickedInventory();
		return clicked == null ? null : clicked.getItem(this.getSlot());
	}

	public Player getWhoClicked() {
		return this.view.getPlayer();
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/** An online player; he has every permission while he is op. Messages to him are printed. */
public class Player implements CommandSender {

	private final String name;
	private final UUID uniqueId;
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView openInventory;
	private boolean op;

	public Player(String name, UUID uniqueId) {
		this.name = name;
		this.uniqueId = uniqueId;
	}

	public String getName() {
		return this.name;
	}

	public String getDisplayName() {
		return this.name;
	}

	public UUID getUniqueId() {
		return this.uniqueId;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		return this.op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + this.name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return this.inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		this.openInventory = new InventoryView(inventory, this);
		return this.openInventory;
	}

	/** The open view, or null when none is open. */
	public InventoryView getOpenInventory() {
		return this.openInventory;
	}
}

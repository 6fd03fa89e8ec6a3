// Stand-in for eco's event class: eco can't be had here.
package com.willfp.eco.core.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class ArmorEquipEvent extends Event {

	private final Player player;

	public ArmorEquipEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return this.player;
	}
}

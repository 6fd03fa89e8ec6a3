// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** A player leaves the server; when he joins again he is a new Player object. */
public class PlayerQuitEvent extends Event {

	private final Player player;

	public PlayerQuitEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return this.player;
	}
}

// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}

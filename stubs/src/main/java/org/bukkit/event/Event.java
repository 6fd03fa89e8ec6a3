// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.event;

public abstract class Event {
}

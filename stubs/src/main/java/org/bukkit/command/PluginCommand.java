// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.command;

/** A command that plugin.yml names; the server hands its runs to the executor. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return this.executor;
	}
}

// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.command;

/**
 * A command declared in plugin.yml; the server runs it through the executor set here.
 */
public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}

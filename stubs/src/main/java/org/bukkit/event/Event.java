// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.event;

/**
 * Every event carries the cancel flag here; the server reads it after the cancellable ones.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {
	EntityType getType();

	UUID getUniqueId();
}

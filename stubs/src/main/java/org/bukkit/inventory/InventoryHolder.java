// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.inventory;

/** Stand-in for Bukkit's InventoryHolder. */
public interface InventoryHolder {
}

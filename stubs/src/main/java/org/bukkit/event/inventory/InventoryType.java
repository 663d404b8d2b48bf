// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.inventory;

/** Stand-in for Bukkit's InventoryType. */
public enum InventoryType {
  CHEST(27);

  private final int size;

  InventoryType(int size) {
    this.size = size;
  }

  public int getDefaultSize() {
    return size;
  }
}

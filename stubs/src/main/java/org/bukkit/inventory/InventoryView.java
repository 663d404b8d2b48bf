// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.inventory;

/** Stand-in for Bukkit's InventoryView: an open inventory and its title. */
public class InventoryView {

  private final Inventory top;
  private final String title;

  public InventoryView(Inventory top, String title) {
    this.top = top;
    this.title = title;
  }

  public Inventory getTopInventory() {
    return top;
  }

  public String getTitle() {
    return title;
  }
}

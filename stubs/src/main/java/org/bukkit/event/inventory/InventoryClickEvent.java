// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's InventoryClickEvent: a click on one slot of an inventory. */
public class InventoryClickEvent extends Event {

  private final InventoryView view;
  private final Inventory clicked;
  private final int slot;
  private final Player who;

  public InventoryClickEvent(InventoryView view, Inventory clicked, int slot, Player who) {
    this.view = view;
    this.clicked = clicked;
    this.slot = slot;
    this.who = who;
  }

  public InventoryView getView() {
    return view;
  }

  public Inventory getClickedInventory() {
    return clicked;
  }

  public ItemStack getCurrentItem() {
    return clicked == null ? null : clicked.getItem(slot);
  }

  public Player getWhoClicked() {
    return who;
  }
}

// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.StringJoiner;

import org.bukkit.Material;

/**
 * Stand-in for Bukkit's Inventory: numbered slots, null where empty. The title given at creation
 * goes to the view that opens it.
 */
public class Inventory {

  private final ItemStack[] items;
  public final String title;

  public Inventory(int size, String title) {
    this.items = new ItemStack[size];
    this.title = title;
  }

  public int getSize() {
    return items.length;
  }

  public ItemStack getItem(int slot) {
    return items[slot];
  }

  public void setItem(int slot, ItemStack item) {
    items[slot] = item;
  }

  /** Puts each item into the first empty slot; returns those that found none. */
  public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
    HashMap<Integer, ItemStack> left = new HashMap<>();
    for (int i = 0; i < add.length; i++) {
      int slot = 0;
      // Only empty slots count here; Bukkit also tops up partial stacks of the same item.
      while (slot < items.length && items[slot] != null) {
        slot++;
      }
      if (slot < items.length) {
        items[slot] = add[i];
      } else {
        left.put(i, add[i]);
      }
    }
    return left;
  }

  public void remove(Material material) {
    for (int i = 0; i < items.length; i++) {
      if (items[i] != null && items[i].getType() == material) {
        items[i] = null;
      }
    }
  }

  public void clear() {
    Arrays.fill(items, null);
  }

  @Override
  public String toString() {
    StringJoiner slots = new StringJoiner(", ");
    for (int i = 0; i < items.length; i++) {
      if (items[i] != null) {
        slots.add(i + "=" + items[i]);
      }
    }
    return slots.toString();
  }
}

// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Stand-in for Bukkit's ItemStack: a material, an amount and an optional meta. */
public class ItemStack {

  private final Material type;
  private final int amount;
  private ItemMeta meta;

  public ItemStack(Material type) {
    this(type, 1);
  }

  public ItemStack(Material type, int amount) {
    this.type = Objects.requireNonNull(type, "Material cannot be null");
    this.amount = amount;
  }

  public ItemStack(Material type, int amount, short damage) {
    // The damage value is dropped here; Bukkit keeps it as the item's durability.
    this(type, amount);
  }

  public Material getType() {
    return type;
  }

  public boolean hasItemMeta() {
    return meta != null;
  }

  /** A copy of the meta; a player head's is a SkullMeta. */
  public ItemMeta getItemMeta() {
    return meta != null ? meta.clone() : type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
  }

  public boolean setItemMeta(ItemMeta meta) {
    this.meta = meta;
    return true;
  }

  @Override
  public String toString() {
    return type + " x" + amount + (meta != null && meta.hasDisplayName() ? " '" + meta.getDisplayName() + "'" : "");
  }
}

package me.robin.bounce.main;

import java.util.Map;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Player and item helpers shared by the listeners and countdowns.
 */
public class Utils {

  private static Random random = new Random();

  /**
   * Resets a joining player: empty inventory, full health and food, level 0.
   */
  public static void clearPlayer(Player p) {
    p.getInventory().clear();
    // A player whose maximum health is below 20 makes setHealth throw.
    p.setHealth(20);
    p.setFoodLevel(20);
    p.setLevel(0);
  }

  /**
   * Gives the redstone item that takes an alive player back to the checkpoint.
   */
  public static void getRespawner(Player p) {
    p.getInventory().addItem(namedItem(Material.REDSTONE, "§cRespawner"));
  }

  /**
   * Gives the compass that opens the spectators' teleporter.
   */
  public static void getTeleporter(Player p) {
    p.getInventory().addItem(namedItem(Material.COMPASS, "§9Teleporter"));
  }

  private static ItemStack namedItem(Material material, String name) {
    ItemStack item = new ItemStack(material);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(name);
    item.setItemMeta(meta);
    return item;
  }

  /**
   * A random number from min to max, both included.
   */
  public static int rndInt(int min, int max) {
    // The + 1 makes max reachable: rndInt(0, 2) draws nextInt(3) + 0, which gives 0, 1 or 2. If
    // max is below min, the bound is not positive and nextInt throws.
    return random.nextInt(max - min + 1) + min;
  }

  /**
   * The first key that maps to the value, or null.
   */
  public static Object getKeyFromValue(Map<?, ?> map, Object value) {
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      // A map entry whose value is null throws a NullPointerException here. When several keys
      // share the value, the map's iteration order decides which key is returned.
      if (entry.getValue().equals(value)) {
        return entry.getKey();
      }
    }
    return null;
  }
}

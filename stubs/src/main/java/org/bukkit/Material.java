// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

import java.util.Locale;

/**
 * Stand-in for Bukkit's Material on 1.15: the blocks and items the plug-in, its default loot and
 * a course need.
 */
public enum Material {
  AIR, STONE, DIRT, GRASS_BLOCK, OAK_PLANKS, GLASS, SAND, WATER, LAVA, GOLD_BLOCK, EMERALD_BLOCK,
  DIAMOND_BLOCK, IRON_BLOCK, NOTE_BLOCK, CHEST, REDSTONE, COMPASS, PLAYER_HEAD, APPLE, GOLDEN_APPLE,
  COOKED_BEEF, BREAD, ARROW, BOW, WOODEN_SWORD, STONE_SWORD, IRON_SWORD, DIAMOND_SWORD, STONE_AXE,
  LEATHER_HELMET, LEATHER_BOOTS, CHAINMAIL_CHESTPLATE, IRON_CHESTPLATE;

  /** The material of that exact name, or null. */
  public static Material getMaterial(String name) {
    try {
      return valueOf(name);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  /** Like getMaterial, but case and a "minecraft:" prefix do not matter. */
  public static Material matchMaterial(String name) {
    // Keeps characters that Bukkit strips, such as dots, so those names give null.
    return getMaterial(name.toUpperCase(Locale.ROOT).replace("MINECRAFT:", "").replace(' ', '_'));
  }
}

/*
 * Supplies the six default chest entries that FileManager.register puts under Chests.Values.
 */
package me.robin.bounce.manager;

import java.util.ArrayList;
import java.util.List;

public class ChestItems {

  public static List<String> values = new ArrayList<String>();
  
  public static void registerChestItems() {
    // Makes values the same list as FileManager.values, so the entries below land in it.
    values = FileManager.values;
    values.add("DIAMOND_SWORD 1 1");
    values.add("STONE_SWORD 1 20");
    values.add("LEATHER_BOOTS 1 20");
    values.add("CHAINMAIL_CHESTPLATE 1 20");
    values.add("WOODEN_SWORD 1 20");
    values.add("STONE_AXE 1 20");
  }
  
}

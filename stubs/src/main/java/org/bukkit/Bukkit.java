// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for Bukkit's static entry point: every call goes to the one running stand-in Server.
 */
public final class Bukkit {

  static Server server;

  public static Server getServer() {
    return server;
  }

  /** The server's name and its Minecraft version, as a server reports it. */
  public static String getVersion() {
    // Fixed here; Bukkit reports the running server's build.
    return "stand-in (MC: 1.15.2)";
  }

  public static BukkitScheduler getScheduler() {
    return server.getScheduler();
  }

  public static PluginManager getPluginManager() {
    return server.getPluginManager();
  }

  public static Collection<? extends Player> getOnlinePlayers() {
    return server.getOnlinePlayers();
  }

  public static Player getPlayer(String name) {
    return server.getPlayer(name);
  }

  public static OfflinePlayer getOfflinePlayer(String name) {
    return server.getOfflinePlayer(name);
  }

  public static World getWorld(String name) {
    return server.getWorld(name);
  }

  public static List<World> getWorlds() {
    return server.getWorlds();
  }

  public static int broadcastMessage(String message) {
    return server.broadcastMessage(message);
  }

  public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
    // Owner and type are dropped here; Bukkit keeps both.
    return new Inventory(type.getDefaultSize(), title);
  }

  public static Inventory createInventory(InventoryHolder owner, int size, String title) {
    return new Inventory(size, title);
  }

  public static void shutdown() {
    server.shutdown();
  }
}

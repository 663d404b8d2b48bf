// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in for Bukkit's Player: one player of the stand-in server, online or (from
 * getOfflinePlayer) not. An op has every permission, any other player none.
 */
public class Player implements Entity, CommandSender, OfflinePlayer {

  private final Server server;
  private final String name;
  private final boolean op;
  private Location location;
  private GameMode gameMode = GameMode.SURVIVAL;
  private int level;
  private int foodLevel = 20;
  private double health = 20;
  private boolean allowFlight;
  private String listName;
  private final Inventory inventory = new Inventory(36, "Crafting");
  private InventoryView openInventory;
  private Scoreboard scoreboard;
  private final Set<Player> hidden = new LinkedHashSet<>();
  /** Stand-in state: the slot in hand, the last player who hit this one, teleports so far. */
  public int heldSlot;
  public Player lastDamager;
  public int teleports;

  public Player(Server server, String name, boolean op, Location location) {
    this.server = server;
    this.name = name;
    this.op = op;
    this.location = location;
    this.listName = name;
  }

  @Override
  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return name;
  }

  /**
   * Always the offline-mode UUID derived from the name, unlike an online-mode Bukkit server, which
   * uses the account's own UUID.
   */
  @Override
  public UUID getUniqueId() {
    return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public boolean hasPlayedBefore() {
    return server.hasPlayedBefore(name);
  }

  @Override
  public boolean hasPermission(String permission) {
    return op;
  }

  @Override
  public void sendMessage(String message) {
    server.print("[" + name + "] " + message);
  }

  public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
    server.print("[" + name + " title] " + title + (subtitle.isEmpty() ? "" : " / " + subtitle));
  }

  public void kickPlayer(String message) {
    server.print("[kick] " + name + ": " + message);
    server.quit(this);
  }

  @Override
  public Location getLocation() {
    return location.clone();
  }

  @Override
  public World getWorld() {
    return location.getWorld();
  }

  /**
   * Always moves the player and returns true, and fires no teleport event, unlike Bukkit, where a
   * cancelled PlayerTeleportEvent leaves the player in place and returns false.
   */
  public boolean teleport(Location destination) {
    location = destination.clone();
    teleports++;
    return true;
  }

  public boolean teleport(Entity destination) {
    return teleport(destination.getLocation());
  }

  public GameMode getGameMode() {
    return gameMode;
  }

  public void setGameMode(GameMode gameMode) {
    this.gameMode = gameMode;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public int getFoodLevel() {
    return foodLevel;
  }

  public void setFoodLevel(int foodLevel) {
    this.foodLevel = foodLevel;
  }

  public double getHealth() {
    return health;
  }

  public void setHealth(double health) {
    this.health = health;
  }

  public Player getKiller() {
    return lastDamager;
  }

  public boolean getAllowFlight() {
    return allowFlight;
  }

  public void setAllowFlight(boolean allowFlight) {
    this.allowFlight = allowFlight;
  }

  public String getPlayerListName() {
    return listName;
  }

  public void setPlayerListName(String listName) {
    this.listName = listName;
  }

  public Inventory getInventory() {
    return inventory;
  }

  /** The item in the held slot; AIR when the slot is empty. */
  public ItemStack getItemInHand() {
    ItemStack item = inventory.getItem(heldSlot);
    return item == null ? new ItemStack(Material.AIR) : item;
  }

  public InventoryView openInventory(Inventory inventory) {
    openInventory = new InventoryView(inventory, inventory.title);
    server.print("[" + name + " opens] " + openInventory.getTitle() + ": " + inventory);
    return openInventory;
  }

  /** The open inventory, or the own one (titled "Crafting" as on a server) when none is open. */
  public InventoryView getOpenInventory() {
    return openInventory != null ? openInventory : new InventoryView(inventory, "Crafting");
  }

  public void closeInventory() {
    openInventory = null;
  }

  /**
   * Null until setScoreboard is called, unlike Bukkit, which gives a player the main scoreboard.
   */
  public Scoreboard getScoreboard() {
    return scoreboard;
  }

  public void setScoreboard(Scoreboard scoreboard) {
    this.scoreboard = scoreboard;
  }

  public void hidePlayer(Player player) {
    hidden.add(player);
  }

  public void showPlayer(Player player) {
    hidden.remove(player);
  }

  public boolean canSee(Player player) {
    return !hidden.contains(player);
  }

  /**
   * Does nothing here, unlike Bukkit, which sends the sound to the player's client.
   */
  public void playSound(Location location, Sound sound, float volume, float pitch) {
  }

  public void playEffect(Location location, Effect effect, int data) {
  }

  @Override
  public String toString() {
    return name;
  }
}

// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server, run in the current folder: its worlds, players, plug-ins and
 * scheduler, and what the players do (standin.Console reads those lines). Prints every message,
 * broadcast, title, chat line and join, quit, kick and death message, without colour codes.
 */
public class Server {

  /** Every line printed so far (the tests read it). */
  public final List<String> log = new ArrayList<>();
  public boolean stopped;
  public final CommandSender console = new CommandSender() {
    public void sendMessage(String message) {
      print("[console] " + message);
    }

    public boolean hasPermission(String permission) {
      return true;
    }

    public String getName() {
      return "CONSOLE";
    }
  };
  private final Map<String, World> worlds = new LinkedHashMap<>();
  private final Map<String, Player> online = new LinkedHashMap<>();
  private final List<JavaPlugin> plugins = new ArrayList<>();
  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final ScoreboardManager scoreboardManager = new ScoreboardManager();
  private final File knownFile = new File("known_players.txt");
  private final Set<String> known = new LinkedHashSet<>();

  /**
   * Loads the world "world" and the named ones, then each plug-in (a jar or a class folder with a
   * plugin.yml) and enables them, the WorldEdit stand-in first when worldEdit is set.
   */
  public Server(List<String> worldNames, boolean worldEdit, List<File> pluginFiles) throws Exception {
    Bukkit.server = this;
    if (knownFile.exists()) {
      known.addAll(Files.readAllLines(knownFile.toPath()));
    }
    createWorld(new WorldCreator("world"));
    worldNames.forEach(name -> createWorld(new WorldCreator(name)));
    if (worldEdit) {
      JavaPlugin worldEditPlugin = new JavaPlugin() { };
      worldEditPlugin.init("WorldEdit", new File("plugins", "WorldEdit"), Map.of());
      plugins.add(worldEditPlugin);
    }
    for (File file : pluginFiles) {
      URLClassLoader loader = new PluginClassLoader(file.toURI().toURL(), getClass().getClassLoader());
      Map<String, Object> description;
      try (InputStream in = loader.findResource("plugin.yml").openStream()) {
        description = new Yaml().load(in);
      }
      JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
      Map<String, String> commands = new LinkedHashMap<>();
      Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
      declared.forEach((name, value) -> commands.put((String) name, value instanceof Map<?, ?> m && m.get("usage") != null ? (String) m.get("usage") : ""));
      String name = (String) description.get("name");
      plugin.init(name, new File("plugins", name), commands);
      plugins.add(plugin);
    }
    for (JavaPlugin plugin : plugins) {
      pluginManager.addPlugin(plugin);
      print("Enabling " + plugin.getName());
      try {
        plugin.onEnable();
      } catch (RuntimeException | LinkageError e) {
        e.printStackTrace();
      }
    }
    print("Done: the server is running");
  }

  /** Loads a plug-in's own classes before the server's, so that each start loads them anew. */
  private static class PluginClassLoader extends URLClassLoader {

    PluginClassLoader(URL url, ClassLoader parent) {
      super(new URL[] {url}, parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      synchronized (getClassLoadingLock(name)) {
        Class<?> loaded = findLoadedClass(name);
        if (loaded == null) {
          try {
            // The plug-in's own classes win, even copies of server classes; Bukkit asks the
            // server's loader first.
            loaded = findClass(name);
          } catch (ClassNotFoundException e) {
            return super.loadClass(name, resolve);
          }
        }
        return loaded;
      }
    }
  }

  /** Prints a line without colour codes and keeps it in the log. */
  public void print(String line) {
    line = line.replaceAll("§.", "");
    log.add(line);
    System.out.println(line);
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  public ScoreboardManager getScoreboardManager() {
    return scoreboardManager;
  }

  public Collection<Player> getOnlinePlayers() {
    // A copy that does not follow later joins and quits; Bukkit returns a live, unmodifiable view.
    return new ArrayList<>(online.values());
  }

  public Player getPlayer(String name) {
    for (Player player : online.values()) {
      // Only a whole name matches, ignoring case; Bukkit's getPlayer also takes a unique name
      // prefix.
      if (player.getName().equalsIgnoreCase(name)) {
        return player;
      }
    }
    return null;
  }

  public OfflinePlayer getOfflinePlayer(String name) {
    Player player = getPlayer(name);
    return player != null ? player : new Player(this, name, false, null);
  }

  /** Stand-in helper: true for a name that joined this server, in this run or an earlier one. */
  public boolean hasPlayedBefore(String name) {
    return known.contains(name);
  }

  public World getWorld(String name) {
    if (name == null) {
      throw new IllegalArgumentException("Name cannot be null");
    }
    // Case matters here; Bukkit looks worlds up by their lower-cased name.
    return worlds.get(name);
  }

  public List<World> getWorlds() {
    return new ArrayList<>(worlds.values());
  }

  public World createWorld(WorldCreator creator) {
    return worlds.computeIfAbsent(creator.name(), World::new);
  }

  public boolean unloadWorld(String name, boolean save) {
    World world = worlds.remove(name);
    if (world != null && save) {
      world.save();
    }
    return world != null;
  }

  public int broadcastMessage(String message) {
    print("[broadcast] " + message);
    return online.size();
  }

  /** Disables the plug-ins and saves the worlds; the console then ends the process. */
  public void shutdown() {
    if (stopped) {
      return;
    }
    stopped = true;
    // Disables in enable order, so WorldEdit goes first; Bukkit disables plug-ins in reverse
    // order.
    for (JavaPlugin plugin : plugins) {
      try {
        plugin.onDisable();
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
    online.clear();
    worlds.values().forEach(World::save);
    print("Server stopped");
  }

  /** Lets ticks pass until the server stops. */
  public void tick(int ticks) {
    for (int i = 0; i < ticks && !stopped; i++) {
      scheduler.tick();
    }
  }

  private <T extends Event> T call(T event) {
    pluginManager.callEvent(event);
    return event;
  }

  /** Logs a player in at the main world's spawn and lets it join; an op has every permission. */
  public Player join(String name, boolean op) throws IOException {
    if (online.containsKey(name)) {
      print(name + " is already online");
      return null;
    }
    Player player = new Player(this, name, op, worlds.get("world").getSpawnLocation());
    PlayerLoginEvent login = call(new PlayerLoginEvent(player));
    if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
      print("[kick] " + name + ": " + login.getKickMessage());
      return null;
    }
    online.put(name, player);
    if (known.add(name)) {
      Files.write(knownFile.toPath(), known);
    }
    PlayerJoinEvent join = call(new PlayerJoinEvent(player, name + " joined the game"));
    if (join.getJoinMessage() != null) {
      print("[join] " + join.getJoinMessage());
    }
    return player;
  }

  public void quit(Player player) {
    if (online.get(player.getName()) != player) {
      return;
    }
    PlayerQuitEvent quit = call(new PlayerQuitEvent(player, player.getName() + " left the game"));
    if (quit.getQuitMessage() != null) {
      print("[quit] " + quit.getQuitMessage());
    }
    online.remove(player.getName());
  }

  public void chat(Player player, String message) {
    // Handlers run on this thread; Bukkit fires player chat off the main thread.
    AsyncPlayerChatEvent chat = call(new AsyncPlayerChatEvent(player, message));
    if (!chat.isCancelled()) {
      print("[chat] " + String.format(chat.getFormat(), player.getDisplayName(), message));
    }
  }

  /** Runs "stop" or a plug-in's command; a command that returns false shows its usage line. */
  public void dispatchCommand(CommandSender sender, String line) {
    String[] words = line.trim().split(" +");
    String label = words[0].toLowerCase();
    if (label.equals("stop")) {
      shutdown();
      return;
    }
    PluginCommand command = null;
    for (JavaPlugin plugin : plugins) {
      command = command != null ? command : plugin.getCommand(label);
    }
    if (command == null) {
      sender.sendMessage("Unknown command. Type \"/help\" for help.");
      return;
    }
    try {
      if (!command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length)) && !command.getUsage().isEmpty()) {
        sender.sendMessage(command.getUsage().replace("<command>", label));
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      sender.sendMessage("An internal error occurred while attempting to perform this command");
    }
  }

  /**
   * Closes the open inventory; the move happens after the handlers unless one cancelled it or
   * teleported the player.
   */
  public void move(Player player, Location to) {
    player.closeInventory();
    int teleports = player.teleports;
    PlayerMoveEvent move = call(new PlayerMoveEvent(player, player.getLocation(), to));
    if (!move.isCancelled() && player.teleports == teleports) {
      player.teleport(to);
    }
  }

  public void place(Player player, Block block, Material type) {
    if (call(new BlockPlaceEvent(block, player)).isCancelled()) {
      player.sendMessage("placing was cancelled");
    } else {
      block.setType(type);
    }
  }

  public void breakBlock(Player player, Block block) {
    if (call(new BlockBreakEvent(block, player)).isCancelled()) {
      player.sendMessage("breaking was cancelled");
    } else {
      block.setType(Material.AIR);
    }
  }

  /** Closes the open inventory, then right-clicks with the item in hand a block or (null) the air. */
  public void interact(Player player, Block block) {
    player.closeInventory();
    call(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
  }

  /** A click on a slot of the open inventory; an item not held back is taken onto the cursor. */
  public void click(Player player, int slot) {
    InventoryView view = player.getOpenInventory();
    Inventory inventory = view.getTopInventory();
    InventoryClickEvent click = call(new InventoryClickEvent(view, inventory, slot, player));
    if (click.isCancelled()) {
      player.sendMessage("the click on slot " + slot + " was cancelled");
    } else if (inventory.getItem(slot) != null) {
      player.sendMessage("took " + inventory.getItem(slot));
      inventory.setItem(slot, null);
    }
  }

  /** Damage by an attacker (or null); at 0 health the player dies and respawns at the spawn. */
  public void damage(Player player, double amount, Player attacker) {
    EntityDamageEvent damage = attacker == null ? new EntityDamageEvent(player) : new EntityDamageByEntityEvent(attacker, player);
    if (call(damage).isCancelled()) {
      player.sendMessage("the damage was cancelled");
      return;
    }
    if (attacker != null) {
      player.lastDamager = attacker;
    }
    player.setHealth(Math.max(0, player.getHealth() - amount));
    if (player.getHealth() > 0) {
      return;
    }
    Player killer = player.getKiller();
    PlayerDeathEvent death = call(new PlayerDeathEvent(player, player.getName() + (killer == null ? " died" : " was slain by " + killer.getName())));
    if (death.getDeathMessage() != null) {
      print("[death] " + death.getDeathMessage());
    }
    player.getInventory().clear();
    player.closeInventory();
    player.setHealth(20);
    player.lastDamager = null;
    // Respawns at once; in Bukkit the respawn waits for the client.
    player.teleport(call(new PlayerRespawnEvent(player, worlds.get("world").getSpawnLocation())).getRespawnLocation());
  }

  public void ping() {
    ServerListPingEvent ping = call(new ServerListPingEvent("A stand-in server", 20));
    print("[ping] " + ping.getMotd() + " (max players " + ping.getMaxPlayers() + ")");
  }
}

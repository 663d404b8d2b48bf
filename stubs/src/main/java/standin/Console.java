// Stand-in for the server's console, written for this project's plug-in (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;

/**
 * The stand-in server's console: starts the server in the current folder with the jars in
 * plugins/ (options: --world NAME, more than once; --worldedit) and carries out the lines read
 * from standard input, until "stop" or the end of the input. The lines are listed in README.md.
 */
public class Console {

  private final Server server;

  public Console(Server server) {
    this.server = server;
  }

  public static void main(String[] args) throws Exception {
    List<String> worlds = new ArrayList<>();
    boolean worldEdit = false;
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("--world")) {
        worlds.add(args[++i]);
      } else if (args[i].equals("--worldedit")) {
        worldEdit = true;
      }
    }
    File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
    Server server = new Server(worlds, worldEdit, jars == null ? List.of() : List.of(jars));
    Console console = new Console(server);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    String line;
    while (!server.stopped && (line = in.readLine()) != null) {
      console.run(line);
    }
    server.shutdown();
    System.exit(0);
  }

  /** Carries out one console line; a line that can't be carried out says why. */
  public void run(String line) {
    String[] w = line.trim().split(" +");
    try {
      switch (w[0]) {
        case "" -> { }
        case "join" -> server.join(w[1], w.length > 2 && w[2].equals("op"));
        case "quit" -> server.quit(player(w[1]));
        case "move" -> server.move(player(w[1]), new Location(w.length > 5 ? server.getWorld(w[5]) : player(w[1]).getWorld(),
            Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
        case "place" -> server.place(player(w[1]), block(w), Material.valueOf(w[5]));
        case "break" -> server.breakBlock(player(w[1]), block(w));
        case "hold" -> player(w[1]).heldSlot = i(w[2]);
        case "click" -> server.interact(player(w[1]), block(w));
        case "use" -> server.interact(player(w[1]), null);
        case "slot" -> server.click(player(w[1]), i(w[2]));
        case "hit" -> server.damage(player(w[2]), Double.parseDouble(w[3]), player(w[1]));
        case "hurt" -> server.damage(player(w[1]), Double.parseDouble(w[2]), null);
        case "tick" -> server.tick(i(w[1]));
        case "ping" -> server.ping();
        case "show" -> show(player(w[1]));
        case "block" -> {
          World world = w.length > 4 ? server.getWorld(w[4]) : server.getWorlds().get(0);
          server.print("[block] " + world.getBlockAt(i(w[1]), i(w[2]), i(w[3])).getType());
        }
        default -> {
          int colon = line.indexOf(": ");
          if (w[0].endsWith(":") && colon > 0) {
            String text = line.substring(colon + 2);
            if (text.startsWith("/")) {
              server.dispatchCommand(player(w[0].substring(0, w[0].length() - 1)), text.substring(1));
            } else {
              server.chat(player(w[0].substring(0, w[0].length() - 1)), text);
            }
          } else {
            // Only lines that are neither one of the actions above nor "NAME: text" reach the
            // server as a console command, whereas a real server's console treats every line it
            // reads as a command.
            server.dispatchCommand(server.console, line);
          }
        }
      }
    } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
      server.print("Can't do \"" + line + "\": " + e);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static int i(String number) {
    return Integer.parseInt(number);
  }

  /** The block at X Y Z (words 2 to 4) in the world of the player named by word 1. */
  private Block block(String[] w) {
    return player(w[1]).getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4]));
  }

  private Player player(String name) {
    Player player = server.getPlayer(name);
    if (player == null) {
      throw new IllegalArgumentException(name + " is not online");
    }
    return player;
  }

  private void show(Player p) {
    server.print("[show " + p.getName() + "] " + p.getLocation() + ", " + p.getGameMode() + ", level " + p.getLevel()
        + ", health " + p.getHealth() + ", food " + p.getFoodLevel() + ", flight " + p.getAllowFlight() + ", list name " + p.getPlayerListName());
    server.print("[show " + p.getName() + "] inventory: " + p.getInventory());
    server.print("[show " + p.getName() + "] open: " + p.getOpenInventory().getTitle() + ": " + p.getOpenInventory().getTopInventory());
    server.print("[show " + p.getName() + "] sidebar: " + (p.getScoreboard() == null ? "none" : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR)));
    List<String> hidden = new ArrayList<>();
    server.getOnlinePlayers().stream().filter(other -> !p.canSee(other)).forEach(other -> hidden.add(other.getName()));
    server.print("[show " + p.getName() + "] hidden: " + hidden);
  }
}

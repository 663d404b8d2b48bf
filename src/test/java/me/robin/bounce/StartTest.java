/*
 * Checks the first start and the arena commands. A start writes a default config.yml and locs.yml
 * and creates the stats table; a database that can't be reached only prints a warning while the
 * lobby still runs; and the spawn commands store locations and answer bad arguments with their
 * usage. Files are read back with YamlConfiguration after the commands.
 */
package me.robin.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Job 1: the start, and job 2: the arena setup. */
class StartTest extends ServerTest {

  @Test
  void firstStartWritesDefaultsCreatesTableAndUsesThem() throws Exception {
    fresh(null);
    // Dropping the table makes the plug-in create it on this start.
    sql("DROP TABLE IF EXISTS stats");
    start();
    FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Bounce/config.yml"));
    assertEquals(60, config.getInt("Countdown.Lobby"));
    assertEquals("bounce123", config.getString("MySQL.password"));
    assertEquals(6, config.getStringList("Chests.Values").size());
    assertTrue(new File("plugins/Bounce/locs.yml").exists());
    // SHOW TABLES LIKE returns the table's name only when it exists.
    assertEquals("stats", sql("SHOW TABLES LIKE 'stats'"));
    assertContains(run("join Alice op", "Alice: /setlobby", "join Bob", "tick 1"),
        "» Alice has joined the game.", "You set the lobbyspawn successfully!", "The round starts in 60 seconds.");
    assertEquals("world", YamlConfiguration.loadConfiguration(new File("plugins/Bounce/locs.yml")).getString("lobby.world"));
    // Bob, a regular player, runs each command; any answer but Unknown command shows that it is
    // registered.
    for (String command : new String[] {"start", "setlobby", "setpvpspawn", "setjumpspawn", "setresetworld", "build", "fix", "stats"}) {
      assertTrue(!run("Bob: /" + command).contains("Unknown command"), command);
    }
  }

  @Test
  void unreachableDatabaseOnlyPrintsTheWarning() throws Exception {
    // Port 1 makes the connection fail.
    fresh("MySQL:\n  port: '1'\n");
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.out is captured while the server starts, and finally restores it even if start
    // throws.
    System.setOut(new PrintStream(printed, true));
    try {
      start();
    } finally {
      System.setOut(out);
    }
    assertContains(printed.toString(), "WARNING! Please setup the database in config.yml");
    assertContains(run("ping"), "Lobby (max players 16)");
  }

  @Test
  void arenaSetupStoresSpawnsAndAnswersMistakes() throws Exception {
    fresh(null);
    start();
    assertContains(run("join Alice op", "move Alice 20 64 3", "Alice: /setjumpspawn 2", "Alice: /setpvpspawn 4"),
        "You set the jumpspawn with ID 2 successfully", "You set the PvPSpawn with number 4 successfully");
    FileConfiguration locs = YamlConfiguration.loadConfiguration(new File("plugins/Bounce/locs.yml"));
    // Alice stands at z 3, so spawn 2 stores z 3.0; an ID above 3, such as 4, is accepted too.
    assertEquals(3.0, locs.getDouble("JumpSpawn.2.z"));
    assertEquals(20.0, locs.getDouble("PvPSpawn.4.x"));
    // IDs that aren't numbers and wrong argument counts each get their own message.
    assertContains(run("Alice: /setjumpspawn abc", "Alice: /setpvpspawn x", "Alice: /setjumpspawn", "Alice: /setpvpspawn 1 2", "Alice: /setlobby x"),
        "The ID has to be a number", "The ID has to be a number!", "[Bounce] /setjumpspawn <ID>", "[Bounce] /setpvpspawn <ID>", "[Bounce] /setlobby");
    // A player who isn't an op can't set spawns.
    assertTrue(!run("join Bob", "Bob: /setjumpspawn 1").contains("successfully"));
  }
}

package me.robin.bounce;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import standin.Console;

/**
 * Starts the stand-in server in the tests' server folder (target/server, the working directory)
 * with the plug-in's classes from target/classes, and plays console lines as a user types them.
 */
abstract class ServerTest {

  /** Short countdowns for a round. */
  static final String ROUND = "Countdown:\n  Lobby: 10\n  Jumping: 5\n  PvP: 30\n  Restarting: 5\n";
  /** An admin sets the lobby, jump spawns 1 to 3 and PvP spawns 1 to 3 and switches build mode on. */
  static final String[] ARENA = {"join Alice op", "Alice: /setlobby", "move Alice 10 64 0", "Alice: /setjumpspawn 1",
      "move Alice 20 64 0", "Alice: /setjumpspawn 2", "move Alice 30 64 0", "Alice: /setjumpspawn 3", "move Alice 0 64 50",
      "Alice: /setpvpspawn 1", "move Alice 5 64 50", "Alice: /setpvpspawn 2", "move Alice 10 64 50", "Alice: /setpvpspawn 3",
      "Alice: /build"};

  Server server;

  /** Empties the server folder and the stats table, and writes config.yml (null: none). */
  void fresh(String config) throws Exception {
    File dir = new File("").getAbsoluteFile();
    // cleanDirectory only runs when the working directory is target/server, so no other folder is
    // emptied.
    assertTrue(dir.getPath().endsWith("target" + File.separator + "server"));
    FileUtils.cleanDirectory(dir);
    if (config != null) {
      new File("plugins/Bounce").mkdirs();
      Files.writeString(new File("plugins/Bounce/config.yml").toPath(), config);
    }
    try {
      // The table does not exist before the plug-in's first start, so a failure here is ignored.
      sql("DELETE FROM stats");
    } catch (Exception tableNotMadeYet) {
    }
  }

  /** Starts the server in this folder; options as on the console: --world NAME, --worldedit. */
  void start(String... options) throws Exception {
    List<String> worlds = new ArrayList<>();
    for (int i = 0; i < options.length; i++) {
      if (options[i].equals("--world")) {
        // ++i takes the name after --world. A trailing --world with no name throws.
        worlds.add(options[++i]);
      }
    }
    // The plug-in's classes are loaded from target/classes, one level up from the working
    // directory.
    server = new Server(worlds, List.of(options).contains("--worldedit"), List.of(new File("../classes")));
  }

  /** Runs console lines and returns what they printed, a line each. */
  String run(String... lines) {
    // Only the log lines added by these console lines are returned.
    int from = server.log.size();
    Console console = new Console(server);
    for (String line : lines) {
      console.run(line);
    }
    return String.join("\n", server.log.subList(from, server.log.size()));
  }

  /** The ARENA, the build lines, build mode off, the players joining, the lobby and waiting countdowns. */
  String jumpPhase(String[] build, String... players) {
    List<String> lines = new ArrayList<>(List.of(ARENA));
    lines.addAll(List.of(build));
    // The second /build switches build mode off again after the build lines.
    lines.add("Alice: /build");
    lines.addAll(List.of(players));
    // 420 ticks (21 s) pass the 10-second lobby countdown of ROUND and the 10-second wait, leaving
    // the jump phase running.
    lines.add("tick 420");
    return run(lines.toArray(new String[0]));
  }

  static void assertContains(String output, String... expected) {
    for (String line : expected) {
      assertTrue(output.contains(line), () -> "missing \"" + line + "\" in:\n" + output);
    }
  }

  static void assertInOrder(String output, String... expected) {
    int at = 0;
    for (String line : expected) {
      // Each search starts at the previous match, not after it, so an expected line given twice
      // can match the same occurrence.
      at = output.indexOf(line, at);
      assertTrue(at >= 0, () -> "missing \"" + line + "\" in order in:\n" + output);
    }
  }

  /** The first column of the first row of a query on the stats database, or null. */
  static String sql(String statement) throws Exception {
    // These settings must match the database defaults the plug-in writes to config.yml.
    try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/bounce", "bounce", "bounce123")) {
      Statement st = con.createStatement();
      // execute returns false for statements that give no rows, and these return null.
      if (!st.execute(statement)) {
        return null;
      }
      ResultSet rs = st.getResultSet();
      return rs.next() ? rs.getString(1) : null;
    }
  }

  @AfterEach
  void stop() {
    // server is null when a test failed before start.
    if (server != null) {
      server.shutdown();
    }
  }
}

/*
 * Checks the stats kept per player UUID: /stats shows one's own from memory and others' from the
 * MySQL table, stats are loaded on join and saved on quit and at shutdown, and the K/D ratio is
 * printed with two decimals.
 */
package me.robin.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import me.robin.bounce.manager.Stats;

/** Job 14: /stats, and job 15: saving the stats. */
class StatsTest extends ServerTest {

  /**
   * A name-based MD5 UUID of "OfflinePlayer:" plus the name, so the inserted rows match the
   * players who join.
   */
  static String uuid(String name) {
    return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()).toString();
  }

  @Test
  void statsShowOwnFromMemoryAndOthersFromTheDatabase() throws Exception {
    fresh(ROUND);
    start();
    // Carol joins once before her row is written, so she has played before.
    run("join Carol", "quit Carol");
    sql("INSERT INTO stats (uuid, games, kills, deaths) VALUES ('" + uuid("Carol") + "', 7, 7, 3)");
    jumpPhase(new String[0], "join Bob");
    assertContains(run("Bob: /stats"), "[Bob] ########## Bob ##########", "Games: 1");
    // 7 kills over 3 deaths show as 2.33.
    assertContains(run("Bob: /stats Carol"), "########## Carol ##########", "Games: 7", "K/Dr: 2.33", "[Bob] ###########################");
    assertContains(run("Bob: /stats Nobody"), "[Bob] [Bounce] This player did not play before!");
  }

  @Test
  void statsAreLoadedOnJoinAndSavedOnQuitAndAtShutdown() throws Exception {
    fresh(ROUND);
    sql("INSERT INTO stats (uuid, wins) VALUES ('" + uuid("Bob") + "', 4)");
    start();
    jumpPhase(new String[0], "join Bob", "join Carol");
    run("quit Bob");
    // Quitting saves Bob's one game without losing the 4 wins loaded when he joined.
    assertEquals("4", sql("SELECT wins FROM stats WHERE uuid = '" + uuid("Bob") + "'"));
    assertEquals("1", sql("SELECT games FROM stats WHERE uuid = '" + uuid("Bob") + "'"));
    run("stop");
    assertEquals("1", sql("SELECT games FROM stats WHERE uuid = '" + uuid("Carol") + "'"));
  }

  @Test
  void killsPerDeathHaveTwoDecimalsAndNoDeathsShowZero() {
    assertContains(new Stats(0, 0, 7, 3, 0, 0).toString(), "K/Dr§8: §92.33");
    // With 0 deaths the ratio shows 0.0 instead of dividing by zero.
    assertContains(new Stats(0, 0, 5, 0, 0, 0).toString(), "K/Dr§8: §90.0");
  }
}

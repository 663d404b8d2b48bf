/*
 * Checks the admin tools and protections: /build toggling creative mode and the right to place and
 * break, the sidebar updated each second, /fix lifting a player with a cooldown, events cancelled
 * by phase and role, and /setresetworld backing up JumpWorld so that the next start restores it.
 * The cancelled helper fires an event through the plugin manager and reports whether a listener
 * cancelled it.
 */
package me.robin.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

/** Job 3: build mode, job 13: the scoreboard, job 16: /fix, job 17: protections, job 18: the world reset. */
class ToolsTest extends ServerTest {

  @Test
  void buildModeTogglesCreativeAndTheRightToBuild() throws Exception {
    fresh(null);
    start();
    // Without build mode, both a regular player and an op are stopped from placing and breaking.
    assertContains(run("join Alice op", "join Bob", "place Bob 1 64 1 STONE", "break Alice 0 63 0"), "[Bob] placing was cancelled", "[Alice] breaking was cancelled");
    // The first /build lets the op place and switches her to creative; the second /build reverses
    // both.
    assertContains(run("Alice: /build", "place Alice 1 64 1 STONE", "block 1 64 1", "show Alice"), "You are able to build!", "[block] STONE", "CREATIVE");
    assertContains(run("Alice: /build", "break Alice 1 64 1", "show Alice"), "You are no longer able to build!", "breaking was cancelled", "SURVIVAL");
  }

  @Test
  void theSidebarShowsPhaseTimeAliveCountAndStateEverySecond() throws Exception {
    fresh(ROUND);
    start();
    // The title holds the countdown as mm:ss, 00:10 from Lobby 10; lines of one, two and three
    // spaces keep the separator lines distinct.
    assertContains(run("join Alice", "show Alice"), "sidebar: BOUNCE 00:10 | ' ' | 'Players:' | '1' | '  ' | 'State:' | 'LOBBY' | '   '");
    // 41 ticks after Bob's join two seconds have passed, so 10 becomes 00:08.
    assertContains(run("join Bob", "tick 41", "show Bob"), "sidebar: BOUNCE 00:08 | ' ' | 'Players:' | '2'");
    Player bob = server.getPlayer("Bob");
    Scoreboard board = bob.getScoreboard();
    run("quit Bob", "tick 40");
    // The same scoreboard object after the quit shows that the player who left no longer gets a
    // new board.
    assertSame(board, bob.getScoreboard(), "a player who left is no longer updated");
  }

  @Test
  void fixLiftsHalfABlockAndWaitsThreeSeconds() throws Exception {
    fresh(null);
    start();
    // Right after /fix the player is hidden from others.
    assertContains(run("join Alice", "join Bob", "Alice: /fix", "show Bob"), "You were fixed!", "[show Bob] hidden: [Alice]");
    // Two ticks later Alice stands half a block higher, 100.0 to 100.5, and is visible again; a
    // second /fix during the wait is refused.
    assertContains(run("tick 2", "show Alice", "show Bob", "Alice: /fix"), "[show Alice] world 0.0 100.5 0.0", "[show Bob] hidden: []",
        "Please wait a moment to fix yourself again...");
    // After 60 ticks, three seconds, /fix works again and lifts her to 101.0.
    assertContains(run("tick 60", "Alice: /fix", "show Alice"), "world 0.0 101.0 0.0");
  }

  boolean cancelled(Event event) {
    Bukkit.getPluginManager().callEvent(event);
    return event.isCancelled();
  }

  @Test
  void worldEventsAreCancelledAndOnlyAlivePlayersInPlayMayEatDropPickAndInteract() throws Exception {
    fresh(ROUND);
    start();
    run("join Alice op");
    Player alice = server.getPlayer("Alice");
    // Weather changes, burning blocks and entity spawns are cancelled already in the lobby.
    assertTrue(cancelled(new WeatherChangeEvent()) && cancelled(new BlockBurnEvent(alice.getLocation().getBlock()))
        && cancelled(new EntitySpawnEvent()));
    // In the lobby players can't drop, pick up or lose food.
    assertTrue(cancelled(new PlayerDropItemEvent(alice)) && cancelled(new PlayerPickupItemEvent(alice)) && cancelled(new FoodLevelChangeEvent(alice)));
    jumpPhase(new String[0], "join Bob");
    Player bob = server.getPlayer("Bob");
    // In the jump phase an alive player may drop, pick up and interact, but food still doesn't
    // drop.
    assertFalse(cancelled(new PlayerDropItemEvent(bob)) || cancelled(new PlayerPickupItemEvent(bob)) || cancelled(new PlayerInteractEvent(bob, Action.LEFT_CLICK_AIR, null)));
    assertTrue(cancelled(new FoodLevelChangeEvent(bob)));
    run("tick 300");
    // 300 ticks later, in PvP, hunger applies.
    assertFalse(cancelled(new FoodLevelChangeEvent(bob)));
    // Dave joins as a non-op during the round and becomes a spectator, for whom eating, dropping
    // and interacting are all cancelled.
    Player dave = server.join("Dave", false);
    assertTrue(cancelled(new FoodLevelChangeEvent(dave)) && cancelled(new PlayerDropItemEvent(dave)) && cancelled(new PlayerInteractEvent(dave, Action.LEFT_CLICK_AIR, null)));
  }

  @Test
  void setResetWorldBacksUpJumpWorldWhichTheNextStartRestores() throws Exception {
    fresh(null);
    start("--world", "JumpWorld");
    // Only the world named JumpWorld can be backed up, and Alice is still in the default world.
    assertContains(run("join Alice op", "Alice: /setresetworld"), "The WorldReset can only take place in the world 'JumpWorld'...");
    assertContains(run("Alice: /build", "move Alice 0 64 0 JumpWorld", "place Alice 1 64 1 STONE", "join Bob", "Alice: /setresetworld"),
        "[kick] Alice: The resetworld is going to set. Please reconnect.", "[kick] Bob: The resetworld is going to set.");
    // The backup folder holds the world's block file.
    assertTrue(new File("plugins/Bounce/backup_world/blocks.txt").exists());
    assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/Bounce/config.yml")).getBoolean("WorldReset"));
    server.shutdown();
    start("--world", "JumpWorld");
    // Alice breaks the stone, and stop ends the server.
    run("join Alice op", "Alice: /build", "move Alice 0 64 0 JumpWorld", "break Alice 1 64 1", "stop");
    start("--world", "JumpWorld");
    // The third start restores the backup, so the stone placed before it was taken is back.
    assertEquals("[block] STONE", run("block 1 64 1 JumpWorld"));
  }
}

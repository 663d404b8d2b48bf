/*
 * Plays one round with the countdowns from config.yml (15 seconds of lobby, 61 of jumping, 30 of
 * PvP and 10 of restarting) and checks the announcements in order up to the server stopping. Tick
 * counts are seconds times 20, plus a tick or two so that the last message of each phase is
 * printed.
 */
package me.robin.bounce;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 6: a whole round with the countdowns from config.yml. */
class RoundTest extends ServerTest {

  @Test
  void aRoundRunsThroughEveryPhaseToTheRestart() throws Exception {
    fresh("Countdown:\n  Lobby: 15\n  Jumping: 61\n  PvP: 30\n  Restarting: 10\n");
    start();
    run(ARENA);
    assertContains(run("Alice: /build", "join Bob", "tick 1", "show Bob"), "The round starts in 15 seconds.", "level 15");
    // During the waiting countdown players are frozen: Bob is still at his jump spawn after the
    // move.
    assertInOrder(run("tick 301", "show Bob", "move Bob 25 64 0", "show Bob"), "The round starts in 5 seconds.", "The round starts in one second.",
        "You were teleported. The game starts now.", "The game starts in 10 seconds.", "[show Bob] world 20.0 64.0 0.0", "[show Bob] world 20.0 64.0 0.0");
    assertInOrder(run("tick 200", "show Bob", "Bob: /stats", "ping"), "The game starts in 1 seconds.", "The JumpPart has begun!", "[Bob title] JUMP",
        "inventory: 0=REDSTONE x1 'Respawner'", "Games: 1", "[ping] Ingame");
    // 1221 ticks are the 61 seconds of jumping, 1220 ticks, plus one.
    String jump = run("tick 1221");
    assertInOrder(jump, "The JumpPart ends in 1 minutes.", "The JumpPart ends in 30 seconds.", "The JumpPart ends in 1 seconds.",
        "You will teleport in a few seconds!");
    assertFalse(jump.contains("PvPPart"));
    // In PvP Bob stands at PvP spawn 2 with an empty inventory.
    assertInOrder(run("tick 200", "show Bob"), "The PvPPart has begun!", "[Bob title] PvP", "[show Bob] world 5.0 64.0 50.0", "inventory: \n");
    assertInOrder(run("tick 602", "ping"), "There is no winner...", "The server restarts in 10 seconds.", "Restarting...");
    assertInOrder(run("tick 300"), "The server restarts in one second.", "[kick] Alice: The Server is restarting!", "[kick] Bob: The Server is restarting!");
    assertTrue(server.stopped);
  }
}

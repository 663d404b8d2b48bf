/*
 * Checks the lobby through console lines: join and quit messages, the countdown that needs two
 * players, the full lobby that lets ops kick a regular player, and /start, which only an op can
 * use and which cuts a running countdown to five seconds.
 */
package me.robin.bounce;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** Job 4: the lobby, and job 5: /start. */
class LobbyTest extends ServerTest {

  @Test
  void joinsStartTheCountdownAndALeaveStopsIt() throws Exception {
    fresh(null);
    start();
    // With one player no countdown starts, and without a set lobby the player joins at the default
    // spawn with level 0.
    assertContains(run("join Alice", "show Alice", "tick 40"), "» Alice has joined the game.", "world 0.0 100.0 0.0", "level 0");
    // 21 ticks after the second join, the level shows the seconds left, 59 of 60.
    assertContains(run("join Bob", "tick 21", "show Bob"), "The round starts in 60 seconds.", "level 59");
    assertContains(run("quit Bob"), "« Bob has left the game.", "The countdown was reset because there are not enough players!");
    // 400 ticks, 20 seconds, without a countdown message show that it stays stopped.
    assertFalse(run("tick 400").contains("The round starts"));
    assertContains(run("ping"), "[ping] Lobby (max players 16)");
  }

  @Test
  void aFullLobbyRefusesPlayersButLetsJoinfullPlayersKickThem() throws Exception {
    fresh("Players:\n  MaxPlayers: 2\n");
    start();
    assertContains(run("join Bob", "join Carol", "join Frank"),
        "[kick] Frank: The server is full! Just Staffmember, YouTuber and VIPs can join now!");
    String staff = run("join Alice op");
    // Bob, the first regular player to join, is kicked, and Carol stays.
    assertContains(staff, "[kick] Bob: You were kicked to allow a Staffmember, YouTuber or VIP-Player", "» Alice has joined the game.");
    assertFalse(staff.contains("[kick] Carol"));
    assertContains(run("join Dave op"), "[kick] Carol: You were kicked", "» Dave has joined the game.");
    // Both slots are now held by ops, so nobody can be kicked and Erin is refused.
    assertContains(run("join Erin op"), "[kick] Erin: There is no player to kick!");
    assertContains(run("ping"), "(max players 2)");
  }

  @Test
  void startCutsTheCountdownToFiveSeconds() throws Exception {
    fresh(null);
    start();
    // /start is refused while no countdown runs, even for an op.
    assertContains(run("join Alice op", "Alice: /start"), "[Alice] You can´t use that command now.");
    assertContains(run("join Bob", "Bob: /start"), "[Bob] [Bounce] You do not have enough permissions!");
    assertContains(run("join Carol op", "tick 21", "Alice: /start", "tick 20"), "[Alice] [Bounce] You reduced the countdown!",
        "[Carol] [Bounce] The countdown was reduced by Alice", "The round starts in 5 seconds.");
    // /start from the console after the cut is refused.
    assertContains(run("start"), "[console] You can´t use that command now.");
  }
}

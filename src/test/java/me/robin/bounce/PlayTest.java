/*
 * Plays rounds through PvP and checks deaths and what follows them: damage blocked before PvP,
 * kills that hide the dead and give them the teleporter, the last player alive winning, late
 * joiners as spectators, and chat split between players and spectators. jumpPhase leaves the round
 * in its 5-second jump phase, and 300 more ticks bring it into PvP.
 */
package me.robin.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** Job 10: PvP and winning, job 11: spectators, and job 12: chat. */
class PlayTest extends ServerTest {

  @Test
  void pvpKillsHideTheDeadAndTheLastOneWins() throws Exception {
    fresh(ROUND);
    start();
    jumpPhase(new String[0], "join Bob", "join Carol");
    // Damage before PvP is cancelled.
    assertContains(run("hit Bob Carol 5"), "[Carol] the damage was cancelled");
    run("tick 300");
    // 19 and then 1 damage take Carol from 20 health to zero; the dead are hidden from the living
    // and keep only the compass.
    assertContains(run("hit Bob Carol 19", "hit Bob Carol 1", "show Alice", "show Carol", "Carol: /stats"), "[death] [Bounce] Carol was killed by Bob",
        "[show Alice] hidden: [Carol]", "[show Carol] inventory: 0=COMPASS x1 'Teleporter'", "Deaths: 1");
    // A dead player can't hurt the living.
    assertContains(run("hit Carol Alice 5"), "[Alice] the damage was cancelled");
    String win = run("hit Bob Alice 20", "tick 2", "show Bob", "Bob: /stats");
    // Bob, the last one alive, wins with two kills, Carol and Alice.
    assertContains(win, "The Player Bob has won the game!", "[Bob title] Bob has won the game!", "flight true", "Wins: 1", "Kills: 2");
    assertContains(run("tick 20"), "The server restarts in 4 seconds.");
  }

  @Test
  void quittingOrDyingWithoutAKillerDuringTheRoundCountsAsOut() throws Exception {
    fresh(ROUND);
    start();
    jumpPhase(new String[0], "join Bob", "join Carol");
    // A quit during the round is announced as a death, and the alive count drops from 3 to 2.
    assertContains(run("quit Carol", "tick 20", "show Bob"), "« Carol died.", "'Players:' | '2'");
    // Damage without an attacker also counts as a death; Bob is left alone and wins.
    assertContains(run("tick 300", "hurt Alice 20", "tick 2"), "[death] [Bounce] Alice died.", "The Player Bob has won the game!");
  }

  @Test
  void spectatorsAreHiddenAndTeleportToAlivePlayers() throws Exception {
    fresh(ROUND);
    start();
    jumpPhase(new String[0], "join Bob");
    // Joining after the start makes Dave a spectator, hidden from the players.
    assertContains(run("join Dave", "show Bob", "show Dave"), "You´re now spectating!", "[show Bob] hidden: [Dave]", "[show Dave] inventory: 0=COMPASS x1 'Teleporter'");
    assertEquals("§7§oDave", server.getPlayer("Dave").getPlayerListName());
    // The teleporter lists the alive players' heads in slot order; slot 1 is Bob, who stands at
    // jump spawn 2.
    assertContains(run("use Dave", "slot Dave 1", "show Dave"), "[Dave opens] Teleporter: 0=PLAYER_HEAD x1 'Alice', 1=PLAYER_HEAD x1 'Bob'",
        "You´re now spectating Bob", "[show Dave] world 20.0 64.0 0.0");
    // After Alice quits, her head in slot 0 refuses the teleport.
    assertContains(run("quit Alice", "slot Dave 0"), "[Dave] That player is already dead!");
  }

  @Test
  void spectatorsChatAmongThemselvesAndEveryoneChatsAtTheRestart() throws Exception {
    fresh(ROUND);
    start();
    assertContains(jumpPhase(new String[] {"Alice: hello"}, "join Bob", "join Carol"), "[chat] Alice: hello");
    String spectator = run("join Dave", "Dave: psst", "Bob: hi 100%");
    // A spectator's message reaches only spectators, with an [X] prefix; a player's message
    // containing % is printed as typed.
    assertContains(spectator, "[Dave] [X] Dave: psst", "[chat] Bob: hi 100%");
    assertFalse(spectator.contains("[Bob] [X]") || spectator.contains("[chat] Dave"));
    // With one player left the round ends, and a spectator's message then reaches everyone.
    assertContains(run("quit Carol", "quit Alice", "Dave: gg 100%"), "[chat] Dave: gg 100%");
  }
}

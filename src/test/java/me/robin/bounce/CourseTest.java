/*
 * Plays jump rounds through console lines and checks the course: checkpoint blocks, falls into
 * water or below the world, the respawner and its cooldown, the goal, schematic parts pasted per
 * checkpoint, chests, and the range of rndInt. Most tests call fresh, then start, then jumpPhase,
 * which sets up the arena, places the build lines in build mode and waits 420 ticks so that the
 * round is in its jump phase before any move is checked. An Events listener records the names of
 * fired events so that their order can be compared.
 */
package me.robin.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import me.robin.bounce.main.Utils;

/** Job 7: the jump course, job 8: schematic parts, and job 9: chests. */
class CourseTest extends ServerTest {

  /** Records the names of the events the plug-in fires. */
  public static class Events implements Listener {

    /**
     * Simple class names in firing order; the first test keeps only the two course events from
     * this list.
     */
    final List<String> names = new ArrayList<>();

    @EventHandler
    public void on(Event event) {
      names.add(event.getClass().getSimpleName());
    }
  }

  @Test
  void checkpointsWaterFallRespawnerAndGoal() throws Exception {
    // Jumping is raised from 5 to 60 seconds so that the jump phase outlasts every move and tick
    // in this test.
    fresh(ROUND.replace("Jumping: 5", "Jumping: 60"));
    start();
    Events events = new Events();
    // The listener is registered before jumpPhase, so the finish and goal events fired later are
    // captured.
    Bukkit.getPluginManager().registerEvents(events, null);
    // The gold block at z 3 is a checkpoint, the water at z 6 sends a player back, and the diamond
    // block at z 9 is the goal; the second diamond at x 10 gives Alice a goal of her own.
    jumpPhase(new String[] {"place Alice 20 63 3 GOLD_BLOCK", "place Alice 20 63 6 WATER", "place Alice 20 63 9 DIAMOND_BLOCK",
        "place Alice 10 63 9 DIAMOND_BLOCK"}, "join Bob");
    // Once reached, the gold checkpoint turns into an emerald block, and /stats counts one
    // finished part.
    assertContains(run("move Bob 20 64 3", "move Bob 20 64 3", "block 20 63 3", "Bob: /stats"),
        "[Bob] [Bounce] You reached a checkpoint!", "[block] EMERALD_BLOCK", "Finished parts: 1");
    // Stepping into water returns Bob to his last checkpoint at z 3, not to his spawn at z 0.
    assertContains(run("move Bob 20 64 6", "move Bob 20 64 6", "show Bob"), "[show Bob] world 20.0 64.0 3.0");
    // Falling below the world at y -1 takes him to the same checkpoint.
    assertContains(run("move Bob 20 -1 6", "move Bob 20 -1 6", "show Bob"), "[show Bob] world 20.0 64.0 3.0");
    assertContains(run("move Bob 25 64 3", "use Bob", "show Bob"), "You´re now at your last checkpoint!", "[show Bob] world 20.0 64.0 3.0");
    // A second use straight away is refused with a three-second wait, and a click on the item's
    // slot is cancelled.
    assertContains(run("use Bob", "slot Bob 0"), "You have to wait 3 seconds before using that item again...", "the click on slot 0 was cancelled");
    // 60 ticks are three seconds at 20 ticks a second, so the cooldown has passed.
    assertContains(run("tick 60", "use Bob"), "You´re now at your last checkpoint!");
    assertContains(run("move Bob 20 64 9", "move Bob 20 64 9", "Bob: /stats", "tick 20"),
        "The Player Bob reached the goal!", "Reached goals: 1", "You will teleport in a few seconds!");
    // After Bob has reached the goal, Alice standing on her diamond is not announced.
    assertFalse(run("move Alice 10 64 9", "move Alice 10 64 9").contains("reached the goal"));
    // One finished part and one goal, so exactly these two events, in this order.
    assertEquals(List.of("PlayerFinishPartEvent", "PlayerReachGoalEvent"), events.names.stream().filter(n -> n.startsWith("PlayerFinish") || n.startsWith("PlayerReach")).toList());
  }

  @Test
  @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
  void schematicPartsArePastedAtStartAndCheckpointsThenTheGoal() throws Exception {
    fresh(ROUND.replace("Jumping: 5", "Jumping: 60"));
    new File("plugins/Bounce/schematics/parts").mkdirs();
    new File("plugins/Bounce/schematics/goals").mkdirs();
    // Each schematic is a text line of offset and material; the checks at x 21 and x 11 show that
    // offset 1 0 0 puts the block one east of the paste point.
    for (String part : new String[] {"DIRT", "SAND", "GLASS"}) {
      Files.writeString(new File("plugins/Bounce/schematics/parts/" + part + ".schem").toPath(), "1 0 0 " + part + "\n");
    }
    Files.writeString(new File("plugins/Bounce/schematics/goals/goal.schem").toPath(), "1 0 0 DIAMOND_BLOCK\n2 0 0 AIR\n");
    // --worldedit gives the server WorldEdit, so the plug-in pastes the schematics.
    start("--worldedit");
    jumpPhase(new String[] {"place Alice 20 63 3 GOLD_BLOCK", "place Alice 20 63 6 GOLD_BLOCK", "place Alice 20 63 9 GOLD_BLOCK",
        "place Alice 10 63 3 GOLD_BLOCK", "place Alice 22 64 9 STONE"}, "join Bob");
    // substring(8) drops the eight characters of "[block] " and leaves the material name.
    String first = run("block 21 64 0").substring(8);
    // The part pasted at the start goes to every jump spawn, so spawn 1 at x 10 gets the same
    // material as spawn 2 at x 20.
    assertContains(run("block 11 64 0"), first);
    run("move Bob 20 64 3", "move Bob 20 64 3", "move Alice 10 64 3", "move Alice 10 64 3");
    String second = run("block 21 64 3").substring(8);
    assertContains(run("block 11 64 3"), second);
    run("move Bob 20 64 6", "move Bob 20 64 6");
    String third = run("block 21 64 6").substring(8);
    // The three parts must be three different schematics, so no part repeats within a round.
    assertEquals(3, List.of(first, second, third).stream().distinct().filter(List.of("DIRT", "SAND", "GLASS")::contains).count());
    // The goal is pasted at the last checkpoint; the air entry at x 22 leaves Alice's stone in
    // place.
    assertContains(run("move Bob 20 64 9", "move Bob 20 64 9", "block 21 64 9", "block 22 64 9"), "[block] DIAMOND_BLOCK", "[block] STONE");
  }

  @Test
  void chestsOpenOnlyInPlayAndKeepTheirItems() throws Exception {
    fresh(ROUND);
    start();
    run(ARENA);
    // The note block serves as the chest; in the lobby a click on it opens nothing.
    assertFalse(run("place Alice 22 64 0 NOTE_BLOCK", "Alice: /build", "join Bob", "hold Bob 5", "click Bob 22 64 0").contains("opens] Chest"));
    // After 420 ticks the round is running, so Carol, who joins late, becomes a spectator.
    run("tick 420", "join Carol", "hold Bob 5");
    String chest = run("click Bob 22 64 0");
    assertContains(chest, "[Bob opens] Chest: ");
    String[] lines = chest.split("\n");
    // The last printed line is the chest's item list; it is the same on a second opening, so the
    // contents are kept.
    assertContains(run("click Bob 22 64 0"), lines[lines.length - 1]);
    // A spectator can't open the chest.
    assertFalse(run("click Carol 22 64 0").contains("opens] Chest"));
  }

  @Test
  void randomNumbersIncludeBothEnds() {
    Set<Integer> drawn = new TreeSet<>();
    // With 500 draws of three values, the chance that either end never comes up is about 2 ×
    // (2/3)^500, close to zero.
    for (int i = 0; i < 500; i++) {
      drawn.add(Utils.rndInt(0, 2));
    }
    assertEquals(Set.of(0, 1, 2), drawn);
  }
}

/*
 * Each join draws the joining player's sidebar and, if no refresh task is queued, schedules one
 * that redraws the sidebar for everyone online. setScoreboard takes the remaining time of the
 * current state, prints it as minutes and seconds after the configured title and fills the lines
 * from config. Because each redraw reads the countdown again, the shown time follows the running
 * countdown.
 */
package me.robin.bounce.listener;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.robin.bounce.countdowns.Countdown;
import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Rebuilds every online player's sidebar every second, showing the remaining time of the current phase.
 */
public class ScoreboardListener implements Listener{

	/**
	 * Id of the refresh task, checked on each join so a second task is not queued.
	 */
	int sched;
	int cd;
	String cds;
	
	@EventHandler
	public void onJoin (PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		setScoreboard(p);
		
		// Only one repeating task is queued at a time, and it updates every online player.
		if(!Bukkit.getScheduler().isQueued(sched)) {
			// A 20-tick delay and period give the first refresh after one second and one every
			// second after that.
			sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bounce.main, new Runnable() {			

				@Override
				public void run() {
					for(Player all : Bukkit.getOnlinePlayers()) {
						setScoreboard(all);
					}
				}

			}, 20, 20);
		}
	}
	
	@SuppressWarnings("deprecation")
	public void setScoreboard(Player p) {
		
		ScoreboardManager sm = Bukkit.getServer().getScoreboardManager();
        // A new board on every call replaces the player's previous one, so no stale entries
        // remain.
        Scoreboard board = sm.getNewScoreboard();
        Objective objective = board.registerNewObjective("sidebar", "dummy");
        
		// States other than LOBBY, JUMPING and INGAME show 00:00.
		if(Bounce.state == Gamestate.LOBBY) {
			cd = Bounce.cd.lobby;
        } else if(Bounce.state == Gamestate.JUMPING) {
			cd = Countdown.jumping;
		} else if(Bounce.state == Gamestate.INGAME) {
			cd = Bounce.cd.ingame;
		} else {
			cd = 0;
		}

		// The seconds become milliseconds and are printed as mm:ss, so 75 gives 01:15 in a time
		// zone offset by whole hours.
		Date date = new Date(cd*1000);
		String time = new SimpleDateFormat("mm:ss").format(date);
        
        objective.setDisplayName(Bounce.main.getConfig().getString("Scoreboard.Title").replace("&", "§") + time);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        
	       // Blank lines need distinct entry names, hence one to seven spaces.
	       Score l1 = objective.getScore(" ");
	       // %state% becomes the current game state and %alive% the number of participants; a
	       // literal none becomes spaces, so a config line can be left blank.
	       Score l2 = objective.getScore(Bounce.main.getConfig().getString("Scoreboard.Line2").replace("&", "§").replace("%state%", Bounce.state.toString()).replace("%alive%", Integer.toString(Bounce.alive.size())).replace("none", "    "));
	       Score l3 = objective.getScore(Bounce.main.getConfig().getString("Scoreboard.Line3").replace("&", "§").replace("%state%", Bounce.state.toString()).replace("%alive%", Integer.toString(Bounce.alive.size())).replace("none", "       "));
	       Score l4 = objective.getScore("  ");
	       Score l5 = objective.getScore(Bounce.main.getConfig().getString("Scoreboard.Line5").replace("&", "§").replace("%state%", Bounce.state.toString()).replace("%alive%", Integer.toString(Bounce.alive.size())).replace("none", "     "));
	       Score l6 = objective.getScore(Bounce.main.getConfig().getString("Scoreboard.Line6").replace("&", "§").replace("%state%", Bounce.state.toString()).replace("%alive%", Integer.toString(Bounce.alive.size())).replace("none", "      "));
	       Score l7 = objective.getScore("   ");
	       
	       // The sidebar sorts entries by score, highest first, so scores 7 down to 1 keep l1 on
	       // top and l7 at the bottom.
	       l1.setScore(7); 
	       l2.setScore(6);
	       l3.setScore(5);
	       l4.setScore(4);
	       l5.setScore(3);
	       l6.setScore(2);
	       l7.setScore(1);
	      
	       p.setScoreboard(board);
	}
}

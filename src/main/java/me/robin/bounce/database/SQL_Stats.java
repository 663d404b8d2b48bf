/*
 * Reads and writes one row per player in the stats table through Bounce.mysql, building each
 * statement by string concatenation keyed by the player's UUID. playerExists is the gate for the
 * writers: setStatsByUUID and createPlayer insert a row only when none is found, and setInt writes
 * only when one is. getStatsByUUID returns all-zero Stats when no row comes back or the read
 * throws.
 */
package me.robin.bounce.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.manager.Stats;

public class SQL_Stats {

	public static boolean playerExists(UUID uuid) {
		try {
			// An empty result and a thrown SQLException both come out as false, so a failed query
			// looks the same as a missing row.
			ResultSet rs = Bounce.mysql.query("SELECT uuid FROM stats WHERE uuid='" + uuid.toString() + "' LIMIT 1");
			if(rs.next()) {
				if(rs.getString("uuid") != null)
					return true;
				return false;
			} else
				return false;
		} catch (SQLException e) {
			return false;
		}	
	}

	public static Stats getStatsByUUID(UUID uuid) {
		ResultSet rs = Bounce.mysql.query("SELECT * FROM stats WHERE UUID='" + uuid.toString() + "' LIMIT 1");
		try {
			if(rs != null && rs.next()) {
				int games = rs.getInt("games");
				int wins = rs.getInt("wins");
				int kills = rs.getInt("kills");
				int deaths = rs.getInt("deaths");
				int finishedParts = rs.getInt("finishedParts");
				int reachedGoals = rs.getInt("reachedGoals");
				System.out.println(uuid + ": " + games + wins + kills + deaths + finishedParts + reachedGoals);
				return new Stats(games, wins, kills, deaths, finishedParts, reachedGoals);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return new Stats(0, 0, 0, 0, 0, 0);
	}
	
    public static boolean setStatsByUUID(UUID uuid, Stats stats) {
	   
    	// The row is inserted first so the UPDATE below has a row to change; the method returns
    	// true whatever the update does.
    	if(!playerExists(uuid))
  		    createPlayer(uuid);

        Bounce.mysql.update("UPDATE stats SET " + "games='" + stats.getGames() + "'," + "wins='" + stats.getWins() + "'," + "kills='" + stats.getKills() + "'," + "deaths='" + stats.getDeaths() + "'," + "finishedParts='" + stats.getFinishedParts() + "'," + "reachedGoals='" + stats.getReachedGoals() + "'" + " WHERE uuid='" + uuid + "'");
        return true;
    }

	public static boolean createPlayer(UUID uuid) {		
		if(!playerExists(uuid)) {
			Bounce.mysql.update("INSERT INTO stats (uuid) VALUES ('" + uuid.toString() + "')");
		}
		// Returns true both when a row was inserted and when one already existed.
		return true;
	}
	
	
	/**
	 * The column name is used exactly as given; returns false and writes nothing when the player
	 * has no row.
	 */
	public static boolean setInt(UUID uuid, String column, int value) {
		if(playerExists(uuid)) {
			Bounce.mysql.update("UPDATE stats SET " + column + "='" + value + "' WHERE uuid='" + uuid + "'");
			return true;
		} else {
			return false;
		}
	}
	
	
	
}

/*
 * Holds one player's six running counters: games, wins, kills, deaths, finished parts and reached
 * goals. Setters overwrite a counter and add methods increase it, while toString renders all six
 * as a multi-line chat block with a derived kill/death ratio.
 */
package me.robin.bounce.manager;

public class Stats {

    private int games;
    private int wins;
    private int kills;
    private int deaths;
    private int finishedParts;
    private int reachedGoals;

    public Stats(int games, int wins, int kills, int deaths, int finishedParts, int reachedGoals) {
        this.games = games;
        this.wins = wins;
        this.kills = kills;
        this.deaths = deaths;
        this.finishedParts = finishedParts;
        this.reachedGoals = reachedGoals;
    }

    public int getGames() {
        return games;
    }

    public void setGames(int games) {
        this.games = games;
    }

    public int getWins() {
        return wins;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public int getKills() {
        return kills;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    public int getDeaths() {
        return deaths;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public int getFinishedParts() {
        return finishedParts;
    }

    public void setFinishedParts(int finishedParts) {
        this.finishedParts = finishedParts;
    }

    public int getReachedGoals() {
        return reachedGoals;
    }

    public void setReachedGoals(int reachedGoals) {
        this.reachedGoals = reachedGoals;
    }

    /**
     * Adds the delta with plain int arithmetic, so a negative delta lowers the counter and a sum
     * past Integer.MAX_VALUE wraps negative; the other add methods behave the same way.
     */
    public void addGames(int games) {
        this.games = this.games+games;
    }

    public void addWins(int wins) {
        this.wins = this.wins+wins;
    }

    public void addKills(int kills) {
        this.kills = this.kills+kills;
    }

    public void addDeaths(int deaths) {
        this.deaths = this.deaths+deaths;
    }

    public void addFinishedParts(int finishedParts) {
        this.finishedParts = this.finishedParts+finishedParts;
    }

    public void addReachedGoals(int reachedGoals) {
        this.reachedGoals = this.reachedGoals+reachedGoals;
    }

    @Override
    public String toString() {
        // The ratio stays 0 when deaths is zero, which avoids dividing by zero.
        float kd = 0;
        if(deaths != 0) {
            // The division is done in float, then scaled and rounded to two decimals: kills 7 and
            // deaths 3 give 2.333, times 100 is 233.33, rounded to 233, divided by 100 is 2.33.
            kd = (float) Math.round((float) kills / deaths*100)/100;
        }
        // Each line is a label, a separator and a value, each preceded by a section-sign
        // formatting code, and there is no newline after the last line.
        return "\u00a77Games" + "\u00a78: " + "\u00a79" + games + "\n" +
                "\u00a77Wins" + "\u00a78: " +"\u00a79" + wins + "\n" +
                "\u00a77Kills" + "\u00a78: " + "\u00a79" + kills + "\n" +
                "\u00a77Deaths" + "\u00a78: " + "\u00a79" + deaths + "\n" +
                "\u00a77K/Dr" + "\u00a78: " + "\u00a79" + kd + "\n" +
                "\u00a77Finished parts" + "\u00a78: " + "\u00a79" +finishedParts + "\n" +
                "\u00a77Reached goals" + "\u00a78: " + "\u00a79" + reachedGoals;
    }

}

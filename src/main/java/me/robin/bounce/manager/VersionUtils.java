/*
 * Compares the server's Minecraft version with a named one by their positions in a fixed,
 * oldest-first list, and sends titles to players.
 */
package me.robin.bounce.manager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VersionUtils {

    public static String[] versions = {"1.8", "1.9", "1.10", "1.11", "1.12", "1.13", "1.14", "1.15"};

    public static boolean isServerNewerThan(String version) {
        // The comparison is strict, so equal versions give false, and a server version missing
        // from the list gets -1, which is never newer. For example, MC: 1.15.2 has index 7 and
        // 1.12 has index 4, so the result is true.
        if(getVersionHeight(Bukkit.getVersion()) > getVersionHeight(version)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Exact, case-insensitive match, or the version in a server's "(MC: 1.15.2)" text; returns -1
     * when the string is absent.
     */
    private static int getVersionHeight(String version) {
        int height = 0;
        for(String v : versions) {
            if(version.equalsIgnoreCase(v) || version.contains("MC: " + v + ".") || version.contains("MC: " + v + ")")) {
                return height;
            } else {
                ++height;
            }
        }
        return -1;
    }

    public static void sendTitle(Player player, String title) {
        // The subtitle is empty, and fade-in, stay and fade-out are given in ticks.
        player.sendTitle(title, "", 10, 70, 20);
    }

}

/*
 * Represents one schematic file as a named part of type NORMAL or GOAL and keeps every part in a
 * shared static registry that Schematic.listSchems fills. Callers pick parts by type, at random or
 * as filtered lists, and paste them through Schematic.
 */
package me.robin.bounce.parts;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Location;

public class Part {

    public static ArrayList<Part> parts = new ArrayList<>();
    /**
     * Keys are matched by Part identity because equals and hashCode are not overridden;
     * getReachedParts reports the map's size and toString looks up a part's value.
     */
    public static HashMap<Part, Integer> pastedParts = new HashMap<>();

    String name;
    File file;
    PARTTYPE type;

    public Part(String name, File file, PARTTYPE type) {
        this.name = name;
        this.file = file;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public PARTTYPE getType() {
        return type;
    }

    public void setType(PARTTYPE type) {
        this.type = type;
    }

    public void paste(Location loc) {
        Schematic.pastePart(this, loc);
    }

    /**
     * Counts distinct keys, so a part stored twice is counted once.
     */
    public static int getReachedParts() {
        return pastedParts.size();
    }

    /**
     * Builds a new list on each call, in registration order, so changing the result leaves the
     * registry untouched.
     */
    public static ArrayList<Part> getNormalParts() {
        ArrayList<Part> partsN = new ArrayList<Part>();
        for(Part p : parts) {
            if(p.getType() == PARTTYPE.NORMAL) {
                partsN.add(p);
            }
        }
        return partsN;
    }

    private static ArrayList<Part> getGoalParts() {
        ArrayList<Part> partsG = new ArrayList<Part>();
        for(Part p : parts) {
            if(p.getType() == PARTTYPE.GOAL) {
                partsG.add(p);
            }
        }
        return partsG;
    }

    public static Part getRandomPart(PARTTYPE type) {
        ArrayList<Part> tmp = new ArrayList<Part>();
        for(Part p : parts) {
            if(p.getType() == type) {
                tmp.add(p);
            }
        }
        Random r = new Random();
        // If no part of this type is registered, tmp is empty and nextInt(0) throws
        // IllegalArgumentException.
        return tmp.get(r.nextInt(tmp.size()));
    }

    @Override
    public String toString() {
        // The appended value is null for a part that is not in pastedParts.
        return "Part [name=" + name + ", file=" + file + ", type=" +
                        type + "]" + pastedParts.get(this);
    }

}

/*
 * Loads schematic files from the plugin data folder into the Part registry, and pastes a part's
 * schematic into the world with WorldEdit. listSchems must run before parts can be picked by type,
 * and pastePart reads the file again on every paste.
 */
package me.robin.bounce.parts;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.session.ClipboardHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import me.robin.bounce.main.Bounce;

import org.bukkit.Location;

public class Schematic {

    public static void listSchems() {
        // Both folders must exist, because listFiles returns null for a missing directory and the
        // loop then throws NullPointerException. Each file becomes a part named by its full file
        // name, extension included, and calling this twice registers every file twice.
        File dir = new File(Bounce.main.getDataFolder()+"/schematics/parts/");
        for(File file : dir.listFiles()) {
            if(file != null) {
                Part.parts.add(new Part(file.getName(), file, PARTTYPE.NORMAL));
            }
        }
        File dirG = new File(Bounce.main.getDataFolder()+"/schematics/goals/");
        for(File file : dirG.listFiles()) {
            if(file != null) {
                Part.parts.add(new Part(file.getName(), file, PARTTYPE.GOAL));
            }
        }
    }

    public static void pastePart(Part part, Location pasteLoc) {
        File schem = part.getFile();
        // The format is detected from the file; findByFile returns null for a file it does not
        // recognise, and calling getReader on null throws.
        ClipboardFormat format = ClipboardFormats.findByFile(schem);
            try (ClipboardReader reader = format.getReader(new FileInputStream(schem))) {
                Clipboard clipboard = reader.read();
                // A limit of -1 places no cap on changed blocks, and closing the session at the
                // end of this block flushes the edit to the world.
                try(EditSession editSession = WorldEdit.getInstance().getEditSessionFactory().getEditSession(new BukkitWorld(pasteLoc.getWorld()), -1)) {
                    // The schematic's origin lands on pasteLoc's block coordinates, and air in the
                    // schematic leaves the existing blocks in place.
                    Operation operation = new ClipboardHolder(clipboard)
                            .createPaste(editSession)
                            .to(BlockVector3.at(pasteLoc.getBlockX(), pasteLoc.getBlockY(), pasteLoc.getBlockZ()))
                            .ignoreAirBlocks(true)
                            .build();
                    Operations.complete(operation);
                } catch (WorldEditException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

}

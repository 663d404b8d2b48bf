// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Material;

/** Stand-in for WorldEdit's ClipboardReader: reads the plain format, "X Y Z MATERIAL" a line. */
public class ClipboardReader implements Closeable {

  private final BufferedReader in;

  ClipboardReader(InputStream in) {
    this.in = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
  }

  public Clipboard read() throws IOException {
    Clipboard clipboard = new Clipboard();
    // Reads plain text lines; WorldEdit's .schem readers decode compressed NBT data.
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      String[] w = line.trim().split(" +");
      if (w.length == 4) {
        clipboard.blocks.put(BlockVector3.at(Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2])), Material.valueOf(w[3]));
      }
    }
    return clipboard;
  }

  @Override
  public void close() throws IOException {
    in.close();
  }
}

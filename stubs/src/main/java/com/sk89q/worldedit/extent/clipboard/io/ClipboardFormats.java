// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;

/** Stand-in for WorldEdit's ClipboardFormats: knows the one plain format, files ending .schem. */
public class ClipboardFormats {

  public static ClipboardFormat findByFile(File file) {
    return file.getName().endsWith(".schem") ? new ClipboardFormat() : null;
  }
}

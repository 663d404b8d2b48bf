// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.craftbukkit.libs.org.apache.commons.io;

import java.io.File;
import java.io.IOException;

/** Stand-in for the commons-io FileUtils that CraftBukkit bundles: hands on to commons-io. */
public class FileUtils {

  public static void copyDirectory(File source, File destination) throws IOException {
    org.apache.commons.io.FileUtils.copyDirectory(source, destination);
  }

  public static void deleteDirectory(File directory) throws IOException {
    org.apache.commons.io.FileUtils.deleteDirectory(directory);
  }
}

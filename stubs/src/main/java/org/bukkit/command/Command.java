// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.command;

/** Stand-in for Bukkit's Command: a command named in plugin.yml, with its usage line. */
public abstract class Command {

  private final String name;
  private final String usage;

  protected Command(String name, String usage) {
    this.name = name;
    this.usage = usage;
  }

  public String getName() {
    return name;
  }

  public String getUsage() {
    return usage;
  }

  public abstract boolean execute(CommandSender sender, String label, String[] args);
}

// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.command;

/** Stand-in for Bukkit's PluginCommand: hands the command to the executor the plug-in set. */
public class PluginCommand extends Command {

  private CommandExecutor executor;

  public PluginCommand(String name, String usage) {
    super(name, usage);
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  @Override
  public boolean execute(CommandSender sender, String label, String[] args) {
    // Skips Bukkit's permission and plug-in enabled checks.
    return executor != null && executor.onCommand(sender, this, label, args);
  }
}

// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

/**
 * Stand-in for Bukkit's Location: a point in a world with a facing; add and subtract change this
 * object and return it.
 */
public class Location {

  private World world;
  private double x, y, z;
  private float yaw, pitch;

  public Location(World world, double x, double y, double z) {
    this(world, x, y, z, 0, 0);
  }

  public Location(World world, double x, double y, double z, float yaw, float pitch) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
  }

  public World getWorld() {
    return world;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public int getBlockX() {
    return (int) Math.floor(x);
  }

  public int getBlockY() {
    return (int) Math.floor(y);
  }

  public int getBlockZ() {
    return (int) Math.floor(z);
  }

  public float getYaw() {
    return yaw;
  }

  public void setYaw(float yaw) {
    this.yaw = yaw;
  }

  public float getPitch() {
    return pitch;
  }

  public void setPitch(float pitch) {
    this.pitch = pitch;
  }

  public Block getBlock() {
    return world.getBlockAt(this);
  }

  public Location add(double x, double y, double z) {
    this.x += x;
    this.y += y;
    this.z += z;
    return this;
  }

  public Location subtract(double x, double y, double z) {
    return add(-x, -y, -z);
  }

  @Override
  public Location clone() {
    return new Location(world, x, y, z, yaw, pitch);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Location l && l.world == world && l.x == x && l.y == y && l.z == z && l.yaw == yaw && l.pitch == pitch;
  }

  @Override
  public int hashCode() {
    return Objects.hash(world, x, y, z, yaw, pitch);
  }

  @Override
  public String toString() {
    // Unlike Bukkit, whose toString lists each field by name (world, x, y, z, pitch, yaw), this
    // stub prints just the world's name, or "no world", and the coordinates, e.g. "world 0.5 64.0
    // 0.5".
    return (world == null ? "no world" : world.getName()) + " " + x + " " + y + " " + z;
  }
}

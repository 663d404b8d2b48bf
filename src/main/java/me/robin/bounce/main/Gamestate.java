/*
 * Round phases; Bounce.state holds the current one and starts at LOBBY.
 */
package me.robin.bounce.main;

public enum Gamestate {

  LOBBY, WAITING, JUMPING, INGAME, RESTARTING;
  
}

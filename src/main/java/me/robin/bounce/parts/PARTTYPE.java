/*
 * The kind of part, set by the schematic folder it was loaded from.
 */
package me.robin.bounce.parts;

public enum PARTTYPE {

    NORMAL,
    GOAL

}

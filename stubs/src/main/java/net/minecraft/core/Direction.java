// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}

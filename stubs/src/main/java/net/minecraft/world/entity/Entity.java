// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
package net.minecraft.world.entity;

import net.minecraft.commands.CommandSource;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Entity implements CommandSource {
	private final Level level;

	protected Entity(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	/** Every stand-in entity keeps its spawn rotation, facing south. */
	public Direction getDirection() {
		return Direction.SOUTH;
	}

	@Override
	public void sendSystemMessage(Component message) {
	}
}

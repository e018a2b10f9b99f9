// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	protected Player(Level level) {
		super(level);
	}

	public abstract void displayClientMessage(Component message, boolean overlay);
}

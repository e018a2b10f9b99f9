// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
// A player here prints what it receives.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	private final String name;

	public ServerPlayer(ServerLevel level, String name) {
		super(level);
		this.name = name;
	}

	public CommandSourceStack createCommandSourceStack() {
		ServerLevel level = (ServerLevel) level();
		return new CommandSourceStack(this, new Vec3(0, 0, 0), Vec2.ZERO, level, 0, name, Component.literal(name), level.getServer(), this);
	}

	@Override
	public void displayClientMessage(Component message, boolean overlay) {
		sendSystemMessage(message, overlay);
	}

	@Override
	public void sendSystemMessage(Component message) {
		sendSystemMessage(message, false);
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		System.out.println("[" + name + (overlay ? " action bar] " : "] ") + message.getString());
	}
}

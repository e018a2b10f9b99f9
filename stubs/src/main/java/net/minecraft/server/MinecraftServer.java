// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
// The server holds one overworld and its players, runs commands and ticks.
package net.minecraft.server;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer implements CommandSource {
	private final Commands commands = new Commands();
	private final PlayerList playerList = new PlayerList();
	private final ServerLevel overworld = new ServerLevel(this);

	public Commands getCommands() {
		return commands;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, new Vec3(0, 0, 0), Vec2.ZERO, overworld, 4, "Server", Component.literal("Server"), this, null);
	}

	/** One game tick, announced once to the mods however many players are online. */
	public void tickServer() {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	@Override
	public void sendSystemMessage(Component message) {
		System.out.println("[Server] " + message.getString());
	}
}

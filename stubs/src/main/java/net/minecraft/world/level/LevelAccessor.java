// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public interface LevelAccessor {
	boolean isClientSide();

	@Nullable
	MinecraftServer getServer();
}

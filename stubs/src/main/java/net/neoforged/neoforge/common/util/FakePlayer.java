// Stand-in for NeoForge, which no registry here serves: only what the mods and the start call.
// A fake player receives nothing.
package net.neoforged.neoforge.common.util;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, String name) {
		super(level, name);
	}

	@Override
	public void sendSystemMessage(Component message, boolean overlay) {
	}
}

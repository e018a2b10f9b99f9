// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}
}

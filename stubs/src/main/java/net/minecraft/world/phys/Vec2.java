// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
package net.minecraft.world.phys;

public record Vec2(float x, float y) {
	public static final Vec2 ZERO = new Vec2(0, 0);
}

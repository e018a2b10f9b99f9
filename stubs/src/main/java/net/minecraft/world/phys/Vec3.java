// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}

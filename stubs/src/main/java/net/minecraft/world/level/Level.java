// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
package net.minecraft.world.level;

public abstract class Level implements LevelAccessor {
}

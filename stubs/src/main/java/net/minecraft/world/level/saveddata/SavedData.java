// Stand-in for Minecraft, which no registry here serves: only what the mods and the start call.
// It is kept in memory only: the stand-in server writes no world to disk.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;

public abstract class SavedData {
	private boolean dirty;

	public void setDirty() {
		dirty = true;
	}

	public boolean isDirty() {
		return dirty;
	}

	public record Factory<T extends SavedData>(Supplier<T> constructor) {
	}
}

/*
 * Keeps all timer state, including whether the action bar shows it, as public fields on one
 * SavedData object that get finds or creates under DATA_NAME in overworld storage; syncData only
 * marks it dirty, ignoring its world.
 */
package net.mcreator.timermo.network;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class TimerMoModVariables {
	/**
	 * The world's saved variables, one instance per server, kept in the overworld's saved data.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "timer_mo_mapvars";
		public boolean IsTimerActive = false;
		public boolean IsTimerReversed = false;
		public boolean IsTimerShown = false;
		public double TimerVariable = 0;
		public double Seconds = 0;
		public double Minutes = 0;
		public double Hours = 0;
		public double Days = 0;

		public static MapVariables get(LevelAccessor world) {
			// Needs a level with a server; levels of every dimension reach the same instance.
			return world.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new), DATA_NAME);
		}

		public void syncData(LevelAccessor world) {
			this.setDirty();
		}
	}
}

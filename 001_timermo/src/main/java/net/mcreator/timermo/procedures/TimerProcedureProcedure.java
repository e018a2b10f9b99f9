/*
 * Advances a world-wide game timer once per server tick and shows it to every player.
 * TimerVariable counts ticks while IsTimerActive is set. A carry chain then rolls 20 ticks into a
 * second, 60 seconds into a minute, 60 minutes into an hour and 24 hours into a day, syncing after
 * every write. All state lives in the map variables that the /timer command also edits. The action
 * bar is refreshed on every tick while the timer runs.
 */
package net.mcreator.timermo.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.mcreator.timermo.network.TimerMoModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class TimerProcedureProcedure {
	/**
	 * Runs once after each server tick, so the count grows by one every game tick, with any number
	 * of players online or none.
	 */
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// Because the overworld is passed here, the tick handler always reads and writes the timer
		// through the overworld, whichever dimension the players are in.
		execute(event, event.getServer().overworld());
	}

	/**
	 * Entry point without an event, for callers outside the tick subscriber; each call performs
	 * one tick step.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Only the tick increment depends on IsTimerActive. The carry checks below run on every
		// call, even while the timer is paused.
		if (TimerMoModVariables.MapVariables.get(world).IsTimerActive == true) {
			if (TimerMoModVariables.MapVariables.get(world).IsTimerReversed == false) {
				TimerMoModVariables.MapVariables.get(world).TimerVariable = TimerMoModVariables.MapVariables.get(world).TimerVariable + 1;
				TimerMoModVariables.MapVariables.get(world).syncData(world);
			} else {
				TimerMoModVariables.MapVariables.get(world).TimerVariable = TimerMoModVariables.MapVariables.get(world).TimerVariable + 1;
				TimerMoModVariables.MapVariables.get(world).syncData(world);
			}
		}
		// Carry ticks into seconds (20 ticks), then seconds, minutes and hours into the next unit
		if (TimerMoModVariables.MapVariables.get(world).TimerVariable > 19) {
			// Each unit carries at most once per call, and the checks go from smallest unit to
			// largest, so one tick can ripple all the way up. For example, 19 ticks, 59 seconds,
			// 59 minutes and 23 hours plus one tick become 0, 0, 0 and 0, with Days up by one.
			TimerMoModVariables.MapVariables.get(world).Seconds = TimerMoModVariables.MapVariables.get(world).Seconds + 1;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).TimerVariable = TimerMoModVariables.MapVariables.get(world).TimerVariable - 20;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
		}
		if (TimerMoModVariables.MapVariables.get(world).Seconds > 59) {
			TimerMoModVariables.MapVariables.get(world).Minutes = TimerMoModVariables.MapVariables.get(world).Minutes + 1;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			// A value set far over its limit drops by only 60 per call. For example, 150 seconds
			// becomes 90 and then 30 over two ticks, adding one minute each time, and this happens
			// even while the timer is paused.
			TimerMoModVariables.MapVariables.get(world).Seconds = TimerMoModVariables.MapVariables.get(world).Seconds - 60;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
		}
		if (TimerMoModVariables.MapVariables.get(world).Minutes > 59) {
			TimerMoModVariables.MapVariables.get(world).Hours = TimerMoModVariables.MapVariables.get(world).Hours + 1;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).Minutes = TimerMoModVariables.MapVariables.get(world).Minutes - 60;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
		}
		// Days has no upper carry, so it keeps growing without limit.
		if (TimerMoModVariables.MapVariables.get(world).Hours > 23) {
			TimerMoModVariables.MapVariables.get(world).Days = TimerMoModVariables.MapVariables.get(world).Days + 1;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).Hours = TimerMoModVariables.MapVariables.get(world).Hours - 24;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
		}
		// The action bar is written only while the timer is active, so pausing stops the updates.
		// The command runs at permission level 4 from a null source with suppressed output, so
		// nobody sees feedback from the command itself.
		if (TimerMoModVariables.MapVariables.get(world).IsTimerActive && world instanceof ServerLevel _level) {
			// The JSON text is built by string concatenation in the order Days, Hours, Minutes,
			// Seconds. Each value is rounded to a whole number by the ## pattern before it is
			// inserted.
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(0, 0, 0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"/title @a actionbar [\"\",{\"text\":\"" + new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Days)
							+ "\",\"color\":\"dark_red\"},{\"text\":\" Days\",\"color\":\"#C42B60\"},{\"text\":\" "
							+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Hours)
							+ "\",\"color\":\"gold\"},{\"text\":\" Hours\",\"color\":\"yellow\"},{\"text\":\" "
							+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Minutes)
							+ "\",\"color\":\"green\"},{\"text\":\" Minutes\",\"color\":\"dark_green\"},{\"text\":\" "
							+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Seconds)
							+ "\",\"color\":\"blue\"},{\"text\":\" Seconds\",\"color\":\"dark_blue\"}]");
		}
	}
}

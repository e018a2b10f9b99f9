/*
 * Advances the timer stored in the world's map variables once per server tick and writes it to
 * every player's action bar. While active it moves the tick counter up or down by one, then
 * carries or borrows at most one step through seconds, minutes, hours and days. When the display
 * flag is on it runs a title command showing either the time or a paused notice, and last it stops
 * the timer once the whole total falls a second below zero. The flags and time fields it reads are
 * set by the /timer command procedure, and each write here is synced straight after.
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

/**
 * Fires once after each server tick, so the tick counter moves one step per game tick however many
 * players are online.
 */
@EventBusSubscriber
public class TimerProcedureProcedure {
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// The overworld is the level handed on each tick; no other dimension is passed here.
		execute(event, event.getServer().overworld());
	}

	/**
	 * Entry for callers without an event; it runs the same steps as the tick handler.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * The event argument is never read, so both entries behave alike.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// A paused timer skips counting and carrying but still reaches the display and the stop
		// check below.
		if (TimerMoModVariables.MapVariables.get(world).IsTimerActive) {
			if (!TimerMoModVariables.MapVariables.get(world).IsTimerReversed) {
				// Counts up to 20, where the carry below takes it back to 0.
				TimerMoModVariables.MapVariables.get(world).TimerVariable = TimerMoModVariables.MapVariables.get(world).TimerVariable + 1;
				TimerMoModVariables.MapVariables.get(world).syncData(world);
			} else {
				// Counts down through zero to -20, where the borrow below resets it to 0; a
				// counter left at 15 by forward counting first runs down from there.
				TimerMoModVariables.MapVariables.get(world).TimerVariable = TimerMoModVariables.MapVariables.get(world).TimerVariable - 1;
				TimerMoModVariables.MapVariables.get(world).syncData(world);
			}
			// TimerVariable counts ticks; every 20 ticks carry into seconds, then minutes, hours and days
			if (!TimerMoModVariables.MapVariables.get(world).IsTimerReversed) {
				// Each unit carries at most once per tick, enough for one tick of counting, while
				// larger values from set shrink one step per tick. The checks run in order, so 0
				// hours 59 minutes 59 seconds and 19 ticks becomes 1 hour 0 minutes 0 seconds and
				// 0 ticks in one tick.
				if (TimerMoModVariables.MapVariables.get(world).TimerVariable > 19) {
					TimerMoModVariables.MapVariables.get(world).Seconds = TimerMoModVariables.MapVariables.get(world).Seconds + 1;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
					TimerMoModVariables.MapVariables.get(world).TimerVariable = TimerMoModVariables.MapVariables.get(world).TimerVariable - 20;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
				}
				if (TimerMoModVariables.MapVariables.get(world).Seconds > 59) {
					TimerMoModVariables.MapVariables.get(world).Minutes = TimerMoModVariables.MapVariables.get(world).Minutes + 1;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
					TimerMoModVariables.MapVariables.get(world).Seconds = TimerMoModVariables.MapVariables.get(world).Seconds - 60;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
				}
				if (TimerMoModVariables.MapVariables.get(world).Minutes > 59) {
					TimerMoModVariables.MapVariables.get(world).Hours = TimerMoModVariables.MapVariables.get(world).Hours + 1;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
					TimerMoModVariables.MapVariables.get(world).Minutes = TimerMoModVariables.MapVariables.get(world).Minutes - 60;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
				}
				// Days have no upper limit and keep growing.
				if (TimerMoModVariables.MapVariables.get(world).Hours > 23) {
					TimerMoModVariables.MapVariables.get(world).Days = TimerMoModVariables.MapVariables.get(world).Days + 1;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
					TimerMoModVariables.MapVariables.get(world).Hours = TimerMoModVariables.MapVariables.get(world).Hours - 24;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
				}
			}
			// Nothing above changes the flag, so while active exactly one of the two carry blocks
			// runs each tick.
			if (TimerMoModVariables.MapVariables.get(world).IsTimerReversed) {
				// Reversed counting borrows from the next unit once a unit falls below zero, so 1
				// minute 0 seconds reads 0 minutes 59 seconds after 20 ticks.
				if (TimerMoModVariables.MapVariables.get(world).TimerVariable < -19) {
					TimerMoModVariables.MapVariables.get(world).Seconds = TimerMoModVariables.MapVariables.get(world).Seconds - 1;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
					TimerMoModVariables.MapVariables.get(world).TimerVariable = TimerMoModVariables.MapVariables.get(world).TimerVariable + 20;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
				}
				if (TimerMoModVariables.MapVariables.get(world).Seconds < 0) {
					TimerMoModVariables.MapVariables.get(world).Minutes = TimerMoModVariables.MapVariables.get(world).Minutes - 1;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
					TimerMoModVariables.MapVariables.get(world).Seconds = TimerMoModVariables.MapVariables.get(world).Seconds + 60;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
				}
				if (TimerMoModVariables.MapVariables.get(world).Minutes < 0) {
					TimerMoModVariables.MapVariables.get(world).Hours = TimerMoModVariables.MapVariables.get(world).Hours - 1;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
					TimerMoModVariables.MapVariables.get(world).Minutes = TimerMoModVariables.MapVariables.get(world).Minutes + 60;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
				}
				// Starting reversed from all zeros, the 20th tick borrows through every unit at
				// once and leaves -1 days 23 hours 59 minutes 59 seconds, a total of -20 ticks
				// that trips the stop check at the end; because the display runs first, the action
				// bar shows that value for one tick.
				if (TimerMoModVariables.MapVariables.get(world).Hours < 0) {
					TimerMoModVariables.MapVariables.get(world).Days = TimerMoModVariables.MapVariables.get(world).Days - 1;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
					TimerMoModVariables.MapVariables.get(world).Hours = TimerMoModVariables.MapVariables.get(world).Hours + 24;
					TimerMoModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
		// The display runs every tick whether or not the timer moved, so a shown, paused timer
		// keeps repeating its notice.
		if (TimerMoModVariables.MapVariables.get(world).IsTimerShown) {
			if (TimerMoModVariables.MapVariables.get(world).IsTimerActive) {
				// Only a server level can run commands; permission level 4 lets the title command
				// run, and suppressed output keeps its feedback from being sent.
				if (world instanceof ServerLevel _level) {
					// The JSON text array gives each number and each unit label its own text part
					// and colour, and the numbers pass through DecimalFormat("##") like the set
					// message.
					_level.getServer().getCommands()
							.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(0, 0, 0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"title @a actionbar [\"\",{\"text\":\"" + new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Days) + "\",\"color\":\"dark_red\"},{\"text\":\" Days\",\"color\":\"#C42B60\"},{\"text\":\" "
											+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Hours) + "\",\"color\":\"gold\"},{\"text\":\" Hours\",\"color\":\"yellow\"},{\"text\":\" "
											+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Minutes) + "\",\"color\":\"green\"},{\"text\":\" Minutes\",\"color\":\"dark_green\"},{\"text\":\" "
											+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Seconds) + "\",\"color\":\"blue\"},{\"text\":\" Seconds\",\"color\":\"dark_blue\"}]");
				}
			} else {
				if (world instanceof ServerLevel _level) {
					_level.getServer().getCommands()
							.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(0, 0, 0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"title @a actionbar {\"text\":\"Timer is paused\",\"italic\":true,\"color\":\"yellow\"}");
				}
			}
		}
		// stop the timer once the total has run below zero
		if (TimerMoModVariables.MapVariables.get(world).TimerVariable + 20 * (TimerMoModVariables.MapVariables.get(world).Seconds + 60 * (TimerMoModVariables.MapVariables.get(world).Minutes + 60 * (TimerMoModVariables.MapVariables.get(world).Hours + 24 * TimerMoModVariables.MapVariables.get(world).Days))) < -19) {
			// The total counts ticks, each unit weighed by its length, so it stops a whole second
			// below zero: 1 minute, -21 seconds and 0 ticks are 39 seconds, which keep running. The
			// check also runs when not reversed, so a timer set a second or more below zero stops
			// on the next call.
			TimerMoModVariables.MapVariables.get(world).IsTimerActive = false;
			// With the flag cleared the next tick neither counts nor carries, a shown timer
			// switches to the paused notice, and the time fields keep their values.
			TimerMoModVariables.MapVariables.get(world).syncData(world);
		}
	}
}

/*
 * Applies a /timer word to the world's saved timer state. resume and pause switch IsTimerActive,
 * and set copies the four numeric command arguments into the Days, Hours, Minutes and Seconds
 * fields. Each write is followed by syncData, so the stored values are pushed out before the next
 * field changes. Any other word leaves the state as it was.
 */
package net.mcreator.timermo.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.mcreator.timermo.network.TimerMoModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;

public class TimerCommandResumeProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// The word is compared case-sensitively, so Resume or RESUME matches none of the three
		// branches.
		if (StringArgumentType.getString(arguments, "x").equals("resume")) {
			TimerMoModVariables.MapVariables.get(world).IsTimerActive = true;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
		}
		if (StringArgumentType.getString(arguments, "x").equals("pause")) {
			TimerMoModVariables.MapVariables.get(world).IsTimerActive = false;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
		}
		if (StringArgumentType.getString(arguments, "x").equals("set")) {
			// Values are stored as given, with no range check. For example, /timer set 0 0 0 90
			// stores 90 seconds, and the tick handler later carries that into 1 minute 30 seconds.
			// The sub-second tick count TimerVariable and the IsTimerActive flag are not touched.
			TimerMoModVariables.MapVariables.get(world).Seconds = DoubleArgumentType.getDouble(arguments, "Seconds");
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).Minutes = DoubleArgumentType.getDouble(arguments, "Minutes");
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).Hours = DoubleArgumentType.getDouble(arguments, "Hours");
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).Days = DoubleArgumentType.getDouble(arguments, "Days");
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			// The broadcast is sent only on the server side. Each value is rounded to a whole
			// number for display, so 1.7 seconds reads as 2.
			if (!world.isClientSide() && world.getServer() != null)
				world.getServer().getPlayerList().broadcastSystemMessage(
						Component.literal("Set timer to " + new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Seconds) + " Seconds "
								+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Minutes) + " Minutes "
								+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Hours) + " Hours "
								+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Days) + " Days"),
						false);
		}
	}
}

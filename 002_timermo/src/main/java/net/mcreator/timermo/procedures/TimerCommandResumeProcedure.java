/*
 * Carries out the word given to /timer by changing the shared timer state in the world's map
 * variables, syncing after each write. Resume and pause set the active flag, show and hide set the
 * display flag, reverse flips the counting direction, and set copies the four numbers into the
 * time fields and broadcasts the new value to every player. The tick handler in
 * TimerProcedureProcedure reads these same fields, so a change here shows from its next call.
 */
package net.mcreator.timermo.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.mcreator.timermo.network.TimerMoModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TimerCommandResumeProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Returning before any argument is read means that with no entity even pause or set
		// changes nothing.
		if (entity == null)
			return;
		// Each branch compares the word with equals, which is case-sensitive; a word matching none
		// of them leaves every field as it was.
		if (StringArgumentType.getString(arguments, "x").equals("resume")) {
			TimerMoModVariables.MapVariables.get(world).IsTimerActive = true;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			// Feedback goes only to the player who ran the command, and only from the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Started Timer"), false);
		}
		if (StringArgumentType.getString(arguments, "x").equals("pause")) {
			TimerMoModVariables.MapVariables.get(world).IsTimerActive = false;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Paused Timer"), false);
		}
		// Values are stored as given and not checked against 0 to 59, so set with 90 seconds keeps
		// Seconds at 90 until a forward tick moves 60 of it into Minutes, leaving 30;
		// TimerVariable, the tick remainder, is left as it was.
		if (StringArgumentType.getString(arguments, "x").equals("set")) {
			TimerMoModVariables.MapVariables.get(world).Seconds = DoubleArgumentType.getDouble(arguments, "Seconds");
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).Minutes = DoubleArgumentType.getDouble(arguments, "Minutes");
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).Hours = DoubleArgumentType.getDouble(arguments, "Hours");
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			TimerMoModVariables.MapVariables.get(world).Days = DoubleArgumentType.getDouble(arguments, "Days");
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			// DecimalFormat("##") prints no fraction digits and rounds half to even, so 2.5 hours
			// is shown as 2 while the stored value stays 2.5.
			if (!world.isClientSide() && world.getServer() != null)
				world.getServer().getPlayerList()
						.broadcastSystemMessage(
								Component.literal("Set timer to " + new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Days) + " Days "
										+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Hours) + " Hours "
										+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Minutes) + " Minutes "
										+ new DecimalFormat("##").format(TimerMoModVariables.MapVariables.get(world).Seconds) + " Seconds "),
								false);
		}
		if (StringArgumentType.getString(arguments, "x").equals("reverse")) {
			// Whichever way the flag points, the branch flips it and sends the same message.
			if (TimerMoModVariables.MapVariables.get(world).IsTimerReversed) {
				TimerMoModVariables.MapVariables.get(world).IsTimerReversed = false;
				TimerMoModVariables.MapVariables.get(world).syncData(world);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Reversed Timer"), false);
			} else {
				TimerMoModVariables.MapVariables.get(world).IsTimerReversed = true;
				TimerMoModVariables.MapVariables.get(world).syncData(world);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Reversed Timer"), false);
			}
		}
		// IsTimerShown only decides whether the tick handler writes to the action bar; counting
		// goes on while the timer is hidden.
		if (StringArgumentType.getString(arguments, "x").equals("show")) {
			TimerMoModVariables.MapVariables.get(world).IsTimerShown = true;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Displaying Timer"), false);
		}
		if (StringArgumentType.getString(arguments, "x").equals("hide")) {
			TimerMoModVariables.MapVariables.get(world).IsTimerShown = false;
			TimerMoModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Hid Timer"), false);
		}
	}
}

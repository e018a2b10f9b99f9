/*
 * Registers the /timer command when NeoForge fires its command registration event, accepting
 * either a single word or that word followed by days, hours, minutes and seconds. Both forms run
 * the same body: it picks the source's entity and hands the level, the parsed arguments and that
 * entity to TimerCommandResumeProcedure, which decides what the word does.
 */
package net.mcreator.timermo.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.timermo.procedures.TimerCommandResumeProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The annotation lets the event bus find the static subscriber below without registering it by
 * hand.
 */
@EventBusSubscriber
public class TimerCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The word in x runs alone or with all four numbers after it. Only set reads the
		// numbers.
		event.getDispatcher().register(Commands.literal("timer")

				.then(Commands.argument("x", StringArgumentType.word()).then(Commands.argument("Days", DoubleArgumentType.doubleArg()).then(Commands.argument("Hours", DoubleArgumentType.doubleArg()).then(Commands.argument("Minutes", DoubleArgumentType.doubleArg()).then(Commands.argument("Seconds", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					// The console and command blocks give no entity, so a fake player from the
					// server level is used instead; without it the procedure would return at once
					// on a null entity.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.getDirection();
					// On this branch all four numbers were parsed, so the set word can read them
					// from the context.
					TimerCommandResumeProcedure.execute(world, arguments, entity);
					// Brigadier gets 0 as the command result whatever the procedure did.
					return 0;
				})))))
				.executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.getDirection();
					// Here only x was parsed, so the context passed on holds no Days, Hours,
					// Minutes or Seconds.
					TimerCommandResumeProcedure.execute(world, arguments, entity);
					return 0;
				})));
	}
}

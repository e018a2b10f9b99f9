/*
 * Registers a /timer command that takes one word, optionally followed by four numbers for days,
 * hours, minutes and seconds. Both forms run the same handler. The handler gathers the source's
 * level, position, entity and facing, then passes the level and the whole parsed context to
 * TimerCommandResumeProcedure, which decides what the word means.
 */
package net.mcreator.timermo.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.timermo.procedures.TimerCommandResumeProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class TimerCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The arguments nest in a fixed order, so numbers can only be given as all four together
		// after the word. A form with only some of the numbers has no executes and is rejected by
		// the parser. Each number argument accepts any double, including negatives and fractions.
		event.getDispatcher().register(Commands.literal("timer")
				.then(Commands.argument("x", StringArgumentType.word())
						.then(Commands.argument("Days", DoubleArgumentType.doubleArg())
								.then(Commands.argument("Hours", DoubleArgumentType.doubleArg())
										.then(Commands.argument("Minutes", DoubleArgumentType.doubleArg())
												.then(Commands.argument("Seconds", DoubleArgumentType.doubleArg()).executes(arguments -> {
													Level world = arguments.getSource().getUnsidedLevel();
													double x = arguments.getSource().getPosition().x();
													double y = arguments.getSource().getPosition().y();
													double z = arguments.getSource().getPosition().z();
													Entity entity = arguments.getSource().getEntity();
													// A command run without an entity, such as from the
													// server console, gets a fake player for the server
													// level. Direction falls back to DOWN only when no
													// entity can be found at all.
													if (entity == null && world instanceof ServerLevel _servLevel)
														entity = FakePlayerFactory.getMinecraft(_servLevel);
													Direction direction = Direction.DOWN;
													if (entity != null)
														direction = entity.getDirection();
													TimerCommandResumeProcedure.execute(world, arguments);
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
							TimerCommandResumeProcedure.execute(world, arguments);
							return 0;
						})));
	}
}

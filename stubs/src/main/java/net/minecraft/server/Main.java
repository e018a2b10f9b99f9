// Stand-in for the host, which no registry here serves: NeoForge's loader and the dedicated
// server's console, doing no more than starting a mod and feeding it commands and ticks.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Main {
	/**
	 * Reads standard input a line at a time: "/..." is typed by the player, "tick N" runs N game
	 * ticks, and any other line is a console command.
	 */
	public static void main(String[] args) throws Exception {
		MinecraftServer server = start();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;)
			handle(server, line);
	}

	/**
	 * Loads the mods beside each META-INF/neoforge.mods.toml on the class path, then starts a
	 * server with an overworld and one player and has the mods register their commands.
	 */
	public static MinecraftServer start() throws Exception {
		// The bus logs through Log4j's API; the host's own logger is not part of this stand-in.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<Class<?>> classes = new ArrayList<>();
		for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			Path root = toml.getProtocol().equals("jar") ? FileSystems.newFileSystem(toml.toURI(), Map.of()).getPath("/") : Path.of(toml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
					classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader));
			}
		}
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(EventBusSubscriber.class))
				NeoForge.EVENT_BUS.register(type);
		MinecraftServer server = new MinecraftServer();
		server.getPlayerList().getPlayers().add(new ServerPlayer(server.overworld(), "Dev"));
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
		return server;
	}

	public static void handle(MinecraftServer server, String line) {
		if (line.startsWith("/"))
			server.getCommands().performPrefixedCommand(server.getPlayerList().getPlayers().get(0).createCommandSourceStack(), line);
		else if (line.matches("tick \\d+"))
			for (int tick = Integer.parseInt(line.substring(5)); tick > 0; tick--)
				server.tickServer();
		else
			server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
	}
}

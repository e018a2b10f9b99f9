/*
 * Drives the timer mod through a server built by Main.start with standard output captured: run
 * feeds lines and returns their printout, titles takes action-bar text from echoed title commands,
 * and vars reads the saved state, which is new for each test's server.
 */
package net.mcreator.timermo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.mcreator.timermo.network.TimerMoModVariables;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the part as the start does and types into it as the player ("/...") or the console.
 */
class TimerMoModTest {
	private static final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private MinecraftServer server;

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = Main.start();
	}

	@AfterEach
	void stop() {
		System.setOut(console);
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines)
			Main.handle(server, line);
		return out.toString();
	}

	/** The text of each action-bar title that the server ran. */
	private static List<String> titles(String output) {
		String title = "> title @a actionbar ";
		// The regex joins the text parts of a JSON array, so ["",{"text":"1"},{"text":" Days"}]
		// gives 1 Days.
		return output.lines().filter(line -> line.startsWith(title))
				.map(line -> line.substring(title.length()).replaceAll("\\{\"text\":\"([^\"]*)\"[^}]*\\},?|^\\[\"\",|\\]$", "$1")).toList();
	}

	private TimerMoModVariables.MapVariables vars() {
		return TimerMoModVariables.MapVariables.get(server.overworld());
	}

	@Test
	void setStoresTheValuesAsTypedAndBroadcastsThemRounded() {
		String output = run("/timer set 1 2 3 2.5");
		assertEquals(List.of(1.0, 2.0, 3.0, 2.5), List.of(vars().Days, vars().Hours, vars().Minutes, vars().Seconds));
		// Seconds keeps 2.5 but the message shows 2 and lists seconds first; the [Dev] prefix
		// means it reached the player.
		assertTrue(output.contains("[Dev] Set timer to 2 Seconds 3 Minutes 2 Hours 1 Days\n"), output);
	}

	@Test
	void resumeCountsTwentyTicksASecondWithATitleEachTickWithTwoPlayersOrNoneAndPauseStops() {
		server.getPlayerList().getPlayers().add(new ServerPlayer(server.overworld(), "Alex"));
		run("/timer resume");
		List<String> titles = titles(run("tick 19"));
		// Two players still get one title a tick, since title @a is one command.
		assertEquals(19, titles.size());
		assertEquals("0 Days 0 Hours 0 Minutes 0 Seconds", titles.get(18));
		// The twentieth tick completes the first second.
		assertEquals(List.of("0 Days 0 Hours 0 Minutes 1 Seconds"), titles(run("tick 1")));
		run("/timer pause");
		assertEquals("", run("tick 40"));
		// Paused ticks print nothing; the tick count was reset to 0 when the second completed.
		assertEquals(List.of(1.0, 0.0), List.of(vars().Seconds, vars().TimerVariable));
		server.getPlayerList().getPlayers().clear();
		// Counting goes on with no players online, resumed from the console.
		run("timer resume", "tick 20");
		assertEquals(2, vars().Seconds);
	}

	@Test
	void carriesRollEveryUnitInOneTickButEachUnitOnceATick() {
		run("/timer set 0 23 59 59", "/timer resume", "tick 19");
		// From 0 23 59 59, one tick carries every unit into 1 day.
		assertEquals(List.of("1 Days 0 Hours 0 Minutes 0 Seconds"), titles(run("tick 1")));
		run("/timer pause", "/timer set 0 0 0 130", "tick 1");
		// Carrying runs while paused but takes 60 once a tick: 130 seconds give 1 minute 70, then
		// 2 minutes 10.
		assertEquals(List.of(1.0, 70.0), List.of(vars().Minutes, vars().Seconds));
		run("tick 1");
		assertEquals(List.of(2.0, 10.0), List.of(vars().Minutes, vars().Seconds));
	}

	@Test
	void anUnknownWordChangesNothingAndSetWithoutNumbersFails() {
		run("/timer set 0 0 5 0");
		// stop prints only its echo, so no failure reached the player.
		assertEquals("> timer stop\n", run("/timer stop"));
		// set without numbers fails on reading Seconds, before any value changes.
		assertTrue(run("/timer set").contains("[Dev] No such argument 'Seconds'"));
		assertEquals(List.of(0.0, 0.0, 5.0, 0.0), List.of(vars().Days, vars().Hours, vars().Minutes, vars().Seconds));
		assertFalse(vars().IsTimerActive);
	}

	@Test
	void theConsoleCommandsAct() {
		String output = run("timer set 0 0 0 5", "timer resume", "tick 20");
		assertTrue(output.contains("[Dev] Set timer to 5 Seconds 0 Minutes 0 Hours 0 Days\n"), output);
		// From the console the set message still reaches Dev; 5 plus one counted second gives 6.
		assertEquals(6, vars().Seconds);
	}
}

/*
 * Drives the timer mod through a server built by Main.start with standard output captured,
 * checking the replies, the action-bar titles taken from echoed title commands, and the saved
 * state, which is new for each test's server.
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
	void eachWordRepliesToTheSender() {
		// Each reply reaches the sender Dev right after the command's echo.
		assertEquals("> timer resume\n[Dev] Started Timer\n", run("/timer resume"));
		assertTrue(vars().IsTimerActive);
		assertEquals("> timer pause\n[Dev] Paused Timer\n", run("/timer pause"));
		assertFalse(vars().IsTimerActive);
		assertEquals("> timer show\n[Dev] Displaying Timer\n", run("/timer show"));
		assertTrue(vars().IsTimerShown);
		assertEquals("> timer hide\n[Dev] Hid Timer\n", run("/timer hide"));
		assertFalse(vars().IsTimerShown);
		assertEquals("> timer reverse\n[Dev] Reversed Timer\n", run("/timer reverse"));
		assertTrue(vars().IsTimerReversed);
		// reverse toggles, so a second call turns counting forward again.
		assertEquals("> timer reverse\n[Dev] Reversed Timer\n", run("/timer reverse"));
		assertFalse(vars().IsTimerReversed);
	}

	@Test
	void setBroadcastsTheValuesFromDaysDown() {
		String output = run("/timer set 1 2 3 4");
		assertEquals(List.of(1.0, 2.0, 3.0, 4.0), List.of(vars().Days, vars().Hours, vars().Minutes, vars().Seconds));
		// Values are listed from days down, with a space before the line end.
		assertTrue(output.contains("[Dev] Set timer to 1 Days 2 Hours 3 Minutes 4 Seconds \n"), output);
	}

	@Test
	void countsForwardOnceATickWithTwoPlayersAndCarriesEveryUnitInOneTick() {
		server.getPlayerList().getPlayers().add(new ServerPlayer(server.overworld(), "Alex"));
		run("/timer show", "/timer set 0 23 59 59", "/timer resume", "tick 19");
		// Two players still get one title a tick, and from 0 23 59 59 one tick carries every unit
		// into 1 day.
		assertEquals(List.of("1 Days 0 Hours 0 Minutes 0 Seconds"), titles(run("tick 1")));
	}

	@Test
	void countsBackwardBorrowingAndStopsAWholeSecondBelowZero() {
		run("/timer show", "/timer set 1 0 0 0", "/timer reverse", "/timer resume", "tick 19");
		// Counting back, one tick borrows through every unit: 1 day becomes 0 23 59 59.
		assertEquals(List.of("0 Days 23 Hours 59 Minutes 59 Seconds"), titles(run("tick 1")));
		// 0 0 1 -59 totals one second; zero comes after 20 ticks, yet the timer stops only on tick
		// 40, a second below zero.
		run("/timer set 0 0 1 -59", "tick 39");
		assertTrue(vars().IsTimerActive);
		run("tick 1");
		assertFalse(vars().IsTimerActive);
	}

	@Test
	void theActionBarShowsValuesOrPausedOrNothing() {
		run("/timer show");
		// Shown while paused, the bar reads Timer is paused.
		assertEquals(List.of("Timer is paused"), titles(run("tick 1")));
		run("/timer resume");
		assertEquals(List.of("0 Days 0 Hours 0 Minutes 0 Seconds"), titles(run("tick 1")));
		run("/timer hide");
		assertEquals(List.of(), titles(run("tick 1")));
		// Hidden, nothing is printed but counting continues: of the three ticks, the two after
		// resume make TimerVariable 2.
		assertEquals(2, vars().TimerVariable);
	}

	@Test
	void fromTheConsoleAFakePlayerActsAndHearsNoReply() {
		// Nothing follows the echo, so the console gets no reply, yet the timer starts.
		assertEquals("> timer resume\n", run("timer resume"));
		assertTrue(vars().IsTimerActive);
	}
}

/*
 * Drives the plug-in through the stub Server's console language and checks what players are told,
 * which the stub Player prints to System.out as "[Name] message" with colour codes stripped.
 * Before each test, the static SupportData collections are cleared, and a fresh server is loaded
 * from plugin.yml. That server has two players, Alex without permissions and Mod with support.op.
 * Each test sends console lines through run, which returns only the output of those lines, and
 * compares it with the plug-in's German messages.
 */
package de.pridaren.HKSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HKSupportTest {

	/**
	 * The real standard output is kept so stop can put it back; otherwise JUnit and later tests
	 * would write into the buffer.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// These collections are static, so questions asked in one test would still be there in the
		// next even though the server is new.
		SupportData.anfragen.clear();
		SupportData.lAnfragen.clear();
		// Autoflush is on, and the charset matches the UTF-8 decoding in run.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The constructor points Bukkit.server at this instance, so the plug-in's static Bukkit
		// calls reach it; load must follow before any command is run.
		server = new Server();
		server.load();
		// Only Mod holds support.op, so the tests can tell supporter messages from player
		// messages.
		run("join Alex", "join Mod support.op");
	}

	@After
	public void stop() {
		System.setOut(console);
	}

	private String run(String... lines) throws Exception {
		// Clearing first means the result holds just these lines' output, so a query with no
		// questions returns exactly "[Mod] Zur Zeit braucht kein Spieler Support.\n".
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void askTellsEverySupporter() throws Exception {
		String text = run("join Mod2 support.op", "Alex /support Wie komme ich zum Spawn?");
		assertTrue(text.contains("[Mod] [Support] Alex braucht Support!\n[Mod] [Support] Frage: Wie komme ich zum Spawn?"));
		assertTrue(text.contains("[Mod2] [Support] Frage: Wie komme ich zum Spawn?"));
		assertTrue(text.contains("[Alex] Deine Frage wurde an die Admins versendet!"));
		// Alex lacks support.op, so he gets the confirmation but none of the supporters' notices.
		assertFalse(text.contains("[Alex] [Support]"));
	}

	@Test
	public void helpForSupporters() throws Exception {
		String text = run("Mod /support");
		assertTrue(text.contains("[Mod] Eine Frage beantworten: /support antworten <Spieler> <Antwort>"));
		assertTrue(text.contains("[Mod] Version: 1.1"));
	}

	@Test
	public void listNamesWhoWaits() throws Exception {
		assertEquals("[Mod] Zur Zeit braucht kein Spieler Support.\n", run("Mod /support list"));
		run("join Bob", "Alex /support Hilfe", "Bob /support Auch Hilfe");
		// The names are expected in the order the two players asked, Alex first.
		assertTrue(run("Mod /support list").startsWith("[Mod] Es brauchen 2 Spieler Support: Alex | Bob"));
	}

	@Test
	public void statusShowsTheQuestion() throws Exception {
		run("Alex /support Wie komme ich zum Spawn?");
		String text = run("Mod /support status Alex");
		assertTrue(text.contains("[Mod] Hat eine Frage: true\n[Mod] Seine Frage: Wie komme ich zum Spawn?"));
		text = run("Mod /support status Mod");
		assertTrue(text.contains("[Mod] Hat eine Frage: false\n[Mod] Seine Frage: (Hat keine Frage)"));
	}

	@Test
	public void answerReachesThePlayerAndDropsTheQuestion() throws Exception {
		run("Alex /support Wie komme ich zum Spawn?");
		String text = run("Mod /support antworten Alex Nimm /spawn");
		assertTrue(text.contains("[Alex] Du hast eine Antwort auf deine Frage: Wie komme ich zum Spawn? erhalten!\n[Alex] Antwort: Nimm /spawn"));
		assertTrue(text.contains("[Mod] Du hast die Frage des Spielers Alex erfolgreich beantwortet!"));
		assertTrue(run("Mod /support list").contains("kein Spieler"));
	}

	@Test
	public void quitDropsTheQuestion() throws Exception {
		// Rejoining creates a new Player object, so a false status below shows the quit event
		// itself removed the question.
		run("Alex /support Hilfe", "quit Alex", "join Alex");
		assertTrue(run("Mod /support status Alex").contains("Hat eine Frage: false"));
		assertTrue(run("Mod /support list").contains("kein Spieler"));
	}

	@Test
	public void hksupportShowsAuthorAndVersion() throws Exception {
		String text = run("Alex /hksupport");
		assertTrue(text.contains("[Alex] Plugin by: pluginautor\n[Alex] Version: 1.1"));
	}

	@Test
	public void wrongWordsShowTheUsage() throws Exception {
		assertEquals("[Alex] Benutze: /support <Frage>\n", run("Alex /support"));
		assertEquals("[Mod] Benutzung: /support status <Spieler>\n", run("Mod /support status"));
		assertEquals("[Mod] Benutze: /support antworten <Spieler> <Antwort>\n", run("Mod /support antworten Alex"));
		// An extra word after list gives the usage line instead of the list.
		assertEquals("[Mod] Benutzung: /support list\n", run("Mod /support list Alex"));
		assertEquals("[Mod] Benutze: /support\n", run("Mod /support hilfe"));
	}

	@Test
	public void offlinePlayerOrNoQuestion() throws Exception {
		assertEquals("[Mod] Dieser Spieler ist nicht online!\n", run("Mod /support status Niemand"));
		assertEquals("[Mod] Dieser Spieler ist nicht online!\n", run("Mod /support antworten Niemand Hallo"));
		assertEquals("[Mod] Dieser Spieler braucht keinen Support!\n", run("Mod /support antworten Alex Hallo"));
	}

	@Test
	public void secondQuestionRemindsTheSupporters() throws Exception {
		run("Alex /support Hilfe");
		String text = run("Alex /support Hallo?");
		assertTrue(text.contains("[Alex] Du hast bereits eine Frage gestellt!"));
		assertTrue(text.contains("[Mod] Alex hat eine Frage! Helft ihm!"));
		// The second question only reminds the supporters and leaves the first question stored.
		assertTrue(run("Mod /support status Alex").contains("Seine Frage: Hilfe"));
	}
}

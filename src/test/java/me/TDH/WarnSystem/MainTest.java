package me.TDH.WarnSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Loads Main through the stand-in server from plugin.yml, as a server would. */
class MainTest {

	/**
	 * This is the default prefix written with section-sign colour codes, and every expected reply
	 * begins with it.
	 */
	static final String PREFIX = "\u00a7a\u00a7lStoneRealm\u00a7c\u00a7l>>";
	static final String USAGE = "Steve <- " + PREFIX + "\u00a7cUsage: \u00a7e/warn <Player> <Reason>";

	/**
	 * JUnit gives each test its own empty folder, so config.yml starts absent in every test.
	 */
	@TempDir
	File folder;

	List<String> run(String input) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Only Alex holds warnsystem.recieve, so staff relays are expected for Alex and never for
		// Bob.
		Server server = new Server(new PrintStream(bytes, true, "UTF-8"), "Steve", "Alex:warnsystem.recieve", "Bob");
		server.load(folder);
		server.run(new BufferedReader(new StringReader(input)));
		return bytes.toString(StandardCharsets.UTF_8).lines().toList();
	}

	Path config() {
		return folder.toPath().resolve("plugins/WarnSystem/config.yml");
	}

	void writeConfig(String yaml) throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), yaml);
	}

	Map<String, Object> readConfig() throws Exception {
		return new Yaml().load(Files.readString(config()));
	}

	@Test
	void enableWritesDefaultsAndKeepsStoredText() throws Exception {
		// Empty input only enables the plugin, which must then have saved all four defaults.
		run("");
		assertEquals(Map.of("Prefix", PREFIX,
				"InvalidCommandMessage", "\u00a7cUsage: \u00a7e/warn <Player> <Reason>",
				"ValidCommandMessage", "\u00a7cYour warning to \u00a7e%WARNEDPLAYER%\u00a7c has been send!",
				"StaffMessage", "\u00a7fThe player \u00a7e%SENDER%\u00a7f has warned \u00a7e%WARNEDPLAYER%\u00a7f for the reason: \u00a7c%REASON%"),
				readConfig());

		// With a partial file, the stored Prefix must survive the next enable and the three
		// missing keys must be added back, giving four.
		writeConfig("Prefix: '[Warn] '\n");
		run("");
		Map<String, Object> config = readConfig();
		assertEquals("[Warn] ", config.get("Prefix"));
		assertEquals(4, config.size());
	}

	@Test
	void warnConfirmsToSenderAndRelaysToStaff() throws Exception {
		assertEquals(List.of(
				"Steve <- " + PREFIX + "\u00a7cYour warning to \u00a7eBob\u00a7c has been send!",
				"Alex <- " + PREFIX + "\u00a7fThe player \u00a7eSteve\u00a7f has warned \u00a7eBob\u00a7f for the reason: \u00a7cspam in chat"),
				run("Steve /warn Bob spam in chat\n"));

		// Only StaffMessage is overridden, so the prefix and the sender's confirmation stay at
		// their defaults.
		writeConfig("StaffMessage: '%SENDER% warned %WARNEDPLAYER%: %REASON%'\n");
		assertEquals("Alex <- " + PREFIX + "Steve warned Bob: spam", run("Steve /warn Bob spam\n").get(1));
		// The console's name, CONSOLE, fills %SENDER% just as a player's name would.
		assertEquals(List.of("CONSOLE <- " + PREFIX + "\u00a7cYour warning to \u00a7eBob\u00a7c has been send!",
				"Alex <- " + PREFIX + "CONSOLE warned Bob: spam"), run("CONSOLE /warn Bob spam\n"));
	}

	@Test
	void misuseSendsOnlyTheReplyToTheSender() throws Exception {
		// Zero and one arguments both give the usage reply and relay nothing, hence exactly two
		// lines.
		assertEquals(List.of(USAGE, USAGE), run("Steve /warn\nSteve /warn Bob\n"));
		// With eleven reason words, only this refusal is printed, while ten words pass in the next
		// assert.
		assertEquals(List.of("Steve <- " + PREFIX + "\u00a7c I am sorry, you used to many arguments, you are only alowwed 10 words for \u00a7e<Reason>"),
				run("Steve /warn Bob 1 2 3 4 5 6 7 8 9 10 11\n"));
		// Index 1 is Alex's relay, printed after Steve's confirmation.
		assertEquals("Alex <- " + PREFIX + "\u00a7fThe player \u00a7eSteve\u00a7f has warned \u00a7eBob\u00a7f for the reason: \u00a7c1 2 3 4 5 6 7 8 9 10",
				run("Steve /warn Bob 1 2 3 4 5 6 7 8 9 10\n").get(1));
	}
}

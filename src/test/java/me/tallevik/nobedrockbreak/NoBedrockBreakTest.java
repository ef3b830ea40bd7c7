/*
 * Boots the plugin once through Bukkit.main with scripted input lines and captured standard
 * output, so each test only inspects the saved config file or the captured text.
 */
package me.tallevik.nobedrockbreak;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

public class NoBedrockBreakTest {
	static File folder;
	static String out;

	@BeforeClass
	public static void start() throws Exception {
		folder = Files.createTempDirectory("plugins").toFile();
		// Each line is a sender, then either "break MATERIAL" or a command; only the non-op Steve
		// breaking bedrock should be cancelled.
		System.setIn(new ByteArrayInputStream("Steve break BEDROCK\nSteve break STONE\nAlex break BEDROCK\nSteve nbb\nconsole nbb\nconsole nobedrockbreak reload\nconsole nbb foo\n".getBytes()));
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		// Alex comes after the folder in the args, so the harness treats Alex as an op.
		Bukkit.main(new String[] {folder.getPath(), "Alex"});
		out = buffer.toString("UTF-8");
	}

	@Test
	public void enable() {
		assertTrue(new File(folder, "NoBedrockBreak/config.yml").exists());
	}

	@Test
	public void bedrockBreak() {
		assertTrue(out.contains("§cBedrock is protected, Steve!\nbreak cancelled\nblock broken\nblock broken"));
	}

	@Test
	public void command() {
		assertTrue(out.contains("§cYou don't"));
		assertTrue(out.contains("§2Quillmaker"));
		assertTrue(out.contains("§areloaded"));
		assertTrue(out.contains("§cInvalid argument"));
	}
}

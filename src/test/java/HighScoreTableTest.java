import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of HighScoreTable, called as a caller does.
 */
public class HighScoreTableTest
{
	/** Holds the files that the tests write and read. */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Entries alternate name and score, best first.
	 */
	private static void assertEntries(HighScoreTable table, Object... entries)
	{
		// The size is checked first, so the loop below never reads past the given entries.
		assertEquals(entries.length / 2, table.size());
		for (int i = 0; i < table.size(); i++)
		{
			assertEquals(entries[2 * i], table.getName(i));
			assertEquals(entries[2 * i + 1], table.getScore(i));
		}
	}

	/** A table keeps its entries in decreasing order of score. */
	@Test
	public void keepsEntriesRanked()
	{
		HighScoreTable table = new HighScoreTable();
		table.add("Ann", 50);
		table.add("Bob", 70);
		table.add("Cy", 60);
		assertEquals(10, table.getCapacity());
		assertEntries(table, "Bob", 70, "Cy", 60, "Ann", 50);
	}

	/** Equal scores keep their order; a full table evicts its worst entry only for a better score. */
	@Test
	public void addRules()
	{
		HighScoreTable table = new HighScoreTable(2);
		table.add("Ann", 50);
		table.add("Bob", 50);
		assertEntries(table, "Ann", 50, "Bob", 50);
		// An equal score does not evict anyone from a full table.
		table.add("Cy", 50);
		assertEntries(table, "Ann", 50, "Bob", 50);
		// 60 beats the worst entry, so Bob, the later of the two 50s, is evicted.
		table.add("Dee", 60);
		assertEntries(table, "Dee", 60, "Ann", 50);
		// With capacity 0, add never keeps an entry.
		HighScoreTable empty = new HighScoreTable(0);
		empty.add("Ann", 50);
		assertEquals(0, empty.size());
	}

	/** What write saves, read loads back. */
	@Test
	public void writeThenReadGivesSameTable() throws Exception
	{
		HighScoreTable table = new HighScoreTable(3);
		table.add("Bob", 70);
		// A comma in a name must survive the round trip.
		table.add("Doe, J", 65);
		table.add("Dee", 60);
		File file = folder.newFile();
		table.write(file);
		HighScoreTable loaded = HighScoreTable.read(file);
		// The capacity is saved along with the entries.
		assertEquals(3, loaded.getCapacity());
		assertEntries(loaded, "Bob", 70, "Doe, J", 65, "Dee", 60);
	}

	/** A file not in write's format is refused; a missing file is not found. */
	@Test
	public void readRefusesOtherFiles() throws Exception
	{
		for (String text : new String[] {"", "some text\n", "2\n3\na,3\nb,2\nc,1\n"})
		{
			File file = folder.newFile();
			PrintStream out = new PrintStream(file);
			out.print(text);
			out.close();
			assertThrows(IllegalArgumentException.class, () -> HighScoreTable.read(file));
		}
		// This file is never created.
		File missing = new File(folder.getRoot(), "missing");
		assertThrows(FileNotFoundException.class, () -> HighScoreTable.read(missing));
	}
}

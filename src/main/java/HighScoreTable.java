import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Stores and manipulates a high score table, which normally lists the top
 * scores for some game in decreasing order.
 */
public class HighScoreTable
{
	/** Stores names of people */
	private String[] names;
	/** Stores scores of people */
	private int[] scores;
	/** Keeps track of how many people are in high score table */
	private int count = 0;

	
	/**
	 * Initializes to store 10 entries.
	 */
	public HighScoreTable()
	{
		this(10);
	}

	
	/**
	 * Initializes to store the given number of entries.
	 * @param numEntries
	 */
	public HighScoreTable(int numEntries)
	{
		// A negative numEntries throws NegativeArraySizeException; zero gives a table that accepts
		// nothing.
		names = new String[numEntries];
		scores = new int[numEntries];
	}
	
	/**
	 * Returns the number of entries in the table.
	 * @return the number of entries in the table
	 */
	public int size() {
		return count;
	}

	
	/**
	 * Returns the maximum number of entries that can be stored.
	 * @return the maximum number of entries that can be stored.
	 */
	public int getCapacity() 
	{
		return scores.length;
	}

	
	/**
	 * Adds an entry to the table.  If the table is full, then the entry
	 * should be added only if its score is better than the worst score in
	 * the table;  if so, then the worst score is removed and new entry added.
	 * @param name
	 * @param score
	 */
	public void add(String name, int score)
	{
		int i;
		// Walk up from the end past every stored score strictly lower than the new one, so i
		// becomes the insert position; equal scores stay ahead of the newcomer.
		for (i = count;  (i>0 && score > scores[i-1]);  i--) {}
		// i equal to capacity means the table is full and the new score is no better than the last
		// one, so it is dropped.
		if (i < scores.length)
		{
			// Start at the last slot that will be occupied; when full, the worst entry at
			// capacity-1 is overwritten by its neighbour and lost.
			for (int j = Math.min(scores.length-1, count);  j > i;  j--)
			{
				scores[j] = scores[j-1];
				names[j] = names[j-1];
			}
			scores[i] = score;
			names[i] = name;
			// Capped because a full table stays full after an insert that evicted the worst entry.
			count = Math.min(scores.length, count+1);
		}
	}

	
	/**
	 * Returns the name of the entry with the given index (first entry is at
	 * index 0).
	 * @param index
	 * @return the name of the score
	 */
	public String getName(int index) 
	{
		return names[index];
	}

	
	/**
	 * Returns the score of the entry with the given index (first entry is at
	 * index 0).
	 * @param index
	 * @return the score of the entry 
	 */
	public int getScore(int index) 
	{
		return scores[index];
	}

	
	/**
	 * Writes out the high scores table to file f, so that they can be read
	 * back in later.  The file holds the capacity and the number of entries,
	 * followed by each entry on a separate line.
	 * @param f
	 * @throws FileNotFoundException
	 */
	public void write(File f) throws FileNotFoundException
	{
		PrintStream output = new PrintStream(f);
		output.println(scores.length);
		output.println(count);
		for (int index = 0; index < count; index++)
		{
			output.println(names[index] + "," + scores[index]);
		}
		output.close();
	}
	
	
	/**
	 * Reads in a list of high scores from file f, as saved by the write method
	 * above.  If f is not in that format, an IllegalArgumentException is thrown.
	 * @param f
	 * @throws FileNotFoundException
	 */
	public static HighScoreTable read(File f) throws FileNotFoundException
	{
		HighScoreTable hst = null;
		Scanner scanner = new Scanner(f);
		try {
			String first = scanner.nextLine();
			String second = scanner.nextLine();
			hst = new HighScoreTable(new Scanner(first).nextInt());
			// A count above the stored capacity indexes past the arrays, caught below as an invalid file.
			hst.count = new Scanner(second).nextInt();
			for (int i = 0; i < hst.count; i++)
			{
				String line = scanner.nextLine();
				Scanner stringScanner = new Scanner(line);
				// Split on the last comma only, so a name may itself contain commas.
				stringScanner.useDelimiter(",(?=[^,]*$)");
				String name = stringScanner.next();
				int score = stringScanner.nextInt();
				hst.scores[i] = score;
				hst.names[i] = name;
				stringScanner.close();
			}
		}
		catch (NoSuchElementException | ArrayIndexOutOfBoundsException e)
		{
			throw new IllegalArgumentException("Invalid file");
		}
		finally {
			scanner.close();
		}
		return hst;
	}
}

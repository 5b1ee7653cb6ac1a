import java.io.File;

/**
 * Loads a high score table from a file (or starts a new one), adds the given
 * name/score pairs, saves it back and prints it.
 * Usage: java -cp target/classes example/HighScoreExample.java FILE [NAME SCORE]...
 */
public class HighScoreExample
{
	/**
	 * Runs the example.
	 * @param args the file, then name/score pairs
	 * @throws Exception when the file cannot be read or written
	 */
	public static void main(String[] args) throws Exception
	{
		File file = new File(args[0]);
		// A missing file starts an empty table.
		HighScoreTable table = file.exists() ? HighScoreTable.read(file) : new HighScoreTable();
		// A trailing name without a score is skipped, because the loop needs both args[i] and
		// args[i + 1].
		for (int i = 1; i + 1 < args.length; i += 2)
		{
			// A score that is not an integer throws NumberFormatException.
			table.add(args[i], Integer.parseInt(args[i + 1]));
		}
		table.write(file);
		for (int i = 0; i < table.size(); i++)
		{
			System.out.println((i + 1) + " " + table.getName(i) + " " + table.getScore(i));
		}
		System.out.println("size " + table.size() + ", capacity " + table.getCapacity());
	}
}

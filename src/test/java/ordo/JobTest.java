/*
 * Runs WordCount with two maps and two reduces on lines with extra spaces and checks each word's
 * total, sorting the output lines first because the reducers write concurrently.
 */
package ordo;

import static org.junit.Assert.assertEquals;

import application.WordCount;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;

/** Runs WordCount through Job. */
public class JobTest {
	@Test
	public void countsEachWordOnce() throws Exception {
		Path file = Files.write(Files.createTempFile(null, null), List.of("a b a", "c  b", "a", " d c"));
		WordCount.main(new String[] {file.toString(), "2", "2"});
		List<String> lines = Files.readAllLines(Path.of(file + "-res"));
		lines.sort(null);
		assertEquals(List.of("a<->3", "b<->2", "c<->2", "d<->1"), lines);
	}
}

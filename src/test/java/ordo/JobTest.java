package ordo;

import static org.junit.Assert.assertEquals;

import application.WordCount;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs WordCount through Job with two map and two reduce workers. */
public class JobTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void countsEachWordOnce() throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), List.of("a b a", "c  b", "a", " d c"));
		WordCount.main(new String[] {file.getPath(), "2", "2"});
		List<String> lines = Files.readAllLines(Path.of(file + "-res"));
		lines.sort(null);
		assertEquals(List.of("a<->3", "b<->2", "c<->2", "d<->1"), lines);
	}
}

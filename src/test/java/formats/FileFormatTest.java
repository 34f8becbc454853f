/*
 * Checks that copying a LINE file to KV form prefixes each line with its index, and that copying
 * it back to LINE drops the keys and restores the original lines.
 */
package formats;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;

/** Copies a LINE file into a KV file and back. */
public class FileFormatTest {
  @Test
  public void copiesLineToKvAndBack() throws Exception {
    // The second line contains the separator, to show that a KV read splits only at its first
    // occurrence.
    Path line = Files.write(Files.createTempFile(null, null), List.of("a b", "x<->y"));
    copy(new FileFormat(Format.Type.LINE, line.toString()), new FileFormat(Format.Type.KV, line + ".kv"));
    assertEquals(List.of("0<->a b", "1<->x<->y"), Files.readAllLines(Path.of(line + ".kv")));
    copy(new FileFormat(Format.Type.KV, line + ".kv"), new FileFormat(Format.Type.LINE, line + ".line"));
    assertEquals(Files.readAllLines(line), Files.readAllLines(Path.of(line + ".line")));
  }

  private static void copy(Format from, Format to) {
    from.open(Format.OpenMode.R);
    to.open(Format.OpenMode.W);
    for (KV kv = from.read(); kv != null; kv = from.read()) {
      to.write(kv);
    }
    from.close();
    to.close();
  }
}

package formats;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Copies a file from the LINE format to the KV format and back. */
public class FileFormatTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void copiesLineToKvAndBack() throws Exception {
    File line = folder.newFile();
    File kv = folder.newFile();
    File back = folder.newFile();
    Files.write(line.toPath(), List.of("a b", "x<->y"));
    copy(new FileFormat(Format.Type.LINE, line.getPath()), new FileFormat(Format.Type.KV, kv.getPath()));
    assertEquals(List.of("0<->a b", "1<->x<->y"), Files.readAllLines(kv.toPath()));
    copy(new FileFormat(Format.Type.KV, kv.getPath()), new FileFormat(Format.Type.LINE, back.getPath()));
    assertEquals(Files.readAllLines(line.toPath()), Files.readAllLines(back.toPath()));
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

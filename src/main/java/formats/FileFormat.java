/*
 * Reads and writes key-value pairs through a text file, one pair per line. In the LINE layout each
 * line read is keyed by its line index, and writing keeps only the value; in the KV layout the key
 * and value are joined by KV.SEPARATOR. open must be called before read or write, and it resets
 * index, which counts the lines handled since then.
 */
package formats;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Scanner;

/** A Format over a text file, in the LINE or the KV layout. */
public class FileFormat implements Format {
  private final Type type;
  private String fname;
  private long index;
  private transient Scanner reader;
  private transient PrintWriter writer;

  public FileFormat(Type type, String fname) {
    this.type = type;
    this.fname = fname;
  }

  public void open(OpenMode mode) {
    index = 0;
    try {
      if (mode == OpenMode.R) {
        reader = new Scanner(new File(fname));
      } else {
        writer = new PrintWriter(fname);
      }
    } catch (FileNotFoundException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public KV read() {
    if (!reader.hasNextLine()) {
      return null;
    }
    String line = reader.nextLine();
    // Limit 2 splits only at the first separator, so the line "1<->x<->y" gives key "1" and value
    // "x<->y".
    String[] pair = type == Type.LINE ? new String[] {Long.toString(index), line} : line.split(KV.SEPARATOR, 2);
    index++;
    return new KV(pair[0], pair[1]);
  }

  public void write(KV kv) {
    writer.println(type == Type.LINE ? kv.value() : kv.key() + KV.SEPARATOR + kv.value());
    index++;
  }

  public long getIndex() {
    return index;
  }

  public void close() {
    if (reader != null) {
      reader.close();
    }
    if (writer != null) {
      writer.close();
    }
  }

  public String getFname() {
    return fname;
  }

  public void setFname(String fname) {
    this.fname = fname;
  }
}

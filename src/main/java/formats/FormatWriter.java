package formats;

/**
 * This interface defines a generic writer.  A writer is a wrapper of
 * the function which is used to write in a document (file, database,
 * ...).  This interface is one part of a {@link Format}.
 */
public interface FormatWriter {
  /**
   * This method stores a key-value pair into a format.
   *
   * @param kv the key-value pair which has to been written.
   */
  public void write(KV kv);
}

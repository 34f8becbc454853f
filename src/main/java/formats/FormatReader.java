package formats;

/**
 * This interface defines a generic reader.  A reader is a wrapper of
 * the function which is used to read a document (file, database,
 * ...).  This interface is one part of a {@link Format}.
 */
public interface FormatReader {
  /**
   * This method retrieves a key-value pair from a format.
   *
   * @return the read key-value pair.  This key-value pair is
   * <code>null</code> if the end of the block is reached.
   */
  public KV read();
}

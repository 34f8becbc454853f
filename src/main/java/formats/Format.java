package formats;

import java.io.Serializable;

/**
 * This interface extends the two FormatReader and FormatWriter
 * interfaces.
 */
public interface Format extends FormatReader, FormatWriter, Serializable {
  /**
   * This enumeration type is used to define the openning mode of the
   * format (read or write).
   */
  public static enum OpenMode { R, W };


  /**
   * This enumeration type is used to define the type of the format
   * in the {@link ordo.JobInterfaceX} interface.
   */
  public static enum Type { LINE, KV };


  /**
   * This method opens the format in a reading mode or a writing
   * mode, according to the argument.
   *
   * @param mode {@link OpenMode#R} (resp. {@link OpenMode#W}) if the
   * format is openned in reading (resp. writing) mode.
   */
  public void open(OpenMode mode);


  /**
   * Returns the index of the format.
   */
  public long getIndex();


  /**
   * This method closes the format.
   */
  public void close();

  /**
   * Returns the file name this format is bound to.
   */
  public String getFname();

  /**
   * Set the name before calling open, since open takes only a mode and no file argument.
   */
  public void setFname(String fname);
}

package map;

import formats.FormatReader;
import formats.FormatWriter;

import java.io.Serializable;

/**
 * This interface allows to create a reduce operation.  A reduce
 * operation consists in grouping and processing all key/value pairs
 * in one bucket partitioned by key value.  This interface has to be
 * implemented.
 */
public interface Reducer extends Serializable {
	/**
	 * Fields of an implementation must be serializable, because Reducer extends Serializable.
	 */
	public void reduce(FormatReader reader, FormatWriter writer);
}

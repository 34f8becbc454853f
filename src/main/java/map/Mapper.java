package map;

import formats.FormatReader;
import formats.FormatWriter;

import java.io.Serializable;

/**
 * This interface allows to create a map operation.  A map operation
 * this a process which consists in applying the same task to a
 * partition of a large datasets.  This method process a reading and a
 * writing channel and it has to be implemented.
 */
public interface Mapper extends Serializable {
	/**
	 * Implementations must keep their fields serializable, since Mapper extends Serializable and
	 * the instance may be shipped.
	 */
	public void map(FormatReader reader, FormatWriter writer);
}

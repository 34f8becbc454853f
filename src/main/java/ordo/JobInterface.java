package ordo;

import formats.Format;

import map.MapReduce;

/**
 * This interface represents the minimal interface which has to be
 * used by a user in order to create his MapReduce job.  In order to
 * use it, implements it.
 */
public interface JobInterface {
	/**
	 * This method allows to define the input format which has been
	 * used in the MapReduce program.
	 *
	 * @param type the type of the input format.
	 */
	public void setInputFormat(Format.Type type);


	/**
	 * This method defines the filename of the input file for
	 * starting the MapReduce program.
	 *
	 * @param fname the filename of the input file.
	 */
	public void setInputFname(String fname);


	/**
	 * This method is used for starting the MapReduce job with the
	 * required map/reduce program. This program has to be previously
	 * defined.
	 *
	 * @param mr the MapReduce program.
	 */
	public void startJob(MapReduce mr);
}

package ordo;

import formats.Format;

/**
 * This interface represents an interface of a MapReduce program.
 * This interface extends the {@link JobInterface} interface.
 */
public interface JobInterfaceX extends JobInterface {
	/**
	 * Thie method allows to define the number of reduce workers to
	 * use.
	 *
	 * @param number the number of reduce workers.
	 */
	public void setNumberOfReduces(int number);


	/**
	 * This method allows to define the number of mappers workers to
	 * use.
	 *
	 * @param number the number of map workers.
	 */
	public void setNumberOfMaps(int number);


	/**
	 * This method is used for define the output format below the map
	 * and reduce section.
	 *
	 * @param type the type of the output format.
	 */
	public void setOutputFormat(Format.Type type);


	/**
	 * This method allows to define the output file.
	 *
	 * @param fname the filename of the output file.
	 */
	public void setOutputFname(String fname);


	/**
	 * This method is used for sorting the map output into a reduce
	 * worker.  In order to use it, the user has to implement its own
	 * sort comparator.
	 *
	 * @param sc a sort comparator.
	 */
	public void setSortComparator(SortComparator sc);


	/**
	 * This method allows to retrieve the number of reduce workers
	 * which has to been used.
	 *
	 * @return number of reduce workers to use.
	 */
	public int getNumberOfReduces();


	/**
	 * This method allows to retrieve the number of map workers which
	 * has to been used.
	 *
	 * @return number of map workers to use.
	 */
	public int getNumberOfMaps();


	/**
	 * This method is used for retrieving the input format type.
	 *
	 * @return The input format type.
	 */
	public Format.Type getInputFormat();


	/**
	 * This method is used for retrieving the output format type.
	 *
	 * @return The output format type.
	 */
	public Format.Type getOutputFormat();


	/**
	 * This method is used for retrieving the input filename for
	 * starting the begin of the MapReduce execution.
	 *
	 * @return The input filename.
	 */
	public String getInputFname();


	/**
	 * This method is used for retrieving the output filename of the
	 * reduce task.
	 *
	 * @return The output filename.
	 */
	public String getOutputFname();


	/**
	 * This method is used for retrieving the user sort comparator.
	 *
	 * @return the user sort comparator.
	 */
	public SortComparator getSortComparator();
}

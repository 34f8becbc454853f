package ordo;

/**
 * This interface allows to define how sort a list of keys.
 */
public interface SortComparator {
	/**
	 * This programs enables to sort a list of keys.
	 *
	 * @param key1 the key to compare.
	 * @param key2 the key to compare.
	 */
	public int compare(String key1, String key2);
}

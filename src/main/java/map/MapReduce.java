package map;

/**
 * This interface extends {@link Mapper} and {@link Reducer}
 * interfaces.  This interface represents a sample MapReduce
 * workload.  In order to create a specific MapReduce job, a user has
 * to inherit from the present class and to overwrite the "map"
 * method, from the {@link Mapper} interface, and the "reduce" method
 * from the {@link Reducer} interface.
 */
public interface MapReduce extends Mapper, Reducer {
}

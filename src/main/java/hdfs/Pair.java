package hdfs;

import java.io.Serializable;

/** Two values, first and second. */
public record Pair<A, B>(A first, B second) implements Serializable {
}

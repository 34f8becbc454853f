package hdfs;

import java.io.Serializable;

/** Where a server listens. */
public record ServerRecord(String host, int port) implements Serializable {
}

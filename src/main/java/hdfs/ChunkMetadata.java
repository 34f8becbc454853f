package hdfs;

import java.io.Serializable;

/** One chunk of a file: the file's name and the chunk's index. */
public record ChunkMetadata(String filename, int index) implements Serializable {
}

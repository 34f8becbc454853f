/*
 * Data server that stores chunks as files in a folder named after its port and handles one command
 * per connection. It takes a port from the name node and opens its listener before registering
 * with it, then reports each chunk it writes or deletes back to the name node. Each request is a
 * command and a tagged filename, followed for writes by the chunk metadata and its lines.
 */
package hdfs;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/** Keeps file chunks and carries out the commands sent to it. */
public class HdfsServer {
    public static void main(String[] args) throws Exception {
        Register nameNode = (Register) NameNode.lookup();
        var self = new ServerRecord(args.length > 0 ? args[0] : "localhost", nameNode.getAvailablePort());
        Path folder = Files.createDirectories(Path.of("server-" + self.port()));
        var listener = new ServerSocket(self.port());
        nameNode.addServer(self);
        while (true) {
            try (var socket = listener.accept();
                    var in = new ObjectInputStream(socket.getInputStream());
                    var out = new ObjectOutputStream(socket.getOutputStream())) {
                var command = (Command) in.readObject();
                String taggedFilename = (String) in.readObject();
                Path chunk = folder.resolve(taggedFilename);
                switch (command) {
                    case CMD_WRITE -> {
                        var chunkMetadata = (ChunkMetadata) in.readObject();
                        Files.write(chunk, (ArrayList<String>) in.readObject());
                        nameNode.addChunk(self, chunkMetadata, taggedFilename);
                    }
                    case CMD_READ -> out.writeObject(new ArrayList<>(Files.readAllLines(chunk)));
                    case CMD_DELETE -> {
                        Files.delete(chunk);
                        nameNode.deleteChunk(taggedFilename, self);
                    }
                }
                // Sent after every command; exchange reads replies until it sees this marker.
                out.writeObject(Command.END_OF_TRANSMISSION);
            }
        }
    }
}

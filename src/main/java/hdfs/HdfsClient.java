/*
 * Command-line client for the chunked file store: it asks the name node over RMI where chunks go
 * or live, then talks to each data server over a socket through exchange. write splits a local
 * file's lines into one chunk per registered server, read joins the chunks in index order into a
 * local file, delete removes every copy of each chunk, and list prints the name node's summary.
 */
package hdfs;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/** Writes, reads, deletes and lists files. */
public class HdfsClient {
    public static void main(String[] args) throws Exception {
        Request nameNode = (Request) NameNode.lookup();
        // The argument count is appended to the first argument, so "write FILE" becomes "write2";
        // a wrong number of arguments falls through to the usage line.
        var command = args.length > 0 ? args[0] + args.length : "";
        if (command.equals("write2")) {
            var lines = Files.readAllLines(Path.of(args[1]));
            String name = Path.of(args[1]).getFileName().toString();
            int count = nameNode.getNumberOfServers();
            var chunks = new ArrayList<ChunkMetadata>();
            for (int i = 0; i < count; i++) {
                chunks.add(new ChunkMetadata(name, i));
            }
            var servers = nameNode.askWriting(chunks);
            for (int i = 0; i < count; i++) {
                exchange(servers.get(i), Command.CMD_WRITE, name + "_" + i, chunks.get(i),
                        new ArrayList<>(lines.subList(i * lines.size() / count, (i + 1) * lines.size() / count)));
            }
        } else if (command.equals("read3")) {
            var lines = new ArrayList<String>();
            // askReading returns the chunks sorted by index, so appending them in turn rebuilds
            // the lines in order.
            for (var chunk : nameNode.askReading(args[1])) {
                lines.addAll(exchange(chunk.second().second(), Command.CMD_READ, chunk.second().first()));
            }
            Files.write(Path.of(args[2]), lines);
        } else if (command.equals("delete2")) {
            for (var chunk : nameNode.askDeleting(args[1]).entrySet()) {
                for (var server : chunk.getValue()) {
                    exchange(server, Command.CMD_DELETE, chunk.getKey());
                }
            }
        } else if (command.equals("list1")) {
            System.out.print(nameNode.askList());
        } else {
            System.out.println("usage: write FILE | read NAME DEST | delete NAME | list");
        }
    }

    /**
     * Sends each message part as a separate object, then gathers the line lists from the reply
     * until the end marker arrives; for write and delete the server sends only the marker, so the
     * list comes back empty.
     */
    private static ArrayList<String> exchange(ServerRecord server, Object... message) throws Exception {
        var lines = new ArrayList<String>();
        try (var socket = new Socket(server.host(), server.port())) {
            var out = new ObjectOutputStream(socket.getOutputStream());
            for (Object part : message) {
                out.writeObject(part);
            }
            out.flush();
            var in = new ObjectInputStream(socket.getInputStream());
            for (Object answer = in.readObject(); answer != Command.END_OF_TRANSMISSION; answer = in.readObject()) {
                lines.addAll((ArrayList<String>) answer);
            }
        }
        return lines;
    }
}

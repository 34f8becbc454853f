/*
 * RMI service that keeps the list of data servers and, for each tagged chunk filename, the chunk's
 * metadata and the servers holding it. Servers call getAvailablePort, addServer, addChunk and
 * deleteChunk; clients ask where to write, read or delete and for a listing. Every method is
 * synchronized, so the shared collections change under one lock.
 */
package hdfs;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;

/** Records the servers and which of them hold each chunk. */
public class NameNode extends UnicastRemoteObject implements Register, Request {
    private static final int PORT = 1099;
    private final ArrayList<ServerRecord> servers = new ArrayList<>();
    private final HashMap<String, Pair<ChunkMetadata, ArrayList<ServerRecord>>> chunks = new HashMap<>();
    /**
     * getAvailablePort pre-increments, so the first server gets 1100 and each later one a port one
     * higher.
     */
    private int lastPort = PORT;

    public NameNode() throws RemoteException {
    }

    public static void main(String[] args) throws Exception {
        LocateRegistry.createRegistry(PORT).rebind("NameNode", new NameNode());
        System.out.println("Name node ready");
    }

    public static Remote lookup() throws Exception {
        return LocateRegistry.getRegistry(System.getProperty("namenode", "localhost"), PORT).lookup("NameNode");
    }

    public synchronized int getAvailablePort() {
        return ++lastPort;
    }

    public synchronized boolean addServer(ServerRecord server) {
        return !servers.contains(server) && servers.add(server);
    }

    public synchronized void addChunk(ServerRecord server, ChunkMetadata chunk, String taggedFilename) {
        // The metadata is stored with the first server that reports a tag; later reports of the
        // same tag only add another holder.
        chunks.computeIfAbsent(taggedFilename, tag -> new Pair<>(chunk, new ArrayList<>())).second().add(server);
    }

    public synchronized void deleteChunk(String taggedFilename, ServerRecord server) {
        chunks.get(taggedFilename).second().remove(server);
        // Drops every entry left with no holder, so a chunk removed from its last server
        // disappears from reads and listings.
        chunks.values().removeIf(chunk -> chunk.second().isEmpty());
    }

    public synchronized ArrayList<ServerRecord> askWriting(ArrayList<ChunkMetadata> chunkMetadataList) {
        // The chunk index modulo the server count picks the server, so with two servers indices 0,
        // 1 and 2 map to servers 0, 1 and 0.
        return new ArrayList<>(chunkMetadataList.stream().map(chunk -> servers.get(chunk.index() % servers.size())).toList());
    }

    public synchronized ArrayList<Pair<Integer, Pair<String, ServerRecord>>> askReading(String filename) {
        var result = new ArrayList<Pair<Integer, Pair<String, ServerRecord>>>();
        // Takes the first holder of each chunk of the file, then sorts by chunk index so the
        // client can append the chunks in order.
        askDeleting(filename).forEach((tag, holders) -> result.add(new Pair<>(chunks.get(tag).first().index(), new Pair<>(tag, holders.get(0)))));
        result.sort((a, b) -> a.first() - b.first());
        return result;
    }

    public synchronized HashMap<String, ArrayList<ServerRecord>> askDeleting(String filename) {
        var result = new HashMap<String, ArrayList<ServerRecord>>();
        chunks.forEach((tag, chunk) -> result.put(tag, chunk.second()));
        result.keySet().removeIf(tag -> !chunks.get(tag).first().filename().equals(filename));
        return result;
    }

    public synchronized String askList() {
        return chunks.values().stream().map(chunk -> chunk.first().filename()).distinct()
                .map(file -> file + ": " + askDeleting(file).size() + " chunks\n").collect(Collectors.joining());
    }

    public synchronized int getNumberOfServers() {
        return servers.size();
    }
}

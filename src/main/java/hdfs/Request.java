/*
 * RMI remote interface for queries: which servers take a list of chunks for writing, which entries
 * a file name maps to for reading or deleting, a string listing, and the number of servers.
 */
package hdfs;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

public interface Request extends Remote {
    public ArrayList<ServerRecord> askWriting(ArrayList<ChunkMetadata> chunkMetadataList) throws RemoteException;

    public ArrayList<Pair<Integer, Pair<String, ServerRecord>>> askReading(String filename) throws RemoteException;

    public HashMap<String, ArrayList<ServerRecord>> askDeleting(String filename) throws RemoteException;

    public String askList() throws RemoteException;

    public int getNumberOfServers() throws RemoteException;
}

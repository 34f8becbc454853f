/*
 * RMI remote interface, so every call can throw RemoteException, for handing out a port, adding a
 * server record, and adding or deleting a chunk under a tagged file name for a given server.
 */
package hdfs;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Register extends Remote {
    public int getAvailablePort() throws RemoteException;

    public boolean addServer(ServerRecord serveur) throws RemoteException;

    public void addChunk(ServerRecord serverRecord, ChunkMetadata chunkMetadata, String taggedFilename) throws RemoteException;

    public void deleteChunk(String taggedFilename, ServerRecord serverRecord) throws RemoteException;
}

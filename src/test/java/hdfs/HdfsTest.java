/*
 * Starts a name node and two data servers inside the test JVM, waits until both have registered,
 * then drives the client through write, list, read and delete on a three-line file.
 */
package hdfs;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;

/** Writes, lists, reads and deletes a file. */
public class HdfsTest {
    @Test(timeout = 30000)
    public void writesListsReadsAndDeletes() throws Exception {
        // Sets the host placed in exported RMI stubs, so calls to the name node go to localhost.
        System.setProperty("java.rmi.server.hostname", "localhost");
        NameNode.main(null);
        Request nameNode = (Request) NameNode.lookup();
        for (int i = 0; i < 2; i++) {
            Executors.newSingleThreadExecutor().submit(() -> {
                HdfsServer.main(new String[0]);
                return null;
            });
        }
        while (nameNode.getNumberOfServers() < 2) {
            Thread.sleep(50);
        }
        Path file = Files.write(Files.createTempDirectory(null).resolve("notes"), List.of("one", "two", "three"));
        HdfsClient.main(new String[] {"write", file.toString()});
        // With two servers the file is written as two chunks, holding one line and two lines.
        assertEquals("notes: 2 chunks\n", nameNode.askList());
        HdfsClient.main(new String[] {"read", "notes", file + "2"});
        assertEquals(Files.readAllLines(file), Files.readAllLines(Path.of(file + "2")));
        HdfsClient.main(new String[] {"delete", "notes"});
        assertEquals("", nameNode.askList());
    }
}

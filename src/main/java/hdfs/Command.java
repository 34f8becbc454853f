/*
 * Command codes naming a read, write or delete request, or the end of transmission.
 */
package hdfs;

public enum Command {
    CMD_READ,
    CMD_WRITE,
    CMD_DELETE,
    END_OF_TRANSMISSION
}

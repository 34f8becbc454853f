/*
 * Method-free RMI marker interface, letting an implementing class be exported remotely.
 */
package ordo;

import java.rmi.Remote;

public interface Worker extends Remote {
}

/*
 * An empty interface: it declares no methods for implementers to supply.
 */
package networking;

public interface NetworkingListener {}

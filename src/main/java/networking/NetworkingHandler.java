/*
 * An empty interface with no methods; implementing it adds no obligations.
 */
package networking;

public interface NetworkingHandler {}

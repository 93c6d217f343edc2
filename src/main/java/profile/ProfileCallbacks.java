/*
 * An empty interface: it declares no methods for implementers to supply.
 */
package profile;

public interface ProfileCallbacks {}

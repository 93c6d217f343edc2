/*
 * Declares an empty interface: implementing it requires no methods.
 */
package app.callbacks;

public interface AppCallbacks {}

/*
 * Declares CommonObserver, an empty interface with nothing to override.
 */
package common;

public interface CommonObserver {}

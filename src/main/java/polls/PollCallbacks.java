/*
 * An interface with no members, so any class can implement it without adding methods.
 */
package polls;

public interface PollCallbacks {}

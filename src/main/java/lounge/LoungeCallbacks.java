/*
 * Marker interface for lounge callbacks; it declares no members.
 */
package lounge;

public interface LoungeCallbacks {}

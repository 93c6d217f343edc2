/*
 * Declares an empty interface with no methods for implementers.
 */
package speakers;

public interface SpeakerCallbacks {}

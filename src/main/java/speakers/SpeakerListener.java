/*
 * Declares an empty interface, so implementers take on no methods.
 */
package speakers;

public interface SpeakerListener {}

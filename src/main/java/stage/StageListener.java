/*
 * Declares an empty interface with no methods for implementers.
 */
package stage;

public interface StageListener {}

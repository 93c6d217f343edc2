/*
 * An interface with no members; implementing it adds no methods and no required behaviour.
 */
package polls;

public interface PollListener {}

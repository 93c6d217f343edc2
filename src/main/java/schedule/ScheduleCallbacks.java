/*
 * An empty interface: it declares no methods, so implementers owe it nothing.
 */
package schedule;

public interface ScheduleCallbacks {}

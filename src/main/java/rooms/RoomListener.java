/*
 * An empty interface with no methods; implementing it adds no obligations.
 */
package rooms;

public interface RoomListener {}

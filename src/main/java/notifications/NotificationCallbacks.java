/*
 * An empty interface: it declares no methods, so implementers supply nothing.
 */
package notifications;

public interface NotificationCallbacks {}

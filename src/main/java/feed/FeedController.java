/*
 * Empty interface: implementers gain a type but need no methods.
 */
package feed;

public interface FeedController {}

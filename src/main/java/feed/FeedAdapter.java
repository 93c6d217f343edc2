/*
 * Empty marker interface with no members; implementing it requires no methods.
 */
package feed;

public interface FeedAdapter {}

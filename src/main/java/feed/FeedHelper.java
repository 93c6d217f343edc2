/*
 * Declares no members, so any class can implement it freely.
 */
package feed;

public interface FeedHelper {}

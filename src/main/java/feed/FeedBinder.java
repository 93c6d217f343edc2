/*
 * Marker interface declaring nothing; it only tags implementing classes by type.
 */
package feed;

public interface FeedBinder {}

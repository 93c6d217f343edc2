/*
 * Declares an empty interface that has no methods to implement.
 */
package sponsors;

public interface SponsorCallbacks {}

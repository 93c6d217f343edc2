/*
 * Declares CommonCallback, an empty interface with no members to implement.
 */
package common;

public interface CommonCallback {}

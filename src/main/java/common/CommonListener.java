/*
 * Declares CommonListener, a member-less interface a class may implement.
 */
package common;

public interface CommonListener {}

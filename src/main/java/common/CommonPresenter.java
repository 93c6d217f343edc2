/*
 * Declares CommonPresenter, an interface with no members of its own.
 */
package common;

public interface CommonPresenter {}

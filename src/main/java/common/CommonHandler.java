/*
 * Declares CommonHandler, an interface that has no methods or constants.
 */
package common;

public interface CommonHandler {}

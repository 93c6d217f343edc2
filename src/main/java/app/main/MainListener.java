/*
 * A marker interface with no methods; implementing it adds nothing to call.
 */
package app.main;

public interface MainListener {}

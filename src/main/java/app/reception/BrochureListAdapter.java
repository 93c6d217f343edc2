/*
 * Declares no members, so it adds no behaviour to what implements it.
 */
package app.reception;

public interface BrochureListAdapter {}

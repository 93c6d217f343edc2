/*
 * A marker interface with no members for implementers to supply.
 */
package app.ui.clicks;

public interface ClickListener {}

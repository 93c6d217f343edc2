/*
 * An empty interface: implementers take on no methods.
 */
package app.chat;

public interface EnableViewRunnable {}

/*
 * Declares ChatCallback, an empty interface that requires implementers to provide no methods.
 */
package app.chat;

public interface ChatCallback {}

/*
 * Declares a callback interface with no methods, so implementing it requires nothing.
 */
package app.reception;

public interface RoomFilterDismissCallback {}

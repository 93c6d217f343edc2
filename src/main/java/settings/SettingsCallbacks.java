/*
 * Declares an empty interface, so implementers take on no methods.
 */
package settings;

public interface SettingsCallbacks {}

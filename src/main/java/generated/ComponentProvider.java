/*
 * Declares no members; it serves only as a type to implement.
 */
package generated;

public interface ComponentProvider {}

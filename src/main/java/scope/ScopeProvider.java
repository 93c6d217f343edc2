/*
 * An interface with no members, so implementing it needs no method bodies.
 */
package scope;

public interface ScopeProvider {}

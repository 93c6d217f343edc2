/*
 * Declares an empty interface: implementing it requires no methods.
 */
package app.bravano.filter;

public interface ExhibitorFilterListener {}

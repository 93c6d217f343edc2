/*
 * Empty interface with no methods; implementers need define nothing for it.
 */
package home;

public interface HomeListener {}

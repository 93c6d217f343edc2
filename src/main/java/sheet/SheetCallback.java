/*
 * Declares an empty interface that has no methods to implement.
 */
package sheet;

public interface SheetCallback {}

/*
 * An empty interface with no methods; implementing it requires nothing.
 */
package notes;

public interface NoteListener {}

/*
 * An interface with no methods: implementing it needs no code and adds no behaviour.
 */
package contacts;

public interface ContactsListener {}

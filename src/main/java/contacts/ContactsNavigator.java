/*
 * Declares no members, so any class may implement it without adding methods.
 */
package contacts;

public interface ContactsNavigator {}

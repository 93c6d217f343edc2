/*
 * A concrete subclass of BaseInjectTarget that adds no members; InjectTargetInjector receives this
 * type.
 */
package app.chat;

public class InjectTarget extends BaseInjectTarget {}

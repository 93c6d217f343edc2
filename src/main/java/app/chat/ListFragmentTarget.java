/*
 * A concrete subclass of BaseListFragmentTarget that adds no members; ListFragmentTargetInjector
 * receives this type.
 */
package app.chat;

public class ListFragmentTarget extends BaseListFragmentTarget {}

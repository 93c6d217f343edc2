/*
 * Concrete type taken by the injector's method; it inherits all its behaviour.
 */
package app.reception;

public class BottomSheetInjectTarget extends BaseBottomSheetInjectTarget {}

/*
 * The sheet casts its component to this type to get itself injected.
 */
package app.reception;

public interface BottomSheetInjectTargetInjector {
    void injectBottomSheetInjectTarget(BottomSheetInjectTarget fragment);
}

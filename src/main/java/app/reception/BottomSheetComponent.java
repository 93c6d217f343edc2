package app.reception;

public interface BottomSheetComponent {
    void inject(BottomSheetInjector fragment);
}

package app.reception;

public class BottomSheetInjector extends HiltBottomSheetFragment {}

package app.chat;

public class FragmentTarget extends BaseHiltSheetFragment {}

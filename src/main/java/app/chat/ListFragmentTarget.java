package app.chat;

public class ListFragmentTarget extends BaseHiltPanelFragment {}

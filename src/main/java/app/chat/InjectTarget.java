package app.chat;

public class InjectTarget extends BaseHiltListFragment {}

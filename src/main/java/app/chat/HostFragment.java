package app.chat;

public class HostFragment extends HiltBaseFragment2 {}

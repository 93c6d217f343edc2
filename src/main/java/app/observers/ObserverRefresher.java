package app.observers;

public interface ObserverRefresher {}

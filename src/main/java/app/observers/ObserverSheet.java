package app.observers;

public interface ObserverSheet {}

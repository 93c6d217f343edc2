package app.observers;

public interface ObserverBinder {}

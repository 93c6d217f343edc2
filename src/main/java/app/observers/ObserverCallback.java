package app.observers;

public interface ObserverCallback {}

package app.observers;

public interface ObserverHandler {}

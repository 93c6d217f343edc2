package app.observers;

public interface ObserverSelector {}

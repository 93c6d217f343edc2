package app.observers;

public interface ObserverTracker {}

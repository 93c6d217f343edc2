package app.observers;

public interface ObserverListener {}

package app.observers;

public interface ObserverHolder {}

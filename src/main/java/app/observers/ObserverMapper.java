package app.observers;

public interface ObserverMapper {}

package app.observers;

public interface ObserverDialog {}

package app.observers;

public interface ObserverLoader {}

package app.observers;

public interface ObserverPresenter {}

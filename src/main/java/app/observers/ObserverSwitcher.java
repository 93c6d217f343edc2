package app.observers;

public interface ObserverSwitcher {}

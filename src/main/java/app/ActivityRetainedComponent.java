/*
 * Abstract component type with no members that combines ScopeProvider,
 * ActivityComponentManager.Provider and ComponentProvider.
 */
package app;

import components.ActivityComponentManager;

import generated.ComponentProvider;

import scope.ScopeProvider;

public abstract  class ActivityRetainedComponent implements ScopeProvider, ActivityComponentManager.Provider, ComponentProvider {}

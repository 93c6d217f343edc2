package app;

import components.ActivityComponentBuilder;

import generated.ComponentProvider;

/**
 * Activity-level component type. It includes ApplicationInjector, the type BaseApplication casts
 * to.
 */
public abstract  class ActivityComponent implements ApplicationInjector, ActivityComponentBuilder.Module, ComponentProvider {}

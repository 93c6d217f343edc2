package app;

import components.ActivityComponentBuilder;

import generated.ComponentProvider;

/**
 * Application-level component type. It includes ApplicationInjector, the type BaseApplication casts
 * to.
 */
public abstract  class ApplicationComponent implements ApplicationInjector, ActivityComponentBuilder.Module, ComponentProvider {}

package app;

import app.callbacks.AppCallbacks;
import app.callbacks.ViewAllNavigationActivityInjector;

import app.main.MainListener;

import app.onboarding.listeners.OnboardingListener;

import app.search.ui.SearchActivityInjector;

import app.ui.clicks.ClickHandler;
import app.ui.clicks.ClickListener;


import events.EventCallbacks;

import generated.ComponentProvider;

import home.HomeListener;

import lounge.LoungeCallbacks;

import networking.NetworkingCallbacks;
import networking.NetworkingHandler;
import networking.NetworkingListener;

import notifications.NotificationCallbacks;

import polls.PollCallbacks;
import polls.PollListener;

import profile.ProfileCallbacks;
import profile.ProfileActivityInjector;

import rooms.RoomListener;

import schedule.ScheduleCallbacks;

import settings.SettingsCallbacks;

import speakers.SpeakerCallbacks;
import speakers.SpeakerListener;

import sponsors.SponsorCallbacks;

import stage.StageListener;

import ui.EventListActivityInjector;
import components.FragmentComponentManager;
import components.ViewModelFactories;


/**
 * Abstract activity-level component type with no members of its own. It gathers the app-wide
 * callback, listener and handler interfaces with the view-model factory module, the
 * component-manager factory and ComponentProvider. Whatever implements it must satisfy every
 * listed contract.
 */
public abstract  class ActivityComponent implements
    AppCallbacks,
    ViewAllNavigationActivityInjector,
    EventCallbacks,
    ProfileActivityInjector,
    ProfileCallbacks,
    EventListActivityInjector,
    HomeListener,
    ClickListener,
    ClickHandler,
    LoungeCallbacks,
    ScheduleCallbacks,
    NetworkingListener,
    NetworkingCallbacks,
    NetworkingHandler,
    MainListener,
    OnboardingListener,
    SpeakerCallbacks,
    SpeakerListener,
    SponsorCallbacks,
    SearchActivityInjector,
    RoomListener,
    SettingsCallbacks,
    NotificationCallbacks,
    PollListener,
    PollCallbacks,
    StageListener,
    ViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.Provider,
    ComponentProvider
{}

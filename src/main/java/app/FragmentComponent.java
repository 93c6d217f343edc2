package app;

import app.chat.ListFragmentInjector;
import app.chat.ChatCallback;
import app.chat.ChatHandler;
import app.chat.ChatHolder;
import app.chat.EnableViewRunnable;
import app.chat.DetailPanelFragmentInjector;
import app.chat.PeopleAttendeesFragmentInjector;
import app.chat.ChatFragmentInjector;
import app.chat.InjectTargetInjector;
import app.chat.HostFragmentInjector;
import app.chat.FilterFragmentInjector;
import app.chat.PollFormFragmentInjector;
import app.chat.QnaListFragmentInjector;
import app.chat.ListFragmentTargetInjector;
import app.chat.SessionPickerFragmentInjector;
import app.chat.SelectionDialogInjector;
import app.chat.DetailFragmentInjector;

import app.bravano.filter.ExhibitorFilterCallback;
import app.bravano.filter.ExhibitorFilterHandler;
import app.bravano.filter.ExhibitorFilterListener;

import app.observers.ObserverBinder;
import app.observers.ObserverCallback;
import app.observers.ObserverDialog;
import app.observers.ObserverHandler;
import app.observers.ObserverHolder;
import app.observers.ObserverListener;
import app.observers.ObserverLoader;
import app.observers.ObserverMapper;
import app.observers.ObserverPresenter;
import app.observers.ObserverRefresher;
import app.observers.ObserverSelector;
import app.observers.ObserverSheet;
import app.observers.ObserverSwitcher;
import app.observers.ObserverTracker;

import app.onboarding.AttendeeProfileFragment;
import app.onboarding.OnboardingBinder;
import app.onboarding.OnboardingCallback;
import app.onboarding.OnboardingClicker;
import app.onboarding.OnboardingDialog;
import app.onboarding.OnboardingFilter;
import app.onboarding.OnboardingHandler;
import app.onboarding.OnboardingHolder;
import app.onboarding.OnboardingFragmentListener;
import app.onboarding.OnboardingLoader;
import app.onboarding.OnboardingMapper;
import app.onboarding.OnboardingObserver;
import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingSearch;
import app.onboarding.OnboardingSelector;
import app.onboarding.OnboardingSwitcher;
import app.onboarding.QnaAdapter;
import app.onboarding.SharedPrefs;

import app.reception.BrochureListAdapter;
import app.reception.FilterFragment;
import app.reception.NotificationBottomSheetInjector;
import app.reception.QnaRemoveConfirmListener;
import app.reception.ReceptionBinder;
import app.reception.ReceptionBridge;
import app.reception.ReceptionCallback;
import app.reception.ReceptionFilter;
import app.reception.ReceptionHandler;
import app.reception.ReceptionHolder;
import app.reception.ReceptionLoader;
import app.reception.ReceptionMapper;
import app.reception.ReceptionNavigator;
import app.reception.ReceptionObserver;
import app.reception.ReceptionPresenter;
import app.reception.ReceptionSelector;
import app.reception.ReceptionSheet;
import app.reception.ReceptionSwitcher;
import app.reception.ReceptionTracker;
import app.reception.RoomFilterDismissCallback;

import common.CommonCallback;
import common.CommonHandler;
import common.CommonListener;
import common.CommonObserver;
import common.CommonPresenter;

import contacts.ContactsListener;
import contacts.ContactsNavigator;

import feed.FeedAdapter;
import feed.FeedBinder;
import feed.FeedController;
import feed.FeedHelper;

import gallery.GalleryListener;

import generated.ComponentProvider;

import notes.NoteListener;

import quizzes.QuizCallback;
import quizzes.QuizHandler;
import quizzes.QuizListener;

import sheet.SheetCallback;
import components.ViewModelFactories;


/**
 * Abstract fragment-level component type with no members of its own. It only gathers interfaces:
 * the injectors, callbacks, listeners and helpers of the reception, feed, gallery, chat, contacts,
 * common, notes, observers, quizzes, sheet, onboarding and exhibitor-filter packages, plus
 * ViewModelFactories.FragmentEntryPoint and ComponentProvider. Whatever object implements it must
 * satisfy every one of these contracts, so adding or removing an interface here changes what that
 * object has to provide. When interfaces share a method signature, one method satisfies all of
 * them. Two interfaces with the same method name and parameters but different return types cannot
 * both be listed. The order of the list carries no meaning.
 */
public abstract  class FragmentComponent implements
    NotificationBottomSheetInjector,
    ReceptionCallback,
    ReceptionHandler,
    ReceptionNavigator,
    ReceptionObserver,
    ReceptionPresenter,
    ReceptionSelector,
    ReceptionSheet,
    FilterFragment,
    RoomFilterDismissCallback,
    QnaRemoveConfirmListener,
    ReceptionFilter,
    BrochureListAdapter,
    ReceptionSwitcher,
    ReceptionTracker,
    ReceptionLoader,
    ReceptionBinder,
    ReceptionBridge,
    ReceptionMapper,
    ReceptionHolder,
    GalleryListener,
    FeedBinder,
    FeedController,
    FeedHelper,
    FeedAdapter,
    PeopleAttendeesFragmentInjector,
    HostFragmentInjector,
    ChatCallback,
    ChatFragmentInjector,
    SelectionDialogInjector,
    ChatHandler,
    ListFragmentInjector,
    ChatHolder,
    EnableViewRunnable,
    FilterFragmentInjector,
    QnaListFragmentInjector,
    DetailPanelFragmentInjector,
    InjectTargetInjector,
    SessionPickerFragmentInjector,
    ListFragmentTargetInjector,
    PollFormFragmentInjector,
    DetailFragmentInjector,
    ContactsListener,
    ContactsNavigator,
    CommonHandler,
    CommonPresenter,
    CommonObserver,
    CommonListener,
    CommonCallback,
    NoteListener,
    ObserverListener,
    ObserverCallback,
    ObserverHandler,
    ObserverBinder,
    ObserverMapper,
    ObserverPresenter,
    ObserverSelector,
    ObserverLoader,
    ObserverHolder,
    ObserverSheet,
    ObserverDialog,
    ObserverSwitcher,
    ObserverTracker,
    ObserverRefresher,
    QuizHandler,
    QuizCallback,
    QuizListener,
    SheetCallback,
    OnboardingCallback,
    OnboardingHandler,
    OnboardingObserver,
    OnboardingLoader,
    OnboardingBinder,
    OnboardingMapper,
    OnboardingHolder,
    OnboardingPresenter,
    OnboardingSelector,
    OnboardingSwitcher,
    SharedPrefs,
    OnboardingFilter,
    OnboardingDialog,
    QnaAdapter,
    OnboardingClicker,
    AttendeeProfileFragment,
    OnboardingSearch,
    OnboardingFragmentListener,
    ExhibitorFilterListener,
    ExhibitorFilterCallback,
    ExhibitorFilterHandler,
    ViewModelFactories.FragmentEntryPoint,
    ComponentProvider
{}

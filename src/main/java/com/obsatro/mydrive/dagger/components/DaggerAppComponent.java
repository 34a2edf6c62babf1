/*
 * Wires the app's object graph with Dagger. The builder takes the application, creates the five
 * modules and constructs the component, whose constructor runs initialize to set up one provider
 * per binding. Shared services are wrapped in DoubleCheck, so each is built once per component on
 * first request and then reused. Each activity, fragment and service class in the injector map
 * gets a provider of a small factory that creates a subcomponent per object. Each subcomponent's
 * inject method copies the parent's shared instances into the target's fields and, for activities
 * and fragments, adds a DispatchingAndroidInjector built from a 52-entry class-to-factory map.
 */
package com.obsatro.mydrive.dagger.components;

import com.obsatro.mydrive.MyDriveApplication;
import com.obsatro.mydrive.applink.AppLink;
import com.obsatro.mydrive.cache.categories.CategoryCache;
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache;
import com.obsatro.mydrive.cache.routes.RouteCache;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeConnectFlowActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeCountrySelectionActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeCreateAccountActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeHowToConnectActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeLegalInformationActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeLoginActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeMainActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeNotificationsSettingsActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributePairDeviceActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributePrivacyAgreementActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributePromotePNDActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeSplashScreenActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeStateSelectionActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeStatusActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeTomTomAccountActivity;
import com.obsatro.mydrive.dagger.modules.AnalyticsModule;
import com.obsatro.mydrive.dagger.modules.CacheModule;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesAboutThisAppFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesAddFavoriteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesCategoriesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectEndFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectErrorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectHelpFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNav4CountrySelectFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNoNeedToPairFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNotificationsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectPairingFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectReadyFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectStartFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactMultipleFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactWrongAddressFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesErrorFragmentBase;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesFavoritesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesIntroWelcomeFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesIntroWhatsNewFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesMapFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNKWRequestIndicatorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNoNetworkErrorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRequestPermissionsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoadTripsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoutePreviewFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoutesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSaveRouteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSearchFavoriteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSearchResultsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSettingsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesYourTomTomDeviceFragment;
import com.obsatro.mydrive.dagger.modules.ManagersModule;
import com.obsatro.mydrive.dagger.modules.RepositoryModule;
import com.obsatro.mydrive.dagger.modules.ServiceBindingModule_ContributesAppLinkService;
import com.obsatro.mydrive.dagger.modules.ServiceBindingModule_ContributesNotificationServerService;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.gui.StartFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.mydrive.notifications.NotificationsManager;
import com.obsatro.mydrive.notifications.persistence.NotificationStorage;
import com.obsatro.mydrive.services.location.LocationManager;
import com.obsatro.mydrive.services.route.RouteManager;
import com.obsatro.mydrive.services.traffic.TrafficAlertsAlarmManager;
import com.obsatro.mydrive.ttcloud.gor.GorRepository;
import com.obsatro.pnd.PndController;
import com.obsatro.pnd.bluetooth.BluetoothManager;
import com.obsatro.pnd.datasharing.AppLinkManager;
import com.obsatro.pnd.di.PndModule;
import com.obsatro.pnd.legacy.Nav4SetupManager;
import com.obsatro.pnd.notifications.NotificationServerManager;
import com.obsatro.pnd.persistance.DeviceStorage;
import com.obsatro.pnd.persistance.StorageImpl;
import com.obsatro.pnd.pndInfo.PndInfoReader;
import com.obsatro.pnd.voice.BluetoothHeadsetListener;
import com.obsatro.pnd.voice.VoiceManager;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.obsatro.mydrive.authentication.gui.activities.CountrySelectionActivity;
import com.obsatro.mydrive.authentication.gui.activities.CreateAccountActivity;
import com.obsatro.mydrive.authentication.gui.activities.LoginActivity;
import com.obsatro.mydrive.authentication.gui.activities.StateSelectionActivity;
import com.obsatro.mydrive.gui.activities.HowToConnectActivity;
import com.obsatro.mydrive.gui.activities.LegalInformationActivity;
import com.obsatro.mydrive.gui.activities.MainActivity;
import com.obsatro.mydrive.gui.activities.PrivacyAgreementActivity;
import com.obsatro.mydrive.gui.activities.PromotePNDActivity;
import com.obsatro.mydrive.gui.activities.SplashScreenActivity;
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity;
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity;
import com.obsatro.mydrive.gui.activities.status.StatusActivity;
import com.obsatro.mydrive.gui.connectflow.ConnectErrorFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity;
import com.obsatro.mydrive.gui.connectflow.ConnectHelpFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectStartFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectSuccessfulFragment;
import com.obsatro.mydrive.gui.connectflow.EnableNotificationsFragment;
import com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment;
import com.obsatro.mydrive.gui.connectflow.Nav4CountrySelectFragment;
import com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment;
import com.obsatro.mydrive.gui.connectflow.NoNeedToPairFragment;
import com.obsatro.mydrive.gui.connectflow.PairDeviceActivity;
import com.obsatro.mydrive.gui.connectflow.PairingInProgressFragment;
import com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment;
import com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment;
import com.obsatro.mydrive.gui.fragments.ImportedLocationProgressIndicatorFragment;
import com.obsatro.mydrive.gui.fragments.IntroWelcomeFragment;
import com.obsatro.mydrive.gui.fragments.IntroWhatsNewFragment;
import com.obsatro.mydrive.gui.fragments.NKWRequestIndicatorFragmentBase;
import com.obsatro.mydrive.gui.fragments.SettingsFragment;
import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment;
import com.obsatro.mydrive.gui.fragments.about.AboutThisAppFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactMultipleFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactWrongAddressFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactsFragment;
import com.obsatro.mydrive.gui.fragments.contacts.NKWRequestIndicatorFragment;
import com.obsatro.mydrive.gui.fragments.favorites.AddFavoriteSearchFragment;
import com.obsatro.mydrive.gui.fragments.favorites.FavoritesFragment;
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment;
import com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment;
import com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment;
import com.obsatro.mydrive.gui.fragments.routes.RoutesFragment;
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment;
import com.obsatro.mydrive.notifications.NotificationServerService;
import com.obsatro.mydrive.services.ManagersProvider;
import com.obsatro.mydrive.services.ManagersProvider_Factory;
import com.obsatro.mydrive.trafficviewer.gui.AddFavoriteFragment;
import com.obsatro.mydrive.trafficviewer.gui.ErrorFragmentBase;
import com.obsatro.mydrive.trafficviewer.gui.MapFragment;
import com.obsatro.mydrive.trafficviewer.gui.NoNetworkErrorFragment;
import com.obsatro.mydrive.trafficviewer.gui.SearchResultsFragment;
import com.obsatro.pnd.datasharing.AppLinkService;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.obsatro.mydrive.dagger.modules.AnalyticsModule_ProvidesAnalyticsManagerFactory;
import com.obsatro.mydrive.dagger.modules.CacheModule_ProvidesCategoryCacheFactory;
import com.obsatro.mydrive.dagger.modules.CacheModule_ProvidesRoadTripCacheFactory;
import com.obsatro.mydrive.dagger.modules.CacheModule_ProvidesRouteCacheFactory;
import com.obsatro.mydrive.dagger.modules.ManagersModule_ProvideLocationManagerFactory;
import com.obsatro.mydrive.dagger.modules.ManagersModule_ProvidePedestrianRouteManagerFactory;
import com.obsatro.mydrive.dagger.modules.ManagersModule_ProvideRouteManagerFactory;
import com.obsatro.mydrive.dagger.modules.ManagersModule_ProvideTrafficAlertsAlarmManagerFactory;
import com.obsatro.mydrive.dagger.modules.RepositoryModule_ProvidesGorRepositoryFactory;
import com.obsatro.mydrive.gui.Navigator_Factory;
import com.obsatro.mydrive.gui.StartFlowController_Factory;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController_Factory;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator_Factory;
import com.obsatro.pnd.di.PndModule_ProvideAppLinkFactory;
import com.obsatro.pnd.di.PndModule_ProvideAppLinkManagerFactory;
import com.obsatro.pnd.di.PndModule_ProvideBluetoothManagerFactory;
import com.obsatro.pnd.di.PndModule_ProvideHeadsetListenerFactory;
import com.obsatro.pnd.di.PndModule_ProvideNav4SetupManagerFactory;
import com.obsatro.pnd.di.PndModule_ProvideNotificationManagerFactory;
import com.obsatro.pnd.di.PndModule_ProvideNotificationServerManagerFactory;
import com.obsatro.pnd.di.PndModule_ProvideNotificationStorageFactory;
import com.obsatro.pnd.di.PndModule_ProvidePndControllerFactory;
import com.obsatro.pnd.di.PndModule_ProvidePndInfoReaderFactory;
import com.obsatro.pnd.di.PndModule_ProvideStorageFactory;
import com.obsatro.pnd.di.PndModule_ProvideStorageImplFactory;
import com.obsatro.pnd.di.PndModule_ProvideVoiceManagerFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.obsatro.mydrive.MyDriveApplication_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectErrorFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectHelpFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectSuccessfulFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.Nav4CountrySelectFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.IntroWelcomeFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.IntroWhatsNewFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment_MembersInjector;
import com.obsatro.mydrive.notifications.NotificationServerService_MembersInjector;
import com.obsatro.mydrive.services.ManagersProvider_MembersInjector;
import com.obsatro.pnd.datasharing.AppLinkService_MembersInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectStartFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.NoNeedToPairFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.PairingInProgressFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.ImportedLocationProgressIndicatorFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.NKWRequestIndicatorFragmentBase_MembersInjector;
import com.obsatro.mydrive.gui.fragments.contacts.ContactWrongAddressFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.contacts.NKWRequestIndicatorFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.favorites.AddFavoriteSearchFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.AddFavoriteFragment_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.ErrorFragmentBase_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.MapFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.SettingsFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.about.AboutThisAppFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.contacts.ContactMultipleFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.contacts.ContactsFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.favorites.FavoritesFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.routes.RoutesFragment_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.SearchResultsFragment_MembersInjector;
import com.obsatro.mydrive.gui.activities.BaseTutorialActivityWithBluetooth_MembersInjector;
import com.obsatro.mydrive.gui.activities.LegalInformationActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.PrivacyAgreementActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.SplashScreenActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.EnableNotificationsFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import com.obsatro.mydrive.authentication.gui.activities.LoginActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.MainActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.PromotePNDActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.status.StatusActivity_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.PairDeviceActivity_MembersInjector;

import javax.inject.Provider;
import java.util.Map;

/**
 * Both suppressions cover the raw (Provider) casts below. Generic Provider types do not convert to
 * one another, so the casts let typed factory providers go into the injector map and let the
 * application provider be passed to module factories. The compiler cannot check these casts, so a
 * mismatched binding would surface only as a ClassCastException when the value is used.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Holds the one value the graph cannot create on its own, the application. The five modules have
  // no-argument constructors, so build() makes them itself and the caller supplies only the
  // application.
  private static final class Builder implements AppComponent.Builder {
    private MyDriveApplication application;

    /**
     * Setter for the required input. It returns the same builder so calls can be chained, and a
     * second call simply replaces the stored application.
     */
    @Override
    public Builder application(MyDriveApplication application) {
      // Fails fast with NullPointerException, so a null application is reported at the call that
      // passed it rather than at build() or later inside a module factory.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Checks that application() was called, then creates fresh module objects and a new component
     * around them. Calling build() twice yields two independent graphs, each with its own
     * DoubleCheck caches. A service such as the PND controller would then exist once per
     * component, not once per process.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming MyDriveApplication when the setter was skipped. This
      // is the only required builder input.
      Preconditions.checkBuilderRequirement(application, MyDriveApplication.class);
      // The argument order must match the private constructor: cache, repository, managers, PND
      // and analytics modules, then the application.
      return new DaggerAppComponent(
          new CacheModule(),
          new RepositoryModule(),
          new ManagersModule(),
          new PndModule(),
          new AnalyticsModule(),
          application);
    }
  }

  // Self reference captured by the anonymous factory providers in initialize and passed to every
  // subcomponent, which read the parent's provider fields through it. As a field initializer it is
  // assigned before the constructor body runs, so it is already set when initialize builds those
  // providers.
  private final DaggerAppComponent appComponent = this;

  // Binding providers for shared services start here and run down to provideAppLinkProvider. Each
  // is assigned once in initialize and only read afterwards. All of them are wrapped in
  // DoubleCheck, so the first get() builds the object and later calls, from any screen, return
  // that same instance.
  private Provider<StartFlowController> startFlowControllerProvider;

  // Main-app Navigator, built from the analytics manager. It is a different binding from
  // connectFlowNavigatorProvider below, so screens of the main flow and of the connect flow hold
  // different navigator objects.
  private Provider<Navigator> navigatorProvider;

  // Connect-flow navigator, a binding of its own type that is cached separately from the main
  // Navigator.
  private Provider<ConnectFlowNavigator> connectFlowNavigatorProvider;

  // Built from the connect-flow navigator. The controller and every connect-flow screen that
  // receives the navigator therefore share one navigator instance.
  private Provider<ConnectFlowController> connectFlowControllerProvider;

  // Category cache. It is shared by the categories and road trips fragments, the main activity and
  // the account activity.
  private Provider<CategoryCache> providesCategoryCacheProvider;

  // Analytics manager, created from the application. It is also an input to both navigators, so
  // asking for a navigator first builds analytics if nothing has built it yet.
  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  // Route cache, created from the application. It is shared by the routes, route preview and save
  // route fragments and by two activities.
  private Provider<RouteCache> providesRouteCacheProvider;

  // Road trip cache. Among the classes here, only the road trips fragment and the account activity
  // receive it.
  private Provider<RoadTripCache> providesRoadTripCacheProvider;

  // Bluetooth manager, one of the most shared bindings. The PND info reader, Nav4 setup manager,
  // app link manager, headset listener, voice manager and PND controller are all built on this
  // same instance. The managers holder, the status activity and the ready-to-connect fragment
  // receive it directly.
  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  // Headset listener. It is built from the application and Bluetooth, and its only consumer here
  // is the voice manager.
  private Provider<BluetoothHeadsetListener> provideHeadsetListenerProvider;

  // Voice manager. It combines application, DeviceStorage, Bluetooth and the headset listener, and
  // is consumed by the PND controller.
  private Provider<VoiceManager> provideVoiceManagerProvider;

  // Notification server manager. It combines application, DeviceStorage and the notifications
  // manager, and is consumed by the PND controller.
  private Provider<NotificationServerManager> provideNotificationServerManagerProvider;

  // Location manager. It is built from the application and handed only to ManagersProvider.
  private Provider<LocationManager> provideLocationManagerProvider;

  // Two RouteManager providers exist. This one and the pedestrian one below come from different
  // module methods and are cached separately, so they yield two distinct objects of the same type.
  // ManagersProvider receives both in different fields.
  private Provider<RouteManager> provideRouteManagerProvider;

  private Provider<RouteManager> providePedestrianRouteManagerProvider;

  // Notification storage is built from StorageImpl rather than from DeviceStorage. It feeds both
  // the notifications manager and the notifications settings activity.
  private Provider<NotificationStorage> provideNotificationStorageProvider;

  // Traffic alerts alarm manager, created from the application. Its only consumer is
  // ManagersProvider.
  private Provider<TrafficAlertsAlarmManager> provideTrafficAlertsAlarmManagerProvider;

  // App link manager. It is assembled from five providers, and its only consumer here is the PND
  // controller.
  private Provider<AppLinkManager> provideAppLinkManagerProvider;

  // Notifications manager. It is built from the application and notification storage, and is given
  // to the notification server manager and to NotificationServerService.
  private Provider<NotificationsManager> provideNotificationManagerProvider;

  // Gor repository, created from the repository module. It is shared by the main activity and five
  // fragments.
  private Provider<GorRepository> providesGorRepositoryProvider;

  // DeviceStorage wrapping StorageImpl. This field and the one below are assigned inside the PND
  // info reader statement in initialize, not on lines of their own, so they stay null until that
  // statement has run.
  private Provider<DeviceStorage> provideStorageProvider;

  // StorageImpl is created from the application and is the base of both DeviceStorage and
  // notification storage. Because of the cache, both sit on one StorageImpl object.
  private Provider<StorageImpl> provideStorageImplProvider;

  // PND info reader. It is built from DeviceStorage and Bluetooth and consumed by the PND
  // controller.
  private Provider<PndInfoReader> providePndInfoReaderProvider;

  // Nav4 setup manager. It is built from DeviceStorage and Bluetooth and consumed by the app link
  // manager.
  private Provider<Nav4SetupManager> provideNav4SetupManagerProvider;

  // PND controller, the widest consumer. Building it pulls in storage, Bluetooth, the info reader,
  // the app link manager, the notification server manager and the voice manager, each created once
  // and cached.
  private Provider<PndController> providePndControllerProvider;

  // AppLink. It depends only on the application and is shared by the app link manager and
  // AppLinkService.
  private Provider<AppLink> provideAppLinkProvider;

  // Wraps the instance given to the builder. It is assigned inline inside the analytics manager
  // statement in initialize, which is why that statement comes before every other binding that
  // reads it.
  private Provider<MyDriveApplication> applicationProvider;

  // Factory providers for subcomponents, one per injectable class. Unlike the bindings above they
  // are not cached: each get() returns a new factory, which in turn creates a new subcomponent per
  // create() call. They are read only when the injector map is built.
  private Provider<ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent.Factory>
      appLinkServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent.Factory>
      notificationServerServiceSubcomponentFactoryProvider;

  // Activity factory providers follow, 15 in all. Each one's factory type must match the class key
  // it is stored under in the injector map, since the raw cast there does not check it.
  private Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>
      splashScreenActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeStateSelectionActivity.StateSelectionActivitySubcomponent.Factory>
      stateSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeNotificationsSettingsActivity.NotificationsSettingsActivitySubcomponent.Factory>
      notificationsSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeStatusActivity.StatusActivitySubcomponent.Factory>
      statusActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeCountrySelectionActivity.CountrySelectionActivitySubcomponent.Factory>
      countrySelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributePromotePNDActivity.PromotePNDActivitySubcomponent.Factory>
      promotePNDActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeHowToConnectActivity.HowToConnectActivitySubcomponent.Factory>
      howToConnectActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeTomTomAccountActivity.TomTomAccountActivitySubcomponent.Factory>
      tomTomAccountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeLegalInformationActivity.LegalInformationActivitySubcomponent.Factory>
      legalInformationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeCreateAccountActivity.CreateAccountActivitySubcomponent.Factory>
      createAccountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributePairDeviceActivity.PairDeviceActivitySubcomponent.Factory>
      pairDeviceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributePrivacyAgreementActivity.PrivacyAgreementActivitySubcomponent.Factory>
      privacyAgreementActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeConnectFlowActivity.ConnectFlowActivitySubcomponent.Factory>
      connectFlowActivitySubcomponentFactoryProvider;

  // Fragment factory providers follow, 35 in all. The list mixes concrete fragments with two base
  // classes, ErrorFragmentBase and NKWRequestIndicatorFragmentBase, which are keyed and injected
  // as classes of their own.
  private Provider<FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent.Factory>
      introWelcomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent.Factory>
      introWhatsNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent.Factory>
      errorFragmentBaseSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase.NKWRequestIndicatorFragmentBaseSubcomponent.Factory>
      nKWRequestIndicatorFragmentBaseSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesNoNetworkErrorFragment.NoNetworkErrorFragmentSubcomponent.Factory>
      noNetworkErrorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment.ImportedLocationProgressIndicatorFragmentSubcomponent.Factory>
      importedLocationProgressIndicatorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesNKWRequestIndicatorFragment.NKWRequestIndicatorFragmentSubcomponent.Factory>
      nKWRequestIndicatorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent.Factory>
      favoritesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesAddFavoriteFragment.AddFavoriteFragmentSubcomponent.Factory>
      addFavoriteFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesSearchFavoriteFragment.AddFavoriteSearchFragmentSubcomponent.Factory>
      addFavoriteSearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory>
      searchResultsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent.Factory>
      contactsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent.Factory>
      contactMultipleFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactWrongAddressFragment.ContactWrongAddressFragmentSubcomponent.Factory>
      contactWrongAddressFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesRoutesFragment.RoutesFragmentSubcomponent.Factory>
      routesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesRoutePreviewFragment.RoutePreviewFragmentSubcomponent.Factory>
      routePreviewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesSaveRouteFragment.SaveRouteFragmentSubcomponent.Factory>
      saveRouteFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesRoadTripsFragment.RoadTripsFragmentSubcomponent.Factory>
      roadTripsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent.Factory>
      requestPermissionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesMapFragment.MapFragmentSubcomponent.Factory>
      mapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent.Factory>
      categoriesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesYourTomTomDeviceFragment.YourTomTomDeviceFragmentSubcomponent.Factory>
      yourTomTomDeviceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent.Factory>
      aboutThisAppFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectStartFragment.ConnectStartFragmentSubcomponent.Factory>
      connectStartFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectErrorFragment.ConnectErrorFragmentSubcomponent.Factory>
      connectErrorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent.Factory>
      connectHelpFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment.HelpIdentifyDeviceFragmentSubcomponent.Factory>
      helpIdentifyDeviceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectNav4CountrySelectFragment.Nav4CountrySelectFragmentSubcomponent.Factory>
      nav4CountrySelectFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment.Nav4SPPInstructionsFragmentSubcomponent.Factory>
      nav4SPPInstructionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectReadyFragment.ReadyToConnectFragmentSubcomponent.Factory>
      readyToConnectFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectPairingFragment.PairingInProgressFragmentSubcomponent.Factory>
      pairingInProgressFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectEndFragment.ConnectSuccessfulFragmentSubcomponent.Factory>
      connectSuccessfulFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectNotificationsFragment.EnableNotificationsFragmentSubcomponent.Factory>
      enableNotificationsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectNoNeedToPairFragment.NoNeedToPairFragmentSubcomponent.Factory>
      noNeedToPairFragmentSubcomponentFactoryProvider;

  // Private, so the builder is the only way in, and the builder guarantees a non-null application.
  // Every provider field starts null and is set by initialize, so no inject method can work before
  // this constructor returns.
  private DaggerAppComponent(CacheModule cacheModule, RepositoryModule repositoryModule,
      ManagersModule managersModule, PndModule pndModule, AnalyticsModule analyticsModule,
      MyDriveApplication application) {
    // All setup happens in one call. The module objects are not kept as fields, only the providers
    // made from them.
    initialize(cacheModule, repositoryModule, managersModule, pndModule, analyticsModule, application);
  }

  // Entry point: callers chain application(...) and build(). Without application() the build step
  // throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new immutable map on every call, keyed by the exact class of each injectable
  // activity, fragment and service. The raw casts let each specifically typed factory provider sit
  // under the common value type. Guava's builder throws IllegalArgumentException at build() if a
  // class is put twice, so a new injectable class needs a new, distinct key.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size, 52, equals the entries below: 15 activities, 35 fragments and 2 services.
    // It only presizes the builder and is not checked against the number of puts.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(52)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(PairDeviceActivity.class, (Provider) pairDeviceActivitySubcomponentFactoryProvider)
        .put(PromotePNDActivity.class, (Provider) promotePNDActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(StatusActivity.class, (Provider) statusActivitySubcomponentFactoryProvider)
        .put(LegalInformationActivity.class, (Provider) legalInformationActivitySubcomponentFactoryProvider)
        .put(TomTomAccountActivity.class, (Provider) tomTomAccountActivitySubcomponentFactoryProvider)
        .put(CreateAccountActivity.class, (Provider) createAccountActivitySubcomponentFactoryProvider)
        .put(CountrySelectionActivity.class, (Provider) countrySelectionActivitySubcomponentFactoryProvider)
        .put(StateSelectionActivity.class, (Provider) stateSelectionActivitySubcomponentFactoryProvider)
        .put(HowToConnectActivity.class, (Provider) howToConnectActivitySubcomponentFactoryProvider)
        .put(NotificationsSettingsActivity.class, (Provider) notificationsSettingsActivitySubcomponentFactoryProvider)
        .put(ConnectFlowActivity.class, (Provider) connectFlowActivitySubcomponentFactoryProvider)
        .put(PrivacyAgreementActivity.class, (Provider) privacyAgreementActivitySubcomponentFactoryProvider)
        .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider)
        .put(HelpIdentifyDeviceFragment.class, (Provider) helpIdentifyDeviceFragmentSubcomponentFactoryProvider)
        .put(EnableNotificationsFragment.class, (Provider) enableNotificationsFragmentSubcomponentFactoryProvider)
        .put(ReadyToConnectFragment.class, (Provider) readyToConnectFragmentSubcomponentFactoryProvider)
        .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider)
        .put(ContactMultipleFragment.class, (Provider) contactMultipleFragmentSubcomponentFactoryProvider)
        .put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentFactoryProvider)
        .put(RoutesFragment.class, (Provider) routesFragmentSubcomponentFactoryProvider)
        .put(CategoriesFragment.class, (Provider) categoriesFragmentSubcomponentFactoryProvider)
        .put(RoadTripsFragment.class, (Provider) roadTripsFragmentSubcomponentFactoryProvider)
        .put(AboutThisAppFragment.class, (Provider) aboutThisAppFragmentSubcomponentFactoryProvider)
        .put(RoutePreviewFragment.class, (Provider) routePreviewFragmentSubcomponentFactoryProvider)
        .put(SearchResultsFragment.class, (Provider) searchResultsFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(ConnectStartFragment.class, (Provider) connectStartFragmentSubcomponentFactoryProvider)
        .put(AddFavoriteSearchFragment.class, (Provider) addFavoriteSearchFragmentSubcomponentFactoryProvider)
        .put(AddFavoriteFragment.class, (Provider) addFavoriteFragmentSubcomponentFactoryProvider)
        .put(NKWRequestIndicatorFragment.class, (Provider) nKWRequestIndicatorFragmentSubcomponentFactoryProvider)
        .put(NKWRequestIndicatorFragmentBase.class, (Provider) nKWRequestIndicatorFragmentBaseSubcomponentFactoryProvider)
        .put(ImportedLocationProgressIndicatorFragment.class, (Provider) importedLocationProgressIndicatorFragmentSubcomponentFactoryProvider)
        .put(ContactWrongAddressFragment.class, (Provider) contactWrongAddressFragmentSubcomponentFactoryProvider)
        .put(ErrorFragmentBase.class, (Provider) errorFragmentBaseSubcomponentFactoryProvider)
        .put(NoNetworkErrorFragment.class, (Provider) noNetworkErrorFragmentSubcomponentFactoryProvider)
        .put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider)
        .put(SaveRouteFragment.class, (Provider) saveRouteFragmentSubcomponentFactoryProvider)
        .put(PairingInProgressFragment.class, (Provider) pairingInProgressFragmentSubcomponentFactoryProvider)
        .put(NoNeedToPairFragment.class, (Provider) noNeedToPairFragmentSubcomponentFactoryProvider)
        .put(YourTomTomDeviceFragment.class, (Provider) yourTomTomDeviceFragmentSubcomponentFactoryProvider)
        .put(IntroWhatsNewFragment.class, (Provider) introWhatsNewFragmentSubcomponentFactoryProvider)
        .put(IntroWelcomeFragment.class, (Provider) introWelcomeFragmentSubcomponentFactoryProvider)
        .put(ConnectSuccessfulFragment.class, (Provider) connectSuccessfulFragmentSubcomponentFactoryProvider)
        .put(ConnectErrorFragment.class, (Provider) connectErrorFragmentSubcomponentFactoryProvider)
        .put(ConnectHelpFragment.class, (Provider) connectHelpFragmentSubcomponentFactoryProvider)
        .put(Nav4CountrySelectFragment.class, (Provider) nav4CountrySelectFragmentSubcomponentFactoryProvider)
        .put(Nav4SPPInstructionsFragment.class, (Provider) nav4SPPInstructionsFragmentSubcomponentFactoryProvider)
        .put(RequestPermissionsFragment.class, (Provider) requestPermissionsFragmentSubcomponentFactoryProvider)
        .put(AppLinkService.class, (Provider) appLinkServiceSubcomponentFactoryProvider)
        .put(NotificationServerService.class, (Provider) notificationServerServiceSubcomponentFactoryProvider)
        .build();
  }

  // Wraps the class-keyed map in a DispatchingAndroidInjector. A fresh injector and map are made
  // on each call, so every injected object gets its own copy, yet all copies dispatch to the same
  // factory providers. Lookup is by the runtime class of the object being injected, so a class not
  // listed in the map cannot be injected through it.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map is for string keys and is empty, so lookups depend entirely on the
    // class-keyed map above.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Creates a new ManagersProvider on each call and fills its manager fields from the cached
  // providers. The managers inside are shared even though the holder object is not. It is called
  // only while injecting the application.
  private ManagersProvider managersProvider() {
    return injectManagersProvider(ManagersProvider_Factory.newInstance());
  }

  // Assigns every provider field. The first group, factory providers for subcomponents, only
  // captures appComponent and resolves bindings lazily, so its position does not matter. The
  // second group must keep its order. Several providers are created inside argument expressions of
  // earlier ones: applicationProvider inside the analytics statement, and the two storage
  // providers inside the PND info reader statement. Later lines read those fields, so moving a
  // later line above its source would pass a null provider.
  private void initialize(
      final CacheModule cacheModule,
      final RepositoryModule repositoryModule,
      final ManagersModule managersModule,
      final PndModule pndModule,
      final AnalyticsModule analyticsModule,
      final MyDriveApplication application) {
    // Each anonymous provider here creates a new factory on every get(). The factory holds nothing
    // but the parent component. appComponent is read when get() runs, through the enclosing
    // instance.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory(appComponent);
          }
        };
    // Pair-device activity entry. The pattern is identical, and only the factory class returned
    // differs.
    this.pairDeviceActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributePairDeviceActivity.PairDeviceActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributePairDeviceActivity.PairDeviceActivitySubcomponent.Factory get() {
            return new PairDeviceActivitySubcomponentFactory(appComponent);
          }
        };
    this.promotePNDActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributePromotePNDActivity.PromotePNDActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributePromotePNDActivity.PromotePNDActivitySubcomponent.Factory get() {
            return new PromotePNDActivitySubcomponentFactory(appComponent);
          }
        };
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory(appComponent);
          }
        };
    this.statusActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeStatusActivity.StatusActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeStatusActivity.StatusActivitySubcomponent.Factory get() {
            return new StatusActivitySubcomponentFactory(appComponent);
          }
        };
    this.legalInformationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeLegalInformationActivity.LegalInformationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeLegalInformationActivity.LegalInformationActivitySubcomponent.Factory get() {
            return new LegalInformationActivitySubcomponentFactory(appComponent);
          }
        };
    this.tomTomAccountActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeTomTomAccountActivity.TomTomAccountActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeTomTomAccountActivity.TomTomAccountActivitySubcomponent.Factory get() {
            return new TomTomAccountActivitySubcomponentFactory(appComponent);
          }
        };
    this.createAccountActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeCreateAccountActivity.CreateAccountActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeCreateAccountActivity.CreateAccountActivitySubcomponent.Factory get() {
            return new CreateAccountActivitySubcomponentFactory(appComponent);
          }
        };
    this.countrySelectionActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeCountrySelectionActivity.CountrySelectionActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeCountrySelectionActivity.CountrySelectionActivitySubcomponent.Factory get() {
            return new CountrySelectionActivitySubcomponentFactory(appComponent);
          }
        };
    this.stateSelectionActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeStateSelectionActivity.StateSelectionActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeStateSelectionActivity.StateSelectionActivitySubcomponent.Factory get() {
            return new StateSelectionActivitySubcomponentFactory(appComponent);
          }
        };
    this.howToConnectActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeHowToConnectActivity.HowToConnectActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeHowToConnectActivity.HowToConnectActivitySubcomponent.Factory get() {
            return new HowToConnectActivitySubcomponentFactory(appComponent);
          }
        };
    this.notificationsSettingsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeNotificationsSettingsActivity.NotificationsSettingsActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeNotificationsSettingsActivity.NotificationsSettingsActivitySubcomponent.Factory get() {
            return new NotificationsSettingsActivitySubcomponentFactory(appComponent);
          }
        };
    // The connect-flow host activity. Its fragments have their own entries further down, so each
    // connect step is injected separately from the activity.
    this.connectFlowActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeConnectFlowActivity.ConnectFlowActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeConnectFlowActivity.ConnectFlowActivitySubcomponent.Factory get() {
            return new ConnectFlowActivitySubcomponentFactory(appComponent);
          }
        };
    this.privacyAgreementActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributePrivacyAgreementActivity.PrivacyAgreementActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributePrivacyAgreementActivity.PrivacyAgreementActivitySubcomponent.Factory get() {
            return new PrivacyAgreementActivitySubcomponentFactory(appComponent);
          }
        };
    // Splash screen entry, last of the 15 activity providers.
    this.splashScreenActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
            return new SplashScreenActivitySubcomponentFactory(appComponent);
          }
        };
    // Fragment factories start here. Each returned factory's type must agree with the key class it
    // is stored under in the injector map, because the raw cast there would let a mismatch through
    // until injection.
    this.helpIdentifyDeviceFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment.HelpIdentifyDeviceFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment.HelpIdentifyDeviceFragmentSubcomponent.Factory get() {
            return new HelpIdentifyDeviceFragmentSubcomponentFactory(appComponent);
          }
        };
    this.enableNotificationsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectNotificationsFragment.EnableNotificationsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectNotificationsFragment.EnableNotificationsFragmentSubcomponent.Factory get() {
            return new EnableNotificationsFragmentSubcomponentFactory(appComponent);
          }
        };
    this.readyToConnectFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectReadyFragment.ReadyToConnectFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectReadyFragment.ReadyToConnectFragmentSubcomponent.Factory get() {
            return new ReadyToConnectFragmentSubcomponentFactory(appComponent);
          }
        };
    this.contactsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent.Factory get() {
            return new ContactsFragmentSubcomponentFactory(appComponent);
          }
        };
    this.contactMultipleFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent.Factory get() {
            return new ContactMultipleFragmentSubcomponentFactory(appComponent);
          }
        };
    this.favoritesFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent.Factory get() {
            return new FavoritesFragmentSubcomponentFactory(appComponent);
          }
        };
    this.routesFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesRoutesFragment.RoutesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesRoutesFragment.RoutesFragmentSubcomponent.Factory get() {
            return new RoutesFragmentSubcomponentFactory(appComponent);
          }
        };
    this.categoriesFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent.Factory get() {
            return new CategoriesFragmentSubcomponentFactory(appComponent);
          }
        };
    this.roadTripsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesRoadTripsFragment.RoadTripsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesRoadTripsFragment.RoadTripsFragmentSubcomponent.Factory get() {
            return new RoadTripsFragmentSubcomponentFactory(appComponent);
          }
        };
    this.aboutThisAppFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent.Factory get() {
            return new AboutThisAppFragmentSubcomponentFactory(appComponent);
          }
        };
    this.routePreviewFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesRoutePreviewFragment.RoutePreviewFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesRoutePreviewFragment.RoutePreviewFragmentSubcomponent.Factory get() {
            return new RoutePreviewFragmentSubcomponentFactory(appComponent);
          }
        };
    this.searchResultsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory get() {
            return new SearchResultsFragmentSubcomponentFactory(appComponent);
          }
        };
    this.settingsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
            return new SettingsFragmentSubcomponentFactory(appComponent);
          }
        };
    this.connectStartFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectStartFragment.ConnectStartFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectStartFragment.ConnectStartFragmentSubcomponent.Factory get() {
            return new ConnectStartFragmentSubcomponentFactory(appComponent);
          }
        };
    this.addFavoriteSearchFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesSearchFavoriteFragment.AddFavoriteSearchFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesSearchFavoriteFragment.AddFavoriteSearchFragmentSubcomponent.Factory get() {
            return new AddFavoriteSearchFragmentSubcomponentFactory(appComponent);
          }
        };
    this.addFavoriteFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesAddFavoriteFragment.AddFavoriteFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesAddFavoriteFragment.AddFavoriteFragmentSubcomponent.Factory get() {
            return new AddFavoriteFragmentSubcomponentFactory(appComponent);
          }
        };
    this.nKWRequestIndicatorFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesNKWRequestIndicatorFragment.NKWRequestIndicatorFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesNKWRequestIndicatorFragment.NKWRequestIndicatorFragmentSubcomponent.Factory get() {
            return new NKWRequestIndicatorFragmentSubcomponentFactory(appComponent);
          }
        };
    // Separate entry for the NKW base class itself. An object whose runtime class is a subclass is
    // routed to the subclass entry instead.
    this.nKWRequestIndicatorFragmentBaseSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase.NKWRequestIndicatorFragmentBaseSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase.NKWRequestIndicatorFragmentBaseSubcomponent.Factory get() {
            return new NKWRequestIndicatorFragmentBaseSubcomponentFactory(appComponent);
          }
        };
    this.importedLocationProgressIndicatorFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment.ImportedLocationProgressIndicatorFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment.ImportedLocationProgressIndicatorFragmentSubcomponent.Factory get() {
            return new ImportedLocationProgressIndicatorFragmentSubcomponentFactory(appComponent);
          }
        };
    this.contactWrongAddressFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesContactWrongAddressFragment.ContactWrongAddressFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesContactWrongAddressFragment.ContactWrongAddressFragmentSubcomponent.Factory get() {
            return new ContactWrongAddressFragmentSubcomponentFactory(appComponent);
          }
        };
    // Entry for ErrorFragmentBase itself. NoNetworkErrorFragment, which shares its injected field,
    // has its own provider just below.
    this.errorFragmentBaseSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent.Factory get() {
            return new ErrorFragmentBaseSubcomponentFactory(appComponent);
          }
        };
    this.noNetworkErrorFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesNoNetworkErrorFragment.NoNetworkErrorFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesNoNetworkErrorFragment.NoNetworkErrorFragmentSubcomponent.Factory get() {
            return new NoNetworkErrorFragmentSubcomponentFactory(appComponent);
          }
        };
    this.mapFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesMapFragment.MapFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesMapFragment.MapFragmentSubcomponent.Factory get() {
            return new MapFragmentSubcomponentFactory(appComponent);
          }
        };
    this.saveRouteFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesSaveRouteFragment.SaveRouteFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesSaveRouteFragment.SaveRouteFragmentSubcomponent.Factory get() {
            return new SaveRouteFragmentSubcomponentFactory(appComponent);
          }
        };
    this.pairingInProgressFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectPairingFragment.PairingInProgressFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectPairingFragment.PairingInProgressFragmentSubcomponent.Factory get() {
            return new PairingInProgressFragmentSubcomponentFactory(appComponent);
          }
        };
    this.noNeedToPairFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectNoNeedToPairFragment.NoNeedToPairFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectNoNeedToPairFragment.NoNeedToPairFragmentSubcomponent.Factory get() {
            return new NoNeedToPairFragmentSubcomponentFactory(appComponent);
          }
        };
    this.yourTomTomDeviceFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesYourTomTomDeviceFragment.YourTomTomDeviceFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesYourTomTomDeviceFragment.YourTomTomDeviceFragmentSubcomponent.Factory get() {
            return new YourTomTomDeviceFragmentSubcomponentFactory(appComponent);
          }
        };
    this.introWhatsNewFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent.Factory get() {
            return new IntroWhatsNewFragmentSubcomponentFactory(appComponent);
          }
        };
    this.introWelcomeFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent.Factory get() {
            return new IntroWelcomeFragmentSubcomponentFactory(appComponent);
          }
        };
    this.connectSuccessfulFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectEndFragment.ConnectSuccessfulFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectEndFragment.ConnectSuccessfulFragmentSubcomponent.Factory get() {
            return new ConnectSuccessfulFragmentSubcomponentFactory(appComponent);
          }
        };
    this.connectErrorFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectErrorFragment.ConnectErrorFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectErrorFragment.ConnectErrorFragmentSubcomponent.Factory get() {
            return new ConnectErrorFragmentSubcomponentFactory(appComponent);
          }
        };
    this.connectHelpFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent.Factory get() {
            return new ConnectHelpFragmentSubcomponentFactory(appComponent);
          }
        };
    this.nav4CountrySelectFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectNav4CountrySelectFragment.Nav4CountrySelectFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectNav4CountrySelectFragment.Nav4CountrySelectFragmentSubcomponent.Factory get() {
            return new Nav4CountrySelectFragmentSubcomponentFactory(appComponent);
          }
        };
    this.nav4SPPInstructionsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment.Nav4SPPInstructionsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment.Nav4SPPInstructionsFragmentSubcomponent.Factory get() {
            return new Nav4SPPInstructionsFragmentSubcomponentFactory(appComponent);
          }
        };
    this.requestPermissionsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent.Factory get() {
            return new RequestPermissionsFragmentSubcomponentFactory(appComponent);
          }
        };
    // The two service factories. Services are dispatched through the same class-keyed map as
    // activities and fragments.
    this.appLinkServiceSubcomponentFactoryProvider =
        new Provider<ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent.Factory get() {
            return new AppLinkServiceSubcomponentFactory(appComponent);
          }
        };
    this.notificationServerServiceSubcomponentFactoryProvider =
        new Provider<ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent.Factory get() {
            return new NotificationServerServiceSubcomponentFactory(appComponent);
          }
        };
    // The application instance is wrapped in InstanceFactory and stored in applicationProvider
    // inside this argument, so this statement must stay first among the shared bindings; every
    // later factory reads applicationProvider. DoubleCheck makes the analytics manager a single
    // lazy instance, built on the first get() and not here.
    this.providesAnalyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvidesAnalyticsManagerFactory.create(
                analyticsModule, (Provider) (this.applicationProvider = InstanceFactory.create(application))));
    // Route manager from the managers module. The raw cast fits the application provider to
    // whatever provider type the module factory declares.
    this.provideRouteManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideRouteManagerFactory.create(
                managersModule, (Provider) this.applicationProvider));
    // Pedestrian variant: same module and same application input, but a separate factory and a
    // separate cache.
    this.providePedestrianRouteManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvidePedestrianRouteManagerFactory.create(
                managersModule, (Provider) this.applicationProvider));
    // Location manager, created from the application alone.
    this.provideLocationManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideLocationManagerFactory.create(
                managersModule, (Provider) this.applicationProvider));
    // Traffic alerts alarm manager, likewise created from the application alone.
    this.provideTrafficAlertsAlarmManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideTrafficAlertsAlarmManagerFactory.create(
                managersModule, (Provider) this.applicationProvider));
    // Must be created before the PND info reader below, which receives this field. If the field
    // were still null there, the reader factory would get a null provider.
    this.provideBluetoothManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideBluetoothManagerFactory.create(pndModule, (Provider) applicationProvider));
    // This single statement creates three cached providers: StorageImpl from the application,
    // DeviceStorage from StorageImpl, and the info reader from DeviceStorage plus Bluetooth. The
    // nested assignments store the inner two in fields. As a result, Nav4 setup, the app link
    // manager, notification storage and the PND controller below all share the same storage
    // instances instead of building their own.
    this.providePndInfoReaderProvider =
        DoubleCheck.provider(
            PndModule_ProvidePndInfoReaderFactory.create(
                pndModule,
                this.provideStorageProvider =
                    DoubleCheck.provider(
                        PndModule_ProvideStorageFactory.create(
                            pndModule,
                            this.provideStorageImplProvider =
                                DoubleCheck.provider(
                                    PndModule_ProvideStorageImplFactory.create(
                                        pndModule, (Provider) applicationProvider)))),
                this.provideBluetoothManagerProvider));
    // AppLink depends only on the application, so it can be set up before storage is used. It is
    // shared by the app link manager and AppLinkService.
    this.provideAppLinkProvider =
        DoubleCheck.provider(
            PndModule_ProvideAppLinkFactory.create(pndModule, (Provider) applicationProvider));
    // Reads provideStorageProvider, which the previous multi-line statement has just assigned.
    // Placing this line above that statement would pass null into the factory.
    this.provideNav4SetupManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideNav4SetupManagerFactory.create(
                pndModule, provideStorageProvider, provideBluetoothManagerProvider));
    // The app link manager takes five providers: application, DeviceStorage, AppLink, Bluetooth
    // and the Nav4 setup manager. All of them must already be assigned here.
    this.provideAppLinkManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideAppLinkManagerFactory.create(
                pndModule,
                (Provider) applicationProvider,
                provideStorageProvider,
                provideAppLinkProvider,
                provideBluetoothManagerProvider,
                provideNav4SetupManagerProvider));
    // Built from StorageImpl directly, reusing the same cached instance that backs DeviceStorage.
    this.provideNotificationStorageProvider =
        DoubleCheck.provider(
            PndModule_ProvideNotificationStorageFactory.create(
                pndModule, provideStorageImplProvider));
    // The notifications manager needs the notification storage just created. The same cached
    // manager is later injected into NotificationServerService.
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideNotificationManagerFactory.create(
                pndModule, (Provider) applicationProvider, provideNotificationStorageProvider));
    // Combines DeviceStorage with the notifications manager. The PND controller is its only
    // consumer here.
    this.provideNotificationServerManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideNotificationServerManagerFactory.create(
                pndModule,
                (Provider) applicationProvider,
                provideStorageProvider,
                provideNotificationManagerProvider));
    // Headset listener from the application and Bluetooth. It is created before the voice manager,
    // which receives it.
    this.provideHeadsetListenerProvider =
        DoubleCheck.provider(
            PndModule_ProvideHeadsetListenerFactory.create(
                pndModule, (Provider) applicationProvider, provideBluetoothManagerProvider));
    // The voice manager takes four providers and must come after the headset listener line.
    this.provideVoiceManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideVoiceManagerFactory.create(
                pndModule,
                (Provider) applicationProvider,
                provideStorageProvider,
                provideBluetoothManagerProvider,
                provideHeadsetListenerProvider));
    // Depends on seven providers, all set above. The first get() of the controller, for example
    // while injecting the application, builds StorageImpl, DeviceStorage, Bluetooth, the info
    // reader, AppLink, Nav4 setup, the app link manager, notification storage, the notifications
    // manager, the notification server manager, the headset listener and the voice manager, each
    // once. Later screens asking for any of these receive the same objects.
    this.providePndControllerProvider =
        DoubleCheck.provider(
            PndModule_ProvidePndControllerFactory.create(
                pndModule,
                (Provider) applicationProvider,
                provideStorageImplProvider,
                provideBluetoothManagerProvider,
                providePndInfoReaderProvider,
                provideAppLinkManagerProvider,
                provideNotificationServerManagerProvider,
                provideVoiceManagerProvider));
    // The three caches below take only the application and are independent of one another. Each
    // DoubleCheck hands every consumer the instance created on first request.
    this.providesCategoryCacheProvider =
        DoubleCheck.provider(
            CacheModule_ProvidesCategoryCacheFactory.create(cacheModule, (Provider) applicationProvider));
    this.providesRouteCacheProvider =
        DoubleCheck.provider(
            CacheModule_ProvidesRouteCacheFactory.create(cacheModule, (Provider) applicationProvider));
    // Navigator needs only analytics. It comes after the analytics statement, which also assigned
    // applicationProvider.
    this.navigatorProvider =
        DoubleCheck.provider(Navigator_Factory.create(providesAnalyticsManagerProvider));
    // Gor repository, shared by the main activity and the routes, categories, road trips, route
    // preview and save route fragments.
    this.providesGorRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesGorRepositoryFactory.create(
                repositoryModule, (Provider) applicationProvider));
    this.providesRoadTripCacheProvider =
        DoubleCheck.provider(
            CacheModule_ProvidesRoadTripCacheFactory.create(cacheModule, (Provider) applicationProvider));
    // Connect-flow navigator, built from the same analytics manager as Navigator but as a separate
    // binding and instance.
    this.connectFlowNavigatorProvider =
        DoubleCheck.provider(
            ConnectFlowNavigator_Factory.create(providesAnalyticsManagerProvider));
    // Must follow the navigator line because it reads connectFlowNavigatorProvider. The controller
    // therefore holds the very navigator instance that connect-flow screens receive.
    this.connectFlowControllerProvider =
        DoubleCheck.provider(ConnectFlowController_Factory.create(connectFlowNavigatorProvider));
    // StartFlowController needs only the application. It is shared by the splash, privacy
    // agreement and connect-flow activities and the two intro fragments.
    this.startFlowControllerProvider =
        DoubleCheck.provider(StartFlowController_Factory.create((Provider) applicationProvider));
  }

    // Fills a new ManagersProvider with five shared managers. Each get() returns the cached
    // instance if one exists, or builds it now. The holder therefore refers to the same Bluetooth
    // manager that the PND graph uses.
    private ManagersProvider injectManagersProvider(ManagersProvider instance) {
        ManagersProvider_MembersInjector.injectMRouteManager(instance, provideRouteManagerProvider.get());
        // The pedestrian route manager goes into a field of its own, distinct from the route
        // manager set just above.
        ManagersProvider_MembersInjector.injectMPedestrianRouteManager(instance, providePedestrianRouteManagerProvider.get());
        ManagersProvider_MembersInjector.injectMLocationManager(instance, provideLocationManagerProvider.get());
        ManagersProvider_MembersInjector.injectMTrafficAlertsAlarmManager(instance, provideTrafficAlertsAlarmManagerProvider.get());
        ManagersProvider_MembersInjector.injectMBluetoothManager(instance, provideBluetoothManagerProvider.get());
        return instance;
    }

    // Subcomponent for one NotificationServerService instance. Its factory makes a new one per
    // service to inject, and it keeps only the parent component so inject can read shared
    // providers.
    private static final class NotificationServerServiceSubcomponentImpl implements ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent {

        private final DaggerAppComponent appComponent;

        private final NotificationServerServiceSubcomponentImpl notificationServerServiceSubcomponentImpl = this;

        private NotificationServerServiceSubcomponentImpl(DaggerAppComponent appComponent, NotificationServerService service) {
            this.appComponent = appComponent;

        }

        /**
         * Sets only the notifications manager; no android injector is set on this service. It is
         * the same cached manager the notification server manager was built with, so both hold one
         * object.
         */
        private NotificationServerService injectNotificationServerService(NotificationServerService instance) {
            NotificationServerService_MembersInjector.injectMNotificationsManager(instance, appComponent.provideNotificationManagerProvider.get());
            return instance;
        }

        /**
         * Called through the dispatching injector after the factory has null-checked the service.
         * The helper's return value is not needed here.
         */
        @Override
        public void inject(NotificationServerService service) {
            injectNotificationServerService(service);
        }
    }

    // Per-service subcomponent for AppLinkService, made fresh for each injection and tied to the
    // parent graph.
    private static final class AppLinkServiceSubcomponentImpl implements ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent {

        private final DaggerAppComponent appComponent;

        private final AppLinkServiceSubcomponentImpl appLinkServiceSubcomponentImpl = this;

        private AppLinkServiceSubcomponentImpl(DaggerAppComponent appComponent, AppLinkService service) {
            this.appComponent = appComponent;

        }

        /**
         * Hands the service the cached AppLink and DeviceStorage, the same two objects the app
         * link manager receives. Service and manager therefore refer to identical instances.
         */
        private AppLinkService injectAppLinkService(AppLinkService instance) {
            AppLinkService_MembersInjector.injectAppLink(instance, appComponent.provideAppLinkProvider.get());
            AppLinkService_MembersInjector.injectStorage(instance, appComponent.provideStorageProvider.get());
            return instance;
        }

        @Override
        public void inject(AppLinkService service) {
            injectAppLinkService(service);
        }
    }

    // Per-fragment subcomponent for the permissions request step of the connect flow. It lives
    // only as long as one inject call needs it.
    private static final class RequestPermissionsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final RequestPermissionsFragmentSubcomponentImpl requestPermissionsFragmentSubcomponentImpl = this;

        private RequestPermissionsFragmentSubcomponentImpl(DaggerAppComponent appComponent, RequestPermissionsFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * The android injector comes first, so the fragment can pass it to child fragments. Then
         * come the PND controller, whose first get() may build the entire PND graph, and the
         * connect-flow navigator rather than the main Navigator.
         */
        private RequestPermissionsFragment injectRequestPermissionsFragment(RequestPermissionsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            RequestPermissionsFragment_MembersInjector.injectPndController(instance, appComponent.providePndControllerProvider.get());
            RequestPermissionsFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(RequestPermissionsFragment fragment) {
            injectRequestPermissionsFragment(fragment);
        }
    }

    // Per-fragment subcomponent for Nav4SPPInstructionsFragment.
    private static final class Nav4SPPInstructionsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment.Nav4SPPInstructionsFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final Nav4SPPInstructionsFragmentSubcomponentImpl nav4SPPInstructionsFragmentSubcomponentImpl = this;

        private Nav4SPPInstructionsFragmentSubcomponentImpl(DaggerAppComponent appComponent, Nav4SPPInstructionsFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * Injects the connect-flow navigator and controller. Since the controller was built from
         * the same navigator binding, the fragment's two references share one navigator. The PND
         * controller comes last.
         */
        private Nav4SPPInstructionsFragment injectNav4SPPInstructionsFragment(Nav4SPPInstructionsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            Nav4SPPInstructionsFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
            Nav4SPPInstructionsFragment_MembersInjector.injectController(instance, appComponent.connectFlowControllerProvider.get());
            Nav4SPPInstructionsFragment_MembersInjector.injectPndController(instance, appComponent.providePndControllerProvider.get());
            return instance;
        }

        @Override
        public void inject(Nav4SPPInstructionsFragment fragment) {
            injectNav4SPPInstructionsFragment(fragment);
        }
    }

    // Per-fragment subcomponent for Nav4CountrySelectFragment. Of the shared graph it needs only
    // the connect-flow navigator.
    private static final class Nav4CountrySelectFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectNav4CountrySelectFragment.Nav4CountrySelectFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final Nav4CountrySelectFragmentSubcomponentImpl nav4CountrySelectFragmentSubcomponentImpl = this;

        private Nav4CountrySelectFragmentSubcomponentImpl(DaggerAppComponent appComponent, Nav4CountrySelectFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * Beyond the android injector, only the navigator is set. Creating this screen therefore
         * never triggers construction of the PND graph, only analytics and the navigator if they
         * are missing.
         */
        private Nav4CountrySelectFragment injectNav4CountrySelectFragment(Nav4CountrySelectFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            Nav4CountrySelectFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(Nav4CountrySelectFragment fragment) {
            injectNav4CountrySelectFragment(fragment);
        }
    }

    // Per-fragment subcomponent for ConnectHelpFragment.
    private static final class ConnectHelpFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final ConnectHelpFragmentSubcomponentImpl connectHelpFragmentSubcomponentImpl = this;

        private ConnectHelpFragmentSubcomponentImpl(DaggerAppComponent appComponent, ConnectHelpFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * Same minimal set as the country selection step: the android injector and the
         * connect-flow navigator, which needs only analytics to build.
         */
        private ConnectHelpFragment injectConnectHelpFragment(ConnectHelpFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ConnectHelpFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(ConnectHelpFragment fragment) {
            injectConnectHelpFragment(fragment);
        }
    }

    // Per-fragment subcomponent for ConnectErrorFragment.
    private static final class ConnectErrorFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectErrorFragment.ConnectErrorFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final ConnectErrorFragmentSubcomponentImpl connectErrorFragmentSubcomponentImpl = this;

        private ConnectErrorFragmentSubcomponentImpl(DaggerAppComponent appComponent, ConnectErrorFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * The error step receives the connect-flow navigator, the same object the other
         * connect-flow screens and the connect-flow controller hold.
         */
        private ConnectErrorFragment injectConnectErrorFragment(ConnectErrorFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ConnectErrorFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(ConnectErrorFragment fragment) {
            injectConnectErrorFragment(fragment);
        }
    }

    // Per-fragment subcomponent for ConnectSuccessfulFragment, bound under the module named for
    // the connect end step.
    private static final class ConnectSuccessfulFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectEndFragment.ConnectSuccessfulFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final ConnectSuccessfulFragmentSubcomponentImpl connectSuccessfulFragmentSubcomponentImpl = this;

        private ConnectSuccessfulFragmentSubcomponentImpl(DaggerAppComponent appComponent, ConnectSuccessfulFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * Only the android injector and the connect-flow navigator are set.
         */
        private ConnectSuccessfulFragment injectConnectSuccessfulFragment(ConnectSuccessfulFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ConnectSuccessfulFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(ConnectSuccessfulFragment fragment) {
            injectConnectSuccessfulFragment(fragment);
        }
    }

    // Per-fragment subcomponent for IntroWelcomeFragment.
    private static final class IntroWelcomeFragmentSubcomponentImpl implements FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final IntroWelcomeFragmentSubcomponentImpl introWelcomeFragmentSubcomponentImpl = this;

        private IntroWelcomeFragmentSubcomponentImpl(DaggerAppComponent appComponent, IntroWelcomeFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * Receives the StartFlowController that is also given to the splash screen, privacy
         * agreement and connect-flow activities, so all of them work with one controller object.
         */
        private IntroWelcomeFragment injectIntroWelcomeFragment(IntroWelcomeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            IntroWelcomeFragment_MembersInjector.injectStartFlowController(instance, appComponent.startFlowControllerProvider.get());
            return instance;
        }

        @Override
        public void inject(IntroWelcomeFragment fragment) {
            injectIntroWelcomeFragment(fragment);
        }
    }

    // Per-fragment subcomponent for IntroWhatsNewFragment.
    private static final class IntroWhatsNewFragmentSubcomponentImpl implements FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final IntroWhatsNewFragmentSubcomponentImpl introWhatsNewFragmentSubcomponentImpl = this;

        private IntroWhatsNewFragmentSubcomponentImpl(DaggerAppComponent appComponent, IntroWhatsNewFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * Same single dependency as the welcome fragment, so both intro screens share one
         * StartFlowController.
         */
        private IntroWhatsNewFragment injectIntroWhatsNewFragment(IntroWhatsNewFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            IntroWhatsNewFragment_MembersInjector.injectStartFlowController(instance, appComponent.startFlowControllerProvider.get());
            return instance;
        }

        @Override
        public void inject(IntroWhatsNewFragment fragment) {
            injectIntroWhatsNewFragment(fragment);
        }
    }

    // Per-fragment subcomponent for the device fragment.
    private static final class YourTomTomDeviceFragmentSubcomponentImpl implements FragmentBindingModule_ContributesYourTomTomDeviceFragment.YourTomTomDeviceFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final YourTomTomDeviceFragmentSubcomponentImpl yourTomTomDeviceFragmentSubcomponentImpl = this;

        private YourTomTomDeviceFragmentSubcomponentImpl(DaggerAppComponent appComponent, YourTomTomDeviceFragment fragment) {
            this.appComponent = appComponent;

        }

        /**
         * Gets the main Navigator and no PND objects, so showing this fragment does not build the
         * PND graph.
         */
        private YourTomTomDeviceFragment injectYourTomTomDeviceFragment(YourTomTomDeviceFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            YourTomTomDeviceFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(YourTomTomDeviceFragment fragment) {
            injectYourTomTomDeviceFragment(fragment);
        }
    }

    // Sets the application's DispatchingAndroidInjector first. Activities and services look up
    // their factories through it. Then come analytics, a fresh ManagersProvider and the PND
    // controller. If nothing asked for the controller earlier, the whole PND graph is built at
    // this point.
    private MyDriveApplication injectMyDriveApplication(MyDriveApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        MyDriveApplication_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
        // managersProvider() builds a new holder here, and getting its managers may build the
        // route, location, traffic and Bluetooth managers on the spot.
        MyDriveApplication_MembersInjector.injectManagersProvider(instance, managersProvider());
        MyDriveApplication_MembersInjector.injectPndController(instance, providePndControllerProvider.get());
        return instance;
    }

    // Chosen by overload resolution when the argument's static type is MyDriveApplication. Only
    // this overload fills the application's own fields.
    @Override
    public void inject(MyDriveApplication app) {
        injectMyDriveApplication(app);
    }

    // Covers the base type and sets only the android injector. None of MyDriveApplication's fields
    // are touched, so an application passed through this overload leaves analytics, managers and
    // the controller unset.
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        return instance;
    }

    // Selected when the static type of the argument is DaggerApplication, even if the object's
    // runtime class is MyDriveApplication.
    @Override
    public void inject(DaggerApplication application) {
        injectDaggerApplication(application);
    }

    // Per-fragment subcomponent for NoNeedToPairFragment.
    private static final class NoNeedToPairFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesConnectNoNeedToPairFragment.NoNeedToPairFragmentSubcomponent {
        private final NoNeedToPairFragmentSubcomponentImpl
                noNeedToPairFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private NoNeedToPairFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                     NoNeedToPairFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NoNeedToPairFragment fragment) {
            injectNoNeedToPairFragment(fragment);
        }

        /**
         * Injects the PND controller, connect-flow navigator and connect-flow controller. Each
         * comes from a cached provider, so the call order only decides which call builds a shared
         * object first, not which instance is injected.
         */
        private NoNeedToPairFragment injectNoNeedToPairFragment(NoNeedToPairFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            NoNeedToPairFragment_MembersInjector.injectPndController(instance,
                    appComponent.providePndControllerProvider.get());
            NoNeedToPairFragment_MembersInjector.injectNavigator(instance,
                    appComponent.connectFlowNavigatorProvider.get());
            NoNeedToPairFragment_MembersInjector.injectController(instance,
                    appComponent.connectFlowControllerProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for PairingInProgressFragment.
    private static final class PairingInProgressFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesConnectPairingFragment.PairingInProgressFragmentSubcomponent {
        private final PairingInProgressFragmentSubcomponentImpl
                pairingInProgressFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private PairingInProgressFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                          PairingInProgressFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(PairingInProgressFragment fragment) {
            injectPairingInProgressFragment(fragment);
        }

        /**
         * Gets the PND controller and the connect-flow navigator but, unlike several neighbouring
         * connect steps, no connect-flow controller.
         */
        private PairingInProgressFragment injectPairingInProgressFragment(PairingInProgressFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            PairingInProgressFragment_MembersInjector.injectPndController(instance,
                    appComponent.providePndControllerProvider.get());
            PairingInProgressFragment_MembersInjector.injectNavigator(instance,
                    appComponent.connectFlowNavigatorProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for SaveRouteFragment.
    private static final class SaveRouteFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesSaveRouteFragment.SaveRouteFragmentSubcomponent {
        private final SaveRouteFragmentSubcomponentImpl
                saveRouteFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private SaveRouteFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                  SaveRouteFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(SaveRouteFragment fragment) {
            injectSaveRouteFragment(fragment);
        }

        /**
         * Four shared objects: Navigator, analytics, the route cache and the Gor repository. This
         * is the same set the route preview fragment receives.
         */
        private SaveRouteFragment injectSaveRouteFragment(SaveRouteFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            SaveRouteFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            SaveRouteFragment_MembersInjector.injectAnalyticsManager(instance,
                    appComponent.providesAnalyticsManagerProvider.get());
            SaveRouteFragment_MembersInjector.injectRouteCache(instance, appComponent.providesRouteCacheProvider.get());
            SaveRouteFragment_MembersInjector.injectGorRepository(instance,
                    appComponent.providesGorRepositoryProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for MapFragment.
    private static final class MapFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesMapFragment.MapFragmentSubcomponent {
        private final MapFragmentSubcomponentImpl mapFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private MapFragmentSubcomponentImpl(DaggerAppComponent appComponent, MapFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(MapFragment fragment) {
            injectMapFragment(fragment);
        }

        /**
         * Besides the android injector, the map fragment receives only the main Navigator.
         */
        private MapFragment injectMapFragment(MapFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            MapFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for NoNetworkErrorFragment.
    private static final class NoNetworkErrorFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesNoNetworkErrorFragment.NoNetworkErrorFragmentSubcomponent {
        private final NoNetworkErrorFragmentSubcomponentImpl
                noNetworkErrorFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private NoNetworkErrorFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                       NoNetworkErrorFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NoNetworkErrorFragment fragment) {
            injectNoNetworkErrorFragment(fragment);
        }

        /**
         * The navigator goes through ErrorFragmentBase's injector. The field is declared on that
         * base class and this fragment inherits it, so there is no injector call specific to this
         * class.
         */
        private NoNetworkErrorFragment injectNoNetworkErrorFragment(NoNetworkErrorFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ErrorFragmentBase_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Subcomponent for ErrorFragmentBase itself. The map key is the exact class, so it serves only
    // objects whose runtime class is ErrorFragmentBase; NoNetworkErrorFragment has its own entry
    // and subcomponent.
    private static final class ErrorFragmentBaseSubcomponentImpl implements
            FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent {
        private final ErrorFragmentBaseSubcomponentImpl
                errorFragmentBaseSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private ErrorFragmentBaseSubcomponentImpl(DaggerAppComponent appComponent,
                                                  ErrorFragmentBase instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ErrorFragmentBase fragment) {
            injectErrorFragmentBase(fragment);
        }

        /**
         * Sets the base class's navigator field, the same call NoNetworkErrorFragment's
         * subcomponent makes.
         */
        private ErrorFragmentBase injectErrorFragmentBase(ErrorFragmentBase instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ErrorFragmentBase_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for ContactWrongAddressFragment.
    private static final class ContactWrongAddressFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesContactWrongAddressFragment.ContactWrongAddressFragmentSubcomponent {
        private final ContactWrongAddressFragmentSubcomponentImpl
                contactWrongAddressFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private ContactWrongAddressFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                            ContactWrongAddressFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ContactWrongAddressFragment fragment) {
            injectContactWrongAddressFragment(fragment);
        }

        /**
         * Only the main Navigator is injected after the android injector.
         */
        private ContactWrongAddressFragment injectContactWrongAddressFragment(
                ContactWrongAddressFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ContactWrongAddressFragment_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for ImportedLocationProgressIndicatorFragment.
    private static final class ImportedLocationProgressIndicatorFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment.ImportedLocationProgressIndicatorFragmentSubcomponent {
        private final ImportedLocationProgressIndicatorFragmentSubcomponentImpl
                importedLocationProgressIndicatorFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private ImportedLocationProgressIndicatorFragmentSubcomponentImpl(
                DaggerAppComponent appComponent, ImportedLocationProgressIndicatorFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ImportedLocationProgressIndicatorFragment fragment) {
            injectImportedLocationProgressIndicatorFragment(fragment);
        }

        /**
         * The navigator is set twice: once into the field declared on
         * NKWRequestIndicatorFragmentBase and once into the field this class declares. Both calls
         * read the cached navigatorProvider, so both fields hold the same Navigator.
         */
        private ImportedLocationProgressIndicatorFragment injectImportedLocationProgressIndicatorFragment(
                ImportedLocationProgressIndicatorFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            NKWRequestIndicatorFragmentBase_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            ImportedLocationProgressIndicatorFragment_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Subcomponent for NKWRequestIndicatorFragmentBase when that exact class is injected.
    private static final class NKWRequestIndicatorFragmentBaseSubcomponentImpl implements
            FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase.NKWRequestIndicatorFragmentBaseSubcomponent {
        private final NKWRequestIndicatorFragmentBaseSubcomponentImpl
                nKWRequestIndicatorFragmentBaseSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private NKWRequestIndicatorFragmentBaseSubcomponentImpl(DaggerAppComponent appComponent,
                                                                NKWRequestIndicatorFragmentBase instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NKWRequestIndicatorFragmentBase fragment) {
            injectNKWRequestIndicatorFragmentBase(fragment);
        }

        /**
         * Sets only the base class's navigator field after the android injector.
         */
        private NKWRequestIndicatorFragmentBase injectNKWRequestIndicatorFragmentBase(
                NKWRequestIndicatorFragmentBase instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            NKWRequestIndicatorFragmentBase_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for NKWRequestIndicatorFragment.
    private static final class NKWRequestIndicatorFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesNKWRequestIndicatorFragment.NKWRequestIndicatorFragmentSubcomponent {
        private final NKWRequestIndicatorFragmentSubcomponentImpl
                nKWRequestIndicatorFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private NKWRequestIndicatorFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                            NKWRequestIndicatorFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(NKWRequestIndicatorFragment fragment) {
            injectNKWRequestIndicatorFragment(fragment);
        }

        /**
         * Same pair of navigator writes as the imported location fragment, base field then own
         * field, both from one cached Navigator.
         */
        private NKWRequestIndicatorFragment injectNKWRequestIndicatorFragment(
                NKWRequestIndicatorFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            NKWRequestIndicatorFragmentBase_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            NKWRequestIndicatorFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for AddFavoriteFragment.
    private static final class AddFavoriteFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesAddFavoriteFragment.AddFavoriteFragmentSubcomponent {
        private final AddFavoriteFragmentSubcomponentImpl
                addFavoriteFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private AddFavoriteFragmentSubcomponentImpl(DaggerAppComponent appComponent, AddFavoriteFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(AddFavoriteFragment fragment) {
            injectAddFavoriteFragment(fragment);
        }

        /**
         * Only the main Navigator is injected besides the android injector.
         */
        private AddFavoriteFragment injectAddFavoriteFragment(AddFavoriteFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            AddFavoriteFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Registered through the module named for the search favorite screen, but the key and the
    // injected class are AddFavoriteSearchFragment.
    private static final class AddFavoriteSearchFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesSearchFavoriteFragment.AddFavoriteSearchFragmentSubcomponent {
        private final AddFavoriteSearchFragmentSubcomponentImpl
                addFavoriteSearchFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private AddFavoriteSearchFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                          AddFavoriteSearchFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(AddFavoriteSearchFragment fragment) {
            injectAddFavoriteSearchFragment(fragment);
        }

        /**
         * Android injector plus the main Navigator; no caches or repository.
         */
        private AddFavoriteSearchFragment injectAddFavoriteSearchFragment(AddFavoriteSearchFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            AddFavoriteSearchFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

    // Per-fragment subcomponent for ConnectStartFragment.
    private static final class ConnectStartFragmentSubcomponentImpl implements
            FragmentBindingModule_ContributesConnectStartFragment.ConnectStartFragmentSubcomponent {
        private final ConnectStartFragmentSubcomponentImpl
                connectStartFragmentSubcomponentImpl =
                this;

        private final DaggerAppComponent appComponent;

        private ConnectStartFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                     ConnectStartFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ConnectStartFragment fragment) {
            injectConnectStartFragment(fragment);
        }

        /**
         * Receives analytics, the PND controller, the connect-flow controller and the navigator,
         * the same four shared objects that EnableNotificationsFragment and
         * HelpIdentifyDeviceFragment receive. ReadyToConnectFragment gets those plus Bluetooth.
         */
        private ConnectStartFragment injectConnectStartFragment(ConnectStartFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ConnectStartFragment_MembersInjector.injectAnalyticsManager(instance,
                    appComponent.providesAnalyticsManagerProvider.get());
            ConnectStartFragment_MembersInjector.injectPndController(instance,
                    appComponent.providePndControllerProvider.get());
            ConnectStartFragment_MembersInjector.injectController(instance,
                    appComponent.connectFlowControllerProvider.get());
            ConnectStartFragment_MembersInjector.injectNavigator(instance,
                    appComponent.connectFlowNavigatorProvider.get());
            return instance;
        }
    }

  // Per-fragment subcomponent for SettingsFragment.
  private static final class SettingsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesSettingsFragment.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SettingsFragmentSubcomponentImpl(DaggerAppComponent appComponent, SettingsFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Analytics and the PND controller. Requesting the controller here can build the whole PND
     * graph if the application has not done so already.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      SettingsFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      SettingsFragment_MembersInjector.injectPndController(instance, appComponent.providePndControllerProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  // Per-fragment subcomponent for SearchResultsFragment.
  private static final class SearchResultsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesSearchResultsFragment.SearchResultsFragmentSubcomponent {
    private final SearchResultsFragmentSubcomponentImpl searchResultsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SearchResultsFragmentSubcomponentImpl(DaggerAppComponent appComponent, SearchResultsFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Analytics and the main Navigator, the same pair the contacts, favorites and multiple-contact
     * fragments receive.
     */
    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      SearchResultsFragment_MembersInjector.injectMAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      SearchResultsFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(final SearchResultsFragment fragment) {
      injectSearchResultsFragment(fragment);
    }
  }

  // Per-fragment subcomponent for RoutePreviewFragment.
  private static final class RoutePreviewFragmentSubcomponentImpl implements FragmentBindingModule_ContributesRoutePreviewFragment.RoutePreviewFragmentSubcomponent {
    private final RoutePreviewFragmentSubcomponentImpl routePreviewFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RoutePreviewFragmentSubcomponentImpl(DaggerAppComponent appComponent, RoutePreviewFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Navigator, analytics, the route cache and the Gor repository. The cache and repository are
     * the instances the routes and save route fragments also hold.
     */
    private RoutePreviewFragment injectRoutePreviewFragment(RoutePreviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      RoutePreviewFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      RoutePreviewFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      RoutePreviewFragment_MembersInjector.injectRouteCache(instance, appComponent.providesRouteCacheProvider.get());
      RoutePreviewFragment_MembersInjector.injectGorRepository(instance, appComponent.providesGorRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(final RoutePreviewFragment fragment) {
      injectRoutePreviewFragment(fragment);
    }
  }

  // Per-fragment subcomponent for ContactsFragment.
  private static final class ContactsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent {
    private final ContactsFragmentSubcomponentImpl contactsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ContactsFragmentSubcomponentImpl(DaggerAppComponent appComponent, ContactsFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Only analytics and Navigator, so the contacts screen builds nothing from the PND graph.
     */
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ContactsFragment_MembersInjector.injectMAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      ContactsFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(final ContactsFragment fragment) {
      injectContactsFragment(fragment);
    }
  }

  // Per-fragment subcomponent for FavoritesFragment.
  private static final class FavoritesFragmentSubcomponentImpl implements FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent {
    private final FavoritesFragmentSubcomponentImpl favoritesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FavoritesFragmentSubcomponentImpl(DaggerAppComponent appComponent, FavoritesFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Analytics and Navigator, as for the contacts screens.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      FavoritesFragment_MembersInjector.injectMAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      FavoritesFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(final FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }
  }

  // Per-fragment subcomponent for RoutesFragment.
  private static final class RoutesFragmentSubcomponentImpl implements FragmentBindingModule_ContributesRoutesFragment.RoutesFragmentSubcomponent {
    private final RoutesFragmentSubcomponentImpl routesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RoutesFragmentSubcomponentImpl(DaggerAppComponent appComponent, RoutesFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Takes analytics, the route cache, Navigator and the Gor repository. The route cache is the
     * same cached instance given to the save route and route preview fragments and to the main and
     * account activities.
     */
    private RoutesFragment injectRoutesFragment(RoutesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      RoutesFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      RoutesFragment_MembersInjector.injectRouteCache(instance, appComponent.providesRouteCacheProvider.get());
      RoutesFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      RoutesFragment_MembersInjector.injectGorRepository(instance, appComponent.providesGorRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(final RoutesFragment fragment) {
      injectRoutesFragment(fragment);
    }
  }

  // Per-fragment subcomponent for CategoriesFragment.
  private static final class CategoriesFragmentSubcomponentImpl implements FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent {
    private final CategoriesFragmentSubcomponentImpl categoriesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CategoriesFragmentSubcomponentImpl(DaggerAppComponent appComponent, CategoriesFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Category cache, analytics, Navigator and the Gor repository. The category cache is shared
     * with the road trips fragment and the main and account activities.
     */
    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      CategoriesFragment_MembersInjector.injectCategoryCache(instance, appComponent.providesCategoryCacheProvider.get());
      CategoriesFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      CategoriesFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      CategoriesFragment_MembersInjector.injectGorRepository(instance, appComponent.providesGorRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(final CategoriesFragment fragment) {
      injectCategoriesFragment(fragment);
    }
  }

  // Per-fragment subcomponent for RoadTripsFragment.
  private static final class RoadTripsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesRoadTripsFragment.RoadTripsFragmentSubcomponent {
    private final RoadTripsFragmentSubcomponentImpl roadTripsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RoadTripsFragmentSubcomponentImpl(DaggerAppComponent appComponent, RoadTripsFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Five shared objects: category cache, analytics, road trip cache, Gor repository and
     * Navigator, making this the only fragment here that takes both the category and road trip
     * caches.
     */
    private RoadTripsFragment injectRoadTripsFragment(RoadTripsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      RoadTripsFragment_MembersInjector.injectCategoryCache(instance, appComponent.providesCategoryCacheProvider.get());
      RoadTripsFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      // The road trip cache comes through providesRoadTripCacheProvider.
      RoadTripsFragment_MembersInjector.injectRoadTripCache(instance, appComponent.providesRoadTripCacheProvider.get());
      RoadTripsFragment_MembersInjector.injectGorRepository(instance, appComponent.providesGorRepositoryProvider.get());
      RoadTripsFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(final RoadTripsFragment fragment) {
      injectRoadTripsFragment(fragment);
    }
  }

  // Per-fragment subcomponent for AboutThisAppFragment.
  private static final class AboutThisAppFragmentSubcomponentImpl implements FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent {
    private final AboutThisAppFragmentSubcomponentImpl aboutThisAppFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AboutThisAppFragmentSubcomponentImpl(DaggerAppComponent appComponent, AboutThisAppFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Only analytics is injected besides the android injector.
     */
    private AboutThisAppFragment injectAboutThisAppFragment(AboutThisAppFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      AboutThisAppFragment_MembersInjector.injectMAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(final AboutThisAppFragment fragment) {
      injectAboutThisAppFragment(fragment);
    }
  }

  // Per-fragment subcomponent for ReadyToConnectFragment.
  private static final class ReadyToConnectFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectReadyFragment.ReadyToConnectFragmentSubcomponent {
    private final ReadyToConnectFragmentSubcomponentImpl readyToConnectFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ReadyToConnectFragmentSubcomponentImpl(DaggerAppComponent appComponent, ReadyToConnectFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * The largest connect-flow set: analytics, PND controller, connect-flow controller, navigator
     * and the Bluetooth manager. The Bluetooth object is the one already inside the PND
     * controller, not a second instance.
     */
    private ReadyToConnectFragment injectReadyToConnectFragment(ReadyToConnectFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ReadyToConnectFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      ReadyToConnectFragment_MembersInjector.injectPndController(instance, appComponent.providePndControllerProvider.get());
      ReadyToConnectFragment_MembersInjector.injectConnectFlowController(instance, appComponent.connectFlowControllerProvider.get());
      ReadyToConnectFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
      ReadyToConnectFragment_MembersInjector.injectBluetoothManager(instance, appComponent.provideBluetoothManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(final ReadyToConnectFragment fragment) {
      injectReadyToConnectFragment(fragment);
    }
  }

  // Per-fragment subcomponent for ContactMultipleFragment.
  private static final class ContactMultipleFragmentSubcomponentImpl implements FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent {
    private final ContactMultipleFragmentSubcomponentImpl contactMultipleFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ContactMultipleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ContactMultipleFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Analytics and Navigator, matching the contacts fragment.
     */
    private ContactMultipleFragment injectContactMultipleFragment(ContactMultipleFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ContactMultipleFragment_MembersInjector.injectMAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      ContactMultipleFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(final ContactMultipleFragment fragment) {
      injectContactMultipleFragment(fragment);
    }
  }

  // Per-activity subcomponent for the account activity.
  private static final class TomTomAccountActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeTomTomAccountActivity.TomTomAccountActivitySubcomponent {
    private final TomTomAccountActivitySubcomponentImpl tomTomAccountActivitySubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private TomTomAccountActivitySubcomponentImpl(
        DaggerAppComponent appComponent, TomTomAccountActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TomTomAccountActivity activity) {
      injectTomTomAccountActivity(activity);
    }

    /**
     * Activities get their android injector through DaggerAppCompatActivity's injector, which
     * fragments inside the activity look up. This activity also receives analytics, the PND
     * controller and the category, route and road trip caches, making it the only class here that
     * holds all three caches.
     */
    private TomTomAccountActivity injectTomTomAccountActivity(TomTomAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      TomTomAccountActivity_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      TomTomAccountActivity_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      TomTomAccountActivity_MembersInjector.injectCategoryCache(
          instance, appComponent.providesCategoryCacheProvider.get());
      TomTomAccountActivity_MembersInjector.injectRouteCache(
          instance, appComponent.providesRouteCacheProvider.get());
      // The value must be a RoadTripCache provider for this setter's type to match.
      TomTomAccountActivity_MembersInjector.injectRoadTripCache(
          instance, appComponent.providesRoadTripCacheProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for CreateAccountActivity.
  private static final class CreateAccountActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeCreateAccountActivity.CreateAccountActivitySubcomponent {
    private final CreateAccountActivitySubcomponentImpl
        createAccountActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CreateAccountActivitySubcomponentImpl(
        DaggerAppComponent appComponent, CreateAccountActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CreateAccountActivity activity) {
      injectCreateAccountActivity(activity);
    }

    /**
     * Only the android injector. No shared service is requested, so opening this screen builds
     * nothing in the parent graph.
     */
    private CreateAccountActivity injectCreateAccountActivity(CreateAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Per-activity subcomponent for CountrySelectionActivity.
  private static final class CountrySelectionActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeCountrySelectionActivity.CountrySelectionActivitySubcomponent {
    private final CountrySelectionActivitySubcomponentImpl
        countrySelectionActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CountrySelectionActivitySubcomponentImpl(
        DaggerAppComponent appComponent, CountrySelectionActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CountrySelectionActivity activity) {
      injectCountrySelectionActivity(activity);
    }

    /**
     * Android injector only, like the account creation and state selection activities.
     */
    private CountrySelectionActivity injectCountrySelectionActivity(
        CountrySelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Per-activity subcomponent for StateSelectionActivity.
  private static final class StateSelectionActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeStateSelectionActivity.StateSelectionActivitySubcomponent {
    private final StateSelectionActivitySubcomponentImpl stateSelectionActivitySubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private StateSelectionActivitySubcomponentImpl(
        DaggerAppComponent appComponent, StateSelectionActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(StateSelectionActivity activity) {
      injectStateSelectionActivity(activity);
    }

    /**
     * Android injector only; the dispatching injector holds providers but calls none of them until
     * a child is injected.
     */
    private StateSelectionActivity injectStateSelectionActivity(StateSelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Per-activity subcomponent for HowToConnectActivity.
  private static final class HowToConnectActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeHowToConnectActivity.HowToConnectActivitySubcomponent {
    private final HowToConnectActivitySubcomponentImpl howToConnectActivitySubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private HowToConnectActivitySubcomponentImpl(
        DaggerAppComponent appComponent, HowToConnectActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HowToConnectActivity activity) {
      injectHowToConnectActivity(activity);
    }

    /**
     * The PND controller goes through BaseTutorialActivityWithBluetooth's injector, so the field
     * is declared on that base class and this activity inherits it.
     */
    private HowToConnectActivity injectHowToConnectActivity(HowToConnectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseTutorialActivityWithBluetooth_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for SplashScreenActivity.
  private static final class SplashScreenActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent {
    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SplashScreenActivitySubcomponentImpl(
        DaggerAppComponent appComponent, SplashScreenActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * StartFlowController is the splash screen's only shared dependency. Only the application is
     * needed to build it.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      SplashScreenActivity_MembersInjector.injectStartFlowController(
          instance, appComponent.startFlowControllerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for PrivacyAgreementActivity.
  private static final class PrivacyAgreementActivitySubcomponentImpl
      implements ActivityBindingModule_ContributePrivacyAgreementActivity.PrivacyAgreementActivitySubcomponent {
    private final PrivacyAgreementActivitySubcomponentImpl privacyAgreementActivitySubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private PrivacyAgreementActivitySubcomponentImpl(
        DaggerAppComponent appComponent, PrivacyAgreementActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PrivacyAgreementActivity activity) {
      injectPrivacyAgreementActivity(activity);
    }

    /**
     * Receives the same StartFlowController as the splash screen and the intro fragments.
     */
    private PrivacyAgreementActivity injectPrivacyAgreementActivity(
        PrivacyAgreementActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      PrivacyAgreementActivity_MembersInjector.injectStartFlowController(
          instance, appComponent.startFlowControllerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for LegalInformationActivity.
  private static final class LegalInformationActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeLegalInformationActivity.LegalInformationActivitySubcomponent {
    private final LegalInformationActivitySubcomponentImpl
        legalInformationActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LegalInformationActivitySubcomponentImpl(
        DaggerAppComponent appComponent, LegalInformationActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LegalInformationActivity activity) {
      injectLegalInformationActivity(activity);
    }

    /**
     * Android injector and analytics only.
     */
    private LegalInformationActivity injectLegalInformationActivity(
        LegalInformationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      LegalInformationActivity_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for ConnectFlowActivity.
  private static final class ConnectFlowActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeConnectFlowActivity.ConnectFlowActivitySubcomponent {
    private final ConnectFlowActivitySubcomponentImpl connectFlowActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ConnectFlowActivitySubcomponentImpl(
        DaggerAppComponent appComponent, ConnectFlowActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ConnectFlowActivity activity) {
      injectConnectFlowActivity(activity);
    }

    /**
     * The host of the connect flow gets the connect-flow controller and navigator that its
     * fragments also receive, plus StartFlowController and the PND controller. The activity and
     * every connect step therefore share those objects.
     */
    private ConnectFlowActivity injectConnectFlowActivity(ConnectFlowActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      ConnectFlowActivity_MembersInjector.injectMConnectFlowController(
          instance, appComponent.connectFlowControllerProvider.get());
      ConnectFlowActivity_MembersInjector.injectStartFlowController(
          instance, appComponent.startFlowControllerProvider.get());
      ConnectFlowActivity_MembersInjector.injectNavigator(
          instance, appComponent.connectFlowNavigatorProvider.get());
      ConnectFlowActivity_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for NotificationsSettingsActivity.
  private static final class NotificationsSettingsActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeNotificationsSettingsActivity.NotificationsSettingsActivitySubcomponent {
    private final NotificationsSettingsActivitySubcomponentImpl
        notificationsSettingsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NotificationsSettingsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, NotificationsSettingsActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NotificationsSettingsActivity activity) {
      injectNotificationsSettingsActivity(activity);
    }

    /**
     * Receives notification storage directly, the same instance the notifications manager was
     * built with. The storage is created from StorageImpl, so this screen can bring StorageImpl
     * into existence if nothing has yet.
     */
    private NotificationsSettingsActivity injectNotificationsSettingsActivity(
        NotificationsSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      NotificationsSettingsActivity_MembersInjector.injectNotificationStorage(
          instance, appComponent.provideNotificationStorageProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for EnableNotificationsFragment.
  private static final class EnableNotificationsFragmentSubcomponentImpl
      implements FragmentBindingModule_ContributesConnectNotificationsFragment.EnableNotificationsFragmentSubcomponent {
    private final EnableNotificationsFragmentSubcomponentImpl
        enableNotificationsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private EnableNotificationsFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, EnableNotificationsFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(EnableNotificationsFragment fragment) {
      injectEnableNotificationsFragment(fragment);
    }

    /**
     * Analytics, PND controller, connect-flow controller and navigator, each from its cached
     * provider.
     */
    private EnableNotificationsFragment injectEnableNotificationsFragment(
        EnableNotificationsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      EnableNotificationsFragment_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      EnableNotificationsFragment_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      EnableNotificationsFragment_MembersInjector.injectConnectFlowController(
          instance, appComponent.connectFlowControllerProvider.get());
      EnableNotificationsFragment_MembersInjector.injectNavigator(
          instance, appComponent.connectFlowNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for HelpIdentifyDeviceFragment.
  private static final class HelpIdentifyDeviceFragmentSubcomponentImpl
      implements FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment.HelpIdentifyDeviceFragmentSubcomponent {
    private final HelpIdentifyDeviceFragmentSubcomponentImpl
        helpIdentifyDeviceFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HelpIdentifyDeviceFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, HelpIdentifyDeviceFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HelpIdentifyDeviceFragment fragment) {
      injectHelpIdentifyDeviceFragment(fragment);
    }

    /**
     * Same four shared objects as the connect start step, set in a different order. Order does not
     * change identity because every provider is cached.
     */
    private HelpIdentifyDeviceFragment injectHelpIdentifyDeviceFragment(
        HelpIdentifyDeviceFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      HelpIdentifyDeviceFragment_MembersInjector.injectMAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      HelpIdentifyDeviceFragment_MembersInjector.injectController(
          instance, appComponent.connectFlowControllerProvider.get());
      HelpIdentifyDeviceFragment_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      HelpIdentifyDeviceFragment_MembersInjector.injectNavigator(
          instance, appComponent.connectFlowNavigatorProvider.get());
      return instance;
    }
  }

  // Factory for the notification server service subcomponent. Its provider creates a new one each
  // time the dispatching injector needs it, and it holds only the parent component.
  private static final class NotificationServerServiceSubcomponentFactory
      implements ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NotificationServerServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null service throws NullPointerException here, before any shared provider is touched.
     * Otherwise a fresh subcomponent is returned for this one service.
     */
    @Override
    public ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent create(
        NotificationServerService service) {
      Preconditions.checkNotNull(service);
      return new NotificationServerServiceSubcomponentImpl(appComponent, service);
    }
  }

  // Factory for the AppLinkService subcomponent. It is stateless apart from the parent reference,
  // so a new one per lookup costs little.
  private static final class AppLinkServiceSubcomponentFactory
      implements ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AppLinkServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Null-checks the service, then returns a subcomponent that will read AppLink and
     * DeviceStorage from the parent.
     */
    @Override
    public ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent create(
        AppLinkService service) {
      Preconditions.checkNotNull(service);
      return new AppLinkServiceSubcomponentImpl(appComponent, service);
    }
  }

  // Factory for the permissions request fragment subcomponent.
  private static final class RequestPermissionsFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private RequestPermissionsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Rejects a null fragment with NullPointerException, then creates a new subcomponent for this
     * one fragment.
     */
    @Override
    public FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent create(
        RequestPermissionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RequestPermissionsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the Nav4 SPP instructions fragment subcomponent.
  private static final class Nav4SPPInstructionsFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment
          .Nav4SPPInstructionsFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private Nav4SPPInstructionsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns a new subcomponent per fragment after the null check. Nothing is remembered between
     * calls.
     */
    @Override
    public FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment
        .Nav4SPPInstructionsFragmentSubcomponent
        create(Nav4SPPInstructionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new Nav4SPPInstructionsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the Nav4 country select fragment subcomponent.
  private static final class Nav4CountrySelectFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectNav4CountrySelectFragment
          .Nav4CountrySelectFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private Nav4CountrySelectFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectNav4CountrySelectFragment
        .Nav4CountrySelectFragmentSubcomponent
        create(Nav4CountrySelectFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new Nav4CountrySelectFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the connect help fragment subcomponent.
  private static final class ConnectHelpFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private ConnectHelpFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent
        create(ConnectHelpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConnectHelpFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the connect error fragment subcomponent.
  private static final class ConnectErrorFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectErrorFragment
          .ConnectErrorFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private ConnectErrorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectErrorFragment.ConnectErrorFragmentSubcomponent
        create(ConnectErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConnectErrorFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the connect successful fragment subcomponent, registered under the connect end
  // module.
  private static final class ConnectSuccessfulFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectEndFragment
          .ConnectSuccessfulFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private ConnectSuccessfulFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectEndFragment.ConnectSuccessfulFragmentSubcomponent
        create(ConnectSuccessfulFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConnectSuccessfulFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the intro welcome fragment subcomponent.
  private static final class IntroWelcomeFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesIntroWelcomeFragment
          .IntroWelcomeFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private IntroWelcomeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent
        create(IntroWelcomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new IntroWelcomeFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the intro whats-new fragment subcomponent.
  private static final class IntroWhatsNewFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesIntroWhatsNewFragment
          .IntroWhatsNewFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private IntroWhatsNewFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent
        create(IntroWhatsNewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new IntroWhatsNewFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the device fragment subcomponent.
  private static final class YourTomTomDeviceFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesYourTomTomDeviceFragment
          .YourTomTomDeviceFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private YourTomTomDeviceFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesYourTomTomDeviceFragment
        .YourTomTomDeviceFragmentSubcomponent
        create(YourTomTomDeviceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YourTomTomDeviceFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Per-activity subcomponent for StatusActivity.
  private static final class StatusActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeStatusActivity.StatusActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final StatusActivitySubcomponentImpl statusActivitySubcomponentImpl = this;

    private StatusActivitySubcomponentImpl(
        DaggerAppComponent appComponent, StatusActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(StatusActivity activity) {
      injectStatusActivity(activity);
    }

    /**
     * Navigator, analytics, PND controller and Bluetooth manager. The Bluetooth object is shared
     * with the PND controller injected just before it.
     */
    private StatusActivity injectStatusActivity(StatusActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      StatusActivity_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      StatusActivity_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      StatusActivity_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      StatusActivity_MembersInjector.injectBluetoothManager(
          instance, appComponent.provideBluetoothManagerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for LoginActivity.
  private static final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private LoginActivitySubcomponentImpl(
        DaggerAppComponent appComponent, LoginActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Android injector and analytics only, so logging in builds nothing from the PND graph here.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for PromotePNDActivity.
  private static final class PromotePNDActivitySubcomponentImpl
      implements ActivityBindingModule_ContributePromotePNDActivity.PromotePNDActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PromotePNDActivitySubcomponentImpl promotePNDActivitySubcomponentImpl = this;

    private PromotePNDActivitySubcomponentImpl(
        DaggerAppComponent appComponent, PromotePNDActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PromotePNDActivity activity) {
      injectPromotePNDActivity(activity);
    }

    /**
     * Android injector and analytics, the latter through a field injector named with an M prefix.
     */
    private PromotePNDActivity injectPromotePNDActivity(PromotePNDActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      PromotePNDActivity_MembersInjector.injectMAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for PairDeviceActivity.
  private static final class PairDeviceActivitySubcomponentImpl
      implements ActivityBindingModule_ContributePairDeviceActivity.PairDeviceActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PairDeviceActivitySubcomponentImpl pairDeviceActivitySubcomponentImpl = this;

    private PairDeviceActivitySubcomponentImpl(
        DaggerAppComponent appComponent, PairDeviceActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PairDeviceActivity activity) {
      injectPairDeviceActivity(activity);
    }

    /**
     * Android injector and analytics only. The pairing steps themselves are fragments with their
     * own entries.
     */
    private PairDeviceActivity injectPairDeviceActivity(PairDeviceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      PairDeviceActivity_MembersInjector.injectMAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for MainActivity.
  private static final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private MainActivitySubcomponentImpl(
        DaggerAppComponent appComponent, MainActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Six shared objects: PND controller, analytics, category and route caches, Navigator and the
     * Gor repository, but no road trip cache. Fragments hosted by this activity reach their own
     * factories through the injector set first.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      MainActivity_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      MainActivity_MembersInjector.injectCategoryCache(
          instance, appComponent.providesCategoryCacheProvider.get());
      MainActivity_MembersInjector.injectRouteCache(
          instance, appComponent.providesRouteCacheProvider.get());
      MainActivity_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      MainActivity_MembersInjector.injectGorRepository(
          instance, appComponent.providesGorRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for the no-need-to-pair fragment subcomponent.
  private static final class NoNeedToPairFragmentSubcomponentFactory implements FragmentBindingModule_ContributesConnectNoNeedToPairFragment.NoNeedToPairFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NoNeedToPairFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Null-checks the fragment, then builds a subcomponent that will inject three connect-related
     * objects.
     */
    @Override
    public FragmentBindingModule_ContributesConnectNoNeedToPairFragment.NoNeedToPairFragmentSubcomponent create(NoNeedToPairFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NoNeedToPairFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the pairing-in-progress fragment subcomponent.
  private static final class PairingInProgressFragmentSubcomponentFactory implements FragmentBindingModule_ContributesConnectPairingFragment.PairingInProgressFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PairingInProgressFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectPairingFragment.PairingInProgressFragmentSubcomponent create(PairingInProgressFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PairingInProgressFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the save route fragment subcomponent.
  private static final class SaveRouteFragmentSubcomponentFactory implements FragmentBindingModule_ContributesSaveRouteFragment.SaveRouteFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SaveRouteFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesSaveRouteFragment.SaveRouteFragmentSubcomponent create(SaveRouteFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SaveRouteFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the map fragment subcomponent.
  private static final class MapFragmentSubcomponentFactory implements FragmentBindingModule_ContributesMapFragment.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesMapFragment.MapFragmentSubcomponent create(MapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the no-network error fragment subcomponent.
  private static final class NoNetworkErrorFragmentSubcomponentFactory implements FragmentBindingModule_ContributesNoNetworkErrorFragment.NoNetworkErrorFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NoNetworkErrorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesNoNetworkErrorFragment.NoNetworkErrorFragmentSubcomponent create(NoNetworkErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NoNetworkErrorFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the ErrorFragmentBase subcomponent. The parameter is named base but is checked and
  // used like the fragment parameters elsewhere.
  private static final class ErrorFragmentBaseSubcomponentFactory implements FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ErrorFragmentBaseSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent create(ErrorFragmentBase base) {
      Preconditions.checkNotNull(base);
      return new ErrorFragmentBaseSubcomponentImpl(appComponent, base);
    }
  }

  // Factory for the contact wrong-address fragment subcomponent.
  private static final class ContactWrongAddressFragmentSubcomponentFactory implements FragmentBindingModule_ContributesContactWrongAddressFragment.ContactWrongAddressFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ContactWrongAddressFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesContactWrongAddressFragment.ContactWrongAddressFragmentSubcomponent create(ContactWrongAddressFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactWrongAddressFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the imported location progress indicator fragment subcomponent.
  private static final class ImportedLocationProgressIndicatorFragmentSubcomponentFactory implements FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment.ImportedLocationProgressIndicatorFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ImportedLocationProgressIndicatorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment.ImportedLocationProgressIndicatorFragmentSubcomponent create(ImportedLocationProgressIndicatorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ImportedLocationProgressIndicatorFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the NKW base fragment subcomponent.
  private static final class NKWRequestIndicatorFragmentBaseSubcomponentFactory implements FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase.NKWRequestIndicatorFragmentBaseSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NKWRequestIndicatorFragmentBaseSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase.NKWRequestIndicatorFragmentBaseSubcomponent create(NKWRequestIndicatorFragmentBase base) {
      Preconditions.checkNotNull(base);
      return new NKWRequestIndicatorFragmentBaseSubcomponentImpl(appComponent, base);
    }
  }

  // Factory for the NKW request indicator fragment subcomponent.
  private static final class NKWRequestIndicatorFragmentSubcomponentFactory implements FragmentBindingModule_ContributesNKWRequestIndicatorFragment.NKWRequestIndicatorFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NKWRequestIndicatorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesNKWRequestIndicatorFragment.NKWRequestIndicatorFragmentSubcomponent create(NKWRequestIndicatorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NKWRequestIndicatorFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the add favorite fragment subcomponent.
  private static final class AddFavoriteFragmentSubcomponentFactory implements FragmentBindingModule_ContributesAddFavoriteFragment.AddFavoriteFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddFavoriteFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesAddFavoriteFragment.AddFavoriteFragmentSubcomponent create(AddFavoriteFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddFavoriteFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the add favorite search fragment subcomponent.
  private static final class AddFavoriteSearchFragmentSubcomponentFactory implements FragmentBindingModule_ContributesSearchFavoriteFragment.AddFavoriteSearchFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddFavoriteSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesSearchFavoriteFragment.AddFavoriteSearchFragmentSubcomponent create(AddFavoriteSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddFavoriteSearchFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the connect start fragment subcomponent.
  private static final class ConnectStartFragmentSubcomponentFactory implements FragmentBindingModule_ContributesConnectStartFragment.ConnectStartFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ConnectStartFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectStartFragment.ConnectStartFragmentSubcomponent create(ConnectStartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConnectStartFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the route preview fragment subcomponent.
  private static final class RoutePreviewFragmentSubcomponentFactory implements FragmentBindingModule_ContributesRoutePreviewFragment.RoutePreviewFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RoutePreviewFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesRoutePreviewFragment.RoutePreviewFragmentSubcomponent create(RoutePreviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RoutePreviewFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the about fragment subcomponent.
  private static final class AboutThisAppFragmentSubcomponentFactory implements FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AboutThisAppFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent create(AboutThisAppFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutThisAppFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the road trips fragment subcomponent.
  private static final class RoadTripsFragmentSubcomponentFactory implements FragmentBindingModule_ContributesRoadTripsFragment.RoadTripsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RoadTripsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesRoadTripsFragment.RoadTripsFragmentSubcomponent create(RoadTripsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RoadTripsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the categories fragment subcomponent.
  private static final class CategoriesFragmentSubcomponentFactory implements FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CategoriesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent create(CategoriesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoriesFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the routes fragment subcomponent.
  private static final class RoutesFragmentSubcomponentFactory implements FragmentBindingModule_ContributesRoutesFragment.RoutesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RoutesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesRoutesFragment.RoutesFragmentSubcomponent create(RoutesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RoutesFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the favorites fragment subcomponent.
  private static final class FavoritesFragmentSubcomponentFactory implements FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FavoritesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent create(FavoritesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FavoritesFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the multiple-contact fragment subcomponent.
  private static final class ContactMultipleFragmentSubcomponentFactory implements FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ContactMultipleFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent create(ContactMultipleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactMultipleFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the settings fragment subcomponent.
  private static final class SettingsFragmentSubcomponentFactory implements FragmentBindingModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SettingsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the search results fragment subcomponent.
  private static final class SearchResultsFragmentSubcomponentFactory implements FragmentBindingModule_ContributesSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchResultsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesSearchResultsFragment.SearchResultsFragmentSubcomponent create(SearchResultsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the contacts fragment subcomponent.
  private static final class ContactsFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private ContactsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent create(
        ContactsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the ready-to-connect fragment subcomponent.
  private static final class ReadyToConnectFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectReadyFragment
          .ReadyToConnectFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ReadyToConnectFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectReadyFragment.ReadyToConnectFragmentSubcomponent
        create(ReadyToConnectFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReadyToConnectFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the enable notifications fragment subcomponent.
  private static final class EnableNotificationsFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectNotificationsFragment
          .EnableNotificationsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EnableNotificationsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectNotificationsFragment
        .EnableNotificationsFragmentSubcomponent
        create(EnableNotificationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EnableNotificationsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the help identify device fragment subcomponent.
  private static final class HelpIdentifyDeviceFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment
          .HelpIdentifyDeviceFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HelpIdentifyDeviceFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment
        .HelpIdentifyDeviceFragmentSubcomponent
        create(HelpIdentifyDeviceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpIdentifyDeviceFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Factory for the splash screen activity subcomponent. Activity factories follow the same
  // null-check-then-create pattern as the fragment ones.
  private static final class SplashScreenActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeSplashScreenActivity
          .SplashScreenActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashScreenActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeSplashScreenActivity
        .SplashScreenActivitySubcomponent
        create(SplashScreenActivity activity) {
      // A null activity throws NullPointerException before a subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new SplashScreenActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the privacy agreement activity subcomponent.
  private static final class PrivacyAgreementActivitySubcomponentFactory
      implements ActivityBindingModule_ContributePrivacyAgreementActivity
          .PrivacyAgreementActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PrivacyAgreementActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributePrivacyAgreementActivity
        .PrivacyAgreementActivitySubcomponent
        create(PrivacyAgreementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrivacyAgreementActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the connect-flow activity subcomponent.
  private static final class ConnectFlowActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeConnectFlowActivity
          .ConnectFlowActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ConnectFlowActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeConnectFlowActivity
        .ConnectFlowActivitySubcomponent
        create(ConnectFlowActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConnectFlowActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the notifications settings activity subcomponent.
  private static final class NotificationsSettingsActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeNotificationsSettingsActivity
          .NotificationsSettingsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NotificationsSettingsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeNotificationsSettingsActivity
        .NotificationsSettingsActivitySubcomponent
        create(NotificationsSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationsSettingsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the how-to-connect activity subcomponent.
  private static final class HowToConnectActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeHowToConnectActivity
          .HowToConnectActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HowToConnectActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeHowToConnectActivity
        .HowToConnectActivitySubcomponent
        create(HowToConnectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HowToConnectActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the state selection activity subcomponent.
  private static final class StateSelectionActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeStateSelectionActivity
          .StateSelectionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private StateSelectionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeStateSelectionActivity
        .StateSelectionActivitySubcomponent
        create(StateSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StateSelectionActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the country selection activity subcomponent.
  private static final class CountrySelectionActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeCountrySelectionActivity
          .CountrySelectionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CountrySelectionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeCountrySelectionActivity
        .CountrySelectionActivitySubcomponent
        create(CountrySelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CountrySelectionActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the account creation activity subcomponent.
  private static final class CreateAccountActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeCreateAccountActivity
          .CreateAccountActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CreateAccountActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeCreateAccountActivity
        .CreateAccountActivitySubcomponent
        create(CreateAccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateAccountActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the account activity subcomponent.
  private static final class TomTomAccountActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeTomTomAccountActivity
          .TomTomAccountActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TomTomAccountActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeTomTomAccountActivity
        .TomTomAccountActivitySubcomponent
        create(TomTomAccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TomTomAccountActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the legal information activity subcomponent.
  private static final class LegalInformationActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeLegalInformationActivity
          .LegalInformationActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LegalInformationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeLegalInformationActivity
        .LegalInformationActivitySubcomponent
        create(LegalInformationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LegalInformationActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the status activity subcomponent.
  private static final class StatusActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeStatusActivity
          .StatusActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private StatusActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeStatusActivity.StatusActivitySubcomponent create(
        StatusActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StatusActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the login activity subcomponent.
  private static final class LoginActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the PND promotion activity subcomponent.
  private static final class PromotePNDActivitySubcomponentFactory
      implements ActivityBindingModule_ContributePromotePNDActivity
          .PromotePNDActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PromotePNDActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributePromotePNDActivity.PromotePNDActivitySubcomponent
        create(PromotePNDActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PromotePNDActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the pair device activity subcomponent.
  private static final class PairDeviceActivitySubcomponentFactory
      implements ActivityBindingModule_ContributePairDeviceActivity
          .PairDeviceActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PairDeviceActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributePairDeviceActivity.PairDeviceActivitySubcomponent create(
        PairDeviceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PairDeviceActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Factory for the main activity subcomponent. Like every factory here, it keeps only the parent
  // component, so the subcomponent it creates reads the same cached bindings as all other screens.
  private static final class MainActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      // Null-checks the activity before creating its subcomponent. The activity itself is passed
      // on only to the subcomponent's constructor.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponent, activity);
    }
  }
}

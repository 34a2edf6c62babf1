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

import javax.inject.Provider;

/**
 * Root dependency graph behind AppComponent. It holds one Provider per binding, and a component
 * can only be obtained through builder(), because the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The application is the only value a caller supplies. Every module is created inside build(),
   * so callers cannot pass in their own module instances.
   */
  private static final class Builder implements AppComponent.Builder {
    private MyDriveApplication application;

    /**
     * Calling this again replaces the earlier application. It returns the same builder so calls
     * can be chained.
     */
    @Override
    public Builder application(MyDriveApplication application) {
      // A null application fails here with a NullPointerException, at the call that passed it,
      // rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Each call creates a new component with new module instances. Two calls therefore give two
     * independent graphs, and nothing one graph holds is shared with the other.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so a component is never
      // built without its application.
      Preconditions.checkBuilderRequirement(application, MyDriveApplication.class);
      // The modules are distinct types, so passing them in the wrong order fails to compile rather
      // than miswiring the graph.
      return new DaggerAppComponent(
          new CacheModule(),
          new RepositoryModule(),
          new ManagersModule(),
          new PndModule(),
          new AnalyticsModule(),
          application);
    }
  }

  /**
   * Always the same object as this.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * The provider fields are not final and are not set where they are declared. They stay null
   * until initialize() assigns them, so nothing may read them before the constructor returns.
   */
  private Provider<StartFlowController> startFlowControllerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ConnectFlowNavigator> connectFlowNavigatorProvider;

  private Provider<ConnectFlowController> connectFlowControllerProvider;

  private Provider<CategoryCache> providesCategoryCacheProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<RouteCache> providesRouteCacheProvider;

  private Provider<RoadTripCache> providesRoadGTripCacheProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<BluetoothHeadsetListener> provideHeadsetListenerProvider;

  private Provider<VoiceManager> provideVoiceManagerProvider;

  private Provider<NotificationServerManager> provideNotificationServerManagerProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  /**
   * This provider and the one below both hold RouteManager. The type alone does not tell them
   * apart, so swapping the two fields would still compile and would quietly hand out the wrong
   * route manager.
   */
  private Provider<RouteManager> provideRouteManagerProvider;

  /**
   * A separate RouteManager binding from provideRouteManagerProvider, held in its own field.
   */
  private Provider<RouteManager> providePedestrianRouteManagerProvider;

  private Provider<NotificationStorage> provideNotificationStorageProvider;

  private Provider<TrafficAlertsAlarmManager> provideTrafficAlertsAlarmManagerProvider;

  private Provider<AppLinkManager> provideAppLinkManagerProvider;

  private Provider<NotificationsManager> provideNotificationManagerProvider;

  private Provider<GorRepository> providesGorRepositoryProvider;

  private Provider<DeviceStorage> provideStorageProvider;

  private Provider<StorageImpl> provideStorageImplProvider;

  private Provider<PndInfoReader> providePndInfoReaderProvider;

  private Provider<Nav4SetupManager> provideNav4SetupManagerProvider;

  private Provider<PndController> providePndControllerProvider;

  private Provider<AppLink> provideAppLinkProvider;

  private Provider<MyDriveApplication> applicationProvider;

  /**
   * From here on, each field provides the subcomponent factory for one service, activity or
   * fragment named in a binding module. A class added to or removed from those modules needs a
   * matching field here.
   */
  private Provider<ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent.Factory>
      appLinkServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent.Factory>
      notificationServerServiceSubcomponentFactoryProvider;

  /**
   * Activity factories follow, one per activity named in ActivityBindingModule.
   */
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

  /**
   * Fragment factories follow, one per fragment named in FragmentBindingModule. Base classes such
   * as ErrorFragmentBase and NKWRequestIndicatorFragmentBase get their own factories, separate
   * from their subclasses.
   */
  private Provider<FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent.Factory>
      introWelcomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent.Factory>
      introWhatsNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent.Factory>
      errorFragmentBaseSubcomponentFactoryProvider;

  /**
   * This factory belongs to the base type. NKWRequestIndicatorFragment has its own field further
   * down, and the two must not be mixed up.
   */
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

  /**
   * The field and subcomponent names say AddFavoriteSearch, while the module says SearchFavorite.
   * This binds the subcomponent declared in ContributesSearchFavoriteFragment.
   */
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

  /**
   * The connect flow fragments below have subcomponents that do not share their module's name. For
   * example, ContributesConnectEndFragment pairs with ConnectSuccessfulFragmentSubcomponent, so
   * match on the module type rather than on the field name.
   */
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

  /**
   * Only Builder.build() calls this. The constructor does nothing beyond handing every module and
   * the application to initialize(), so all wiring happens during construction.
   */
  private DaggerAppComponent(CacheModule cacheModule, RepositoryModule repositoryModule,
      ManagersModule managersModule, PndModule pndModule, AnalyticsModule analyticsModule,
      MyDriveApplication application) {
    // The provider fields are assigned here. Until this call returns, the component is not usable.
    initialize(cacheModule, repositoryModule, managersModule, pndModule, analyticsModule, application);
  }

  /**
   * Entry point for creating the graph. Each call returns a new, empty builder, so state set on
   * one builder never leaks into another.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

}

package com.obsatro.mydrive.dagger.components;
import com.obsatro.mydrive.MyDriveApplication;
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
import com.obsatro.mydrive.dagger.modules.AnalyticsModule_ProvidesAnalyticsManagerFactory;
import com.obsatro.mydrive.dagger.modules.CacheModule;
import com.obsatro.mydrive.dagger.modules.CacheModule_ProvidesCategoryCacheFactory;
import com.obsatro.mydrive.dagger.modules.CacheModule_ProvidesRoadGTripCacheFactory;
import com.obsatro.mydrive.dagger.modules.CacheModule_ProvidesRouteCacheFactory;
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
import com.obsatro.mydrive.dagger.modules.ManagersModule_ProvideLocationManagerFactory;
import com.obsatro.mydrive.dagger.modules.ManagersModule_ProvidePedestrianRouteManagerFactory;
import com.obsatro.mydrive.dagger.modules.ManagersModule_ProvideRouteManagerFactory;
import com.obsatro.mydrive.dagger.modules.ManagersModule_ProvideTrafficAlertsAlarmManagerFactory;
import com.obsatro.mydrive.dagger.modules.RepositoryModule;
import com.obsatro.mydrive.dagger.modules.RepositoryModule_ProvidesGorRepositoryFactory;
import com.obsatro.mydrive.dagger.modules.ServiceBindingModule_ContributesAppLinkService;
import com.obsatro.mydrive.dagger.modules.ServiceBindingModule_ContributesNotificationServerService;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.gui.Navigator_Factory;
import com.obsatro.mydrive.gui.StartFlowController_Factory;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController_Factory;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator_Factory;
import com.obsatro.pnd.di.PndModule;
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

import javax.inject.Provider;

/**
 * AppComponent implementation that wires every binding as a Provider field. initialize() fills the
 * fields once, in dependency order, and builds no object itself. Scoped bindings are wrapped in
 * DoubleCheck, so each one is created on its first get() and the same instance is returned for the
 * life of this component. Any exception thrown by a module method therefore surfaces at that first
 * get(), not while the component is being built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the MyDriveApplication passed to initialize(). It is assigned inside the analytics
   * binding's argument list, and every factory created after that reads it. Any factory built
   * before that assignment would capture null instead of the application.
   */
  private Provider<MyDriveApplication> applicationProvider;

  /**
   * Scoped: the first get() creates the Navigator from the analytics manager, and every later
   * get() returns that same Navigator.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Scoped like navigatorProvider. It shares the one analytics manager instance that Navigator
   * also receives.
   */
  private Provider<ConnectFlowNavigator> connectFlowNavigatorProvider;

  /**
   * Scoped. It is built from connectFlowNavigatorProvider, so that field must be assigned before
   * this one.
   */
  private Provider<ConnectFlowController> connectFlowControllerProvider;

  /**
   * Each subcomponent factory provider below is not wrapped in DoubleCheck. Every get() returns a
   * new factory object, and nothing is cached between calls.
   */
  private Provider<ActivityBindingModule_ContributeLegalInformationActivity.LegalInformationActivitySubcomponent.Factory>
      legalInformationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeCreateAccountActivity.CreateAccountActivitySubcomponent.Factory>
      createAccountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeCountrySelectionActivity.CountrySelectionActivitySubcomponent.Factory>
      countrySelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeHowToConnectActivity.HowToConnectActivitySubcomponent.Factory>
      howToConnectActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeConnectFlowActivity.ConnectFlowActivitySubcomponent.Factory>
      connectFlowActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment.HelpIdentifyDeviceFragmentSubcomponent.Factory>
      helpIdentifyDeviceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectNotificationsFragment.EnableNotificationsFragmentSubcomponent.Factory>
      enableNotificationsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent.Factory>
      contactsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent.Factory>
      contactMultipleFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent.Factory>
      favoritesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent.Factory>
      categoriesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent.Factory>
      aboutThisAppFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectStartFragment.ConnectStartFragmentSubcomponent.Factory>
      connectStartFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesSearchFavoriteFragment.AddFavoriteSearchFragmentSubcomponent.Factory>
      addFavoriteSearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesAddFavoriteFragment.AddFavoriteFragmentSubcomponent.Factory>
      addFavoriteFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment.ImportedLocationProgressIndicatorFragmentSubcomponent.Factory>
      importedLocationProgressIndicatorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactWrongAddressFragment.ContactWrongAddressFragmentSubcomponent.Factory>
      contactWrongAddressFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent.Factory>
      errorFragmentBaseSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent.Factory>
      introWhatsNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent.Factory>
      introWelcomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectEndFragment.ConnectSuccessfulFragmentSubcomponent.Factory>
      connectSuccessfulFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectErrorFragment.ConnectErrorFragmentSubcomponent.Factory>
      connectErrorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent.Factory>
      connectHelpFragmentSubcomponentFactoryProvider;

  /**
   * The service subcomponent factory follows the same rule as the activity and fragment ones: a
   * fresh factory on every get().
   */
  private Provider<ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent.Factory>
      appLinkServiceSubcomponentFactoryProvider;

  /**
   * Assigns every provider field, and the order of the statements matters. Each
   * Factory.create(...) call captures the Provider objects it is given at that moment, not the
   * fields themselves. A dependency must therefore be assigned before any binding that lists it,
   * or that binding keeps a null provider and fails on its first get(). Each module instance
   * passed in is held by the factories that use it, so all of them call the same module object.
   */
  private void initialize(
      final CacheModule cacheModule,
      final RepositoryModule repositoryModule,
      final ManagersModule managersModule,
      final PndModule pndModule,
      final AnalyticsModule analyticsModule,
      final MyDriveApplication application) {
    // The anonymous providers only read appComponent when get() runs, which happens after
    // initialize() has finished. For that reason their position relative to the scoped bindings
    // further down does not matter.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
            // A new factory on every call. Two activities of the same type get separate factories,
            // and so separate subcomponents.
            return new MainActivitySubcomponentFactory(appComponent);
          }
        };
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
    this.splashScreenActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
            return new SplashScreenActivitySubcomponentFactory(appComponent);
          }
        };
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
    // This statement must stay first among the bindings that use the application. The inner
    // assignment sets applicationProvider, and every later factory in this method reads that
    // field. If this statement moves below them, or the assignment is split out and placed later,
    // they capture null. InstanceFactory hands out the same application object on every get().
    this.providesAnalyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvidesAnalyticsManagerFactory.create(
                analyticsModule, this.applicationProvider = InstanceFactory.create(application)));
    // The raw (Provider) cast only bypasses generic type checking at compile time. At runtime the
    // factory receives the very same provider and the same application instance.
    this.provideRouteManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideRouteManagerFactory.create(
                managersModule, (Provider) this.applicationProvider));
    this.providePedestrianRouteManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvidePedestrianRouteManagerFactory.create(
                managersModule, (Provider) this.applicationProvider));
    this.provideLocationManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideLocationManagerFactory.create(
                managersModule, (Provider) this.applicationProvider));
    this.provideTrafficAlertsAlarmManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideTrafficAlertsAlarmManagerFactory.create(
                managersModule, (Provider) this.applicationProvider));
    // The Bluetooth manager is scoped once here and then passed to the info reader, Nav4 setup,
    // app link manager, headset listener, voice manager and pnd controller. All of them therefore
    // share one Bluetooth manager instance.
    this.provideBluetoothManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideBluetoothManagerFactory.create(pndModule, (Provider) applicationProvider));
    // Three scoped bindings are assigned in one expression, from the inside out.
    // provideStorageImplProvider is set first, then provideStorageProvider is built on top of it,
    // and then both are used for the info reader. The two storage fields are read by statements
    // further down, so those statements must stay below this one. Because storage wraps the one
    // scoped impl, everything that receives either of them ends up over the same impl instance.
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
    // provideAppLinkProvider depends only on the application. It must be assigned before
    // provideAppLinkManagerProvider, which receives it.
    this.provideAppLinkProvider =
        DoubleCheck.provider(
            PndModule_ProvideAppLinkFactory.create(pndModule, (Provider) applicationProvider));
    // Depends on the storage and Bluetooth providers assigned above. It must come before the app
    // link manager, which takes it as its last argument.
    this.provideNav4SetupManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideNav4SetupManagerFactory.create(
                pndModule, provideStorageProvider, provideBluetoothManagerProvider));
    // Takes five providers, and every one of them must already be assigned at this point. The
    // storage, app link, Bluetooth and Nav4 setup managers it receives are the same scoped
    // instances that the other PND bindings get.
    this.provideAppLinkManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideAppLinkManagerFactory.create(
                pndModule,
                (Provider) applicationProvider,
                provideStorageProvider,
                provideAppLinkProvider,
                provideBluetoothManagerProvider,
                provideNav4SetupManagerProvider));
    // Notification storage is built directly on the storage impl, not on provideStorageProvider.
    // It still shares the single impl instance that was created in the nested assignment above.
    this.provideNotificationStorageProvider =
        DoubleCheck.provider(
            PndModule_ProvideNotificationStorageFactory.create(
                pndModule, provideStorageImplProvider));
    // Needs provideNotificationStorageProvider, so it must stay below that statement. The
    // notification server manager further down then receives this scoped manager.
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideNotificationManagerFactory.create(
                pndModule, (Provider) applicationProvider, provideNotificationStorageProvider));
    // Needs both the shared storage and the notification manager. It must be assigned before the
    // pnd controller, which takes it.
    this.provideNotificationServerManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideNotificationServerManagerFactory.create(
                pndModule,
                (Provider) applicationProvider,
                provideStorageProvider,
                provideNotificationManagerProvider));
    // The headset listener is scoped on its own. The voice manager below must receive this same
    // provider so that both see one listener.
    this.provideHeadsetListenerProvider =
        DoubleCheck.provider(
            PndModule_ProvideHeadsetListenerFactory.create(
                pndModule, (Provider) applicationProvider, provideBluetoothManagerProvider));
    // Depends on the headset listener assigned just above, so these two statements cannot swap
    // places.
    this.provideVoiceManagerProvider =
        DoubleCheck.provider(
            PndModule_ProvideVoiceManagerFactory.create(
                pndModule,
                (Provider) applicationProvider,
                provideStorageProvider,
                provideBluetoothManagerProvider,
                provideHeadsetListenerProvider));
    // This is the last PND binding because it consumes seven earlier providers. Reordering any of
    // them below this statement leaves a null dependency. The controller receives the storage impl
    // directly, as well as the info reader and the app link manager, which are both built over
    // that same impl.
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
    // The caches depend only on the application, so their position among themselves is free. They
    // must stay below the assignment of applicationProvider.
    this.providesCategoryCacheProvider =
        DoubleCheck.provider(
            CacheModule_ProvidesCategoryCacheFactory.create(cacheModule, (Provider) applicationProvider));
    this.providesRouteCacheProvider =
        DoubleCheck.provider(
            CacheModule_ProvidesRouteCacheFactory.create(cacheModule, (Provider) applicationProvider));
    // The Navigator factory is created with the analytics provider, so
    // provideAnalyticsManagerProvider must be assigned earlier. That is already guaranteed by its
    // being first.
    this.navigatorProvider =
        DoubleCheck.provider(Navigator_Factory.create(providesAnalyticsManagerProvider));
    // Depends only on the application. It is scoped, so one repository instance is used everywhere
    // it is injected.
    this.providesGorRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesGorRepositoryFactory.create(
                repositoryModule, (Provider) applicationProvider));
    this.providesRoadGTripCacheProvider =
        DoubleCheck.provider(
            CacheModule_ProvidesRoadGTripCacheFactory.create(cacheModule, (Provider) applicationProvider));
    // Gets the same scoped analytics manager as Navigator. The first get() on either of them
    // creates that manager, and the other reuses it.
    this.connectFlowNavigatorProvider =
        DoubleCheck.provider(
            ConnectFlowNavigator_Factory.create(providesAnalyticsManagerProvider));
    // Reads connectFlowNavigatorProvider, so it must follow the previous statement. The controller
    // and any direct injection of ConnectFlowNavigator share one navigator instance.
    this.connectFlowControllerProvider =
        DoubleCheck.provider(ConnectFlowController_Factory.create(connectFlowNavigatorProvider));
    // Depends only on the application provider. It is scoped, so one controller exists per
    // component.
    this.startFlowControllerProvider =
        DoubleCheck.provider(StartFlowController_Factory.create((Provider) applicationProvider));
  }
}

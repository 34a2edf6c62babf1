package com.obsatro.mydrive.dagger.components;

import com.google.common.collect.ImmutableMap;
import com.obsatro.mydrive.authentication.gui.activities.CountrySelectionActivity;
import com.obsatro.mydrive.authentication.gui.activities.CreateAccountActivity;
import com.obsatro.mydrive.authentication.gui.activities.LoginActivity;
import com.obsatro.mydrive.authentication.gui.activities.StateSelectionActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeConnectFlowActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeCountrySelectionActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeCreateAccountActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeHowToConnectActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeLegalInformationActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeLoginActivity;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesAboutThisAppFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesAddFavoriteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesCategoriesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectEndFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectErrorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectHelpFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNotificationsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectStartFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactMultipleFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactWrongAddressFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesErrorFragmentBase;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesFavoritesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesIntroWelcomeFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesIntroWhatsNewFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSearchFavoriteFragment;
import com.obsatro.mydrive.dagger.modules.ServiceBindingModule_ContributesAppLinkService;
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

import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector for the app. It keeps one Provider per screen or service subcomponent factory and
 * hands them to a single dispatching injector keyed by the class being injected.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each factory is held behind a Provider, so a subcomponent is only created when an instance of
   * its class is injected. Every one of these fields must be set before the map below is built,
   * because the immutable map rejects a null value with a NullPointerException.
   */
  private Provider<FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent.Factory> aboutThisAppFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesAddFavoriteFragment.AddFavoriteFragmentSubcomponent.Factory> addFavoriteFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesSearchFavoriteFragment.AddFavoriteSearchFragmentSubcomponent.Factory> addFavoriteSearchFragmentSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent.Factory> appLinkServiceSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectErrorFragment.ConnectErrorFragmentSubcomponent.Factory> connectErrorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeConnectFlowActivity.ConnectFlowActivitySubcomponent.Factory> connectFlowActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent.Factory> connectHelpFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectStartFragment.ConnectStartFragmentSubcomponent.Factory> connectStartFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectEndFragment.ConnectSuccessfulFragmentSubcomponent.Factory> connectSuccessfulFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent.Factory> contactMultipleFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactWrongAddressFragment.ContactWrongAddressFragmentSubcomponent.Factory> contactWrongAddressFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeCountrySelectionActivity.CountrySelectionActivitySubcomponent.Factory> countrySelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeCreateAccountActivity.CreateAccountActivitySubcomponent.Factory> createAccountActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectNotificationsFragment.EnableNotificationsFragmentSubcomponent.Factory> enableNotificationsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent.Factory> errorFragmentBaseSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment.HelpIdentifyDeviceFragmentSubcomponent.Factory> helpIdentifyDeviceFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeHowToConnectActivity.HowToConnectActivitySubcomponent.Factory> howToConnectActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment.ImportedLocationProgressIndicatorFragmentSubcomponent.Factory> importedLocationProgressIndicatorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent.Factory> introWelcomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent.Factory> introWhatsNewFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeLegalInformationActivity.LegalInformationActivitySubcomponent.Factory> legalInformationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  /**
   * Builds a new map on every call, so each caller gets its own copy rather than one shared
   * instance. Keys must be unique: a class put twice makes build() throw IllegalArgumentException.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size only presizes the builder and is not a limit. It matches the 52 entries
    // below, so adding or removing a binding without changing it still works, just with a
    // different initial capacity.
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

  /**
   * Creates a new dispatching injector each time, wrapping a new class-keyed map. The second,
   * name-keyed map is empty, so classes can only be bound through the class-keyed map above.
   * Injecting an object whose exact class is not a key fails with IllegalArgumentException instead
   * of leaving the object uninjected.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Returns a new ManagersProvider on each call rather than a shared one. Callers that need the
   * same instance must keep the result themselves.
   */
  private ManagersProvider managersProvider() {
    // Construction and member injection are separate steps. The object is built first and passed
    // through injectManagersProvider before it is returned, so callers never see it with its
    // injected members unset.
    return injectManagersProvider(ManagersProvider_Factory.newInstance());
  }
}

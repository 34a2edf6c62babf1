package com.obsatro.mydrive.dagger.components;
import com.obsatro.mydrive.cache.categories.CategoryCache;
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache;
import com.obsatro.mydrive.cache.routes.RouteCache;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesAboutThisAppFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesCategoriesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectReadyFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactMultipleFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesFavoritesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoadTripsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoutePreviewFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoutesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSearchResultsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSettingsFragment;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment;
import com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.mydrive.gui.fragments.SettingsFragment;
import com.obsatro.mydrive.gui.fragments.SettingsFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.about.AboutThisAppFragment;
import com.obsatro.mydrive.gui.fragments.about.AboutThisAppFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.contacts.ContactMultipleFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactMultipleFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.contacts.ContactsFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactsFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.favorites.FavoritesFragment;
import com.obsatro.mydrive.gui.fragments.favorites.FavoritesFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment;
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment;
import com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment;
import com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.routes.RoutesFragment;
import com.obsatro.mydrive.gui.fragments.routes.RoutesFragment_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.SearchResultsFragment;
import com.obsatro.mydrive.trafficviewer.gui.SearchResultsFragment_MembersInjector;
import com.obsatro.mydrive.ttcloud.gor.GorRepository;
import com.obsatro.pnd.PndController;
import com.obsatro.pnd.bluetooth.BluetoothManager;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root component implementing AppComponent. Each fragment type below has its own nested
 * subcomponent that copies bindings from this component's provider fields into that fragment's
 * injected members.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Subcomponents read these provider fields when a fragment is injected, not when the
   * subcomponent is built. Every field must therefore be assigned before the first fragment is
   * injected; a null field fails with NullPointerException inside the matching inject call.
   */
  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<ConnectFlowController> connectFlowControllerProvider;

  private Provider<ConnectFlowNavigator> connectFlowNavigatorProvider;

  private Provider<PndController> providePndControllerProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<CategoryCache> providesCategoryCacheProvider;

  /**
   * The odd field name is used as-is by RoadTripsFragmentSubcomponentImpl, so renaming it means
   * changing both places.
   */
  private Provider<RoadTripCache> providesRoadGTripCacheProvider;

  private Provider<RouteCache> providesRouteCacheProvider;

  private Provider<GorRepository> providesGorRepositoryProvider;

  /**
   * Self-reference handed to each subcomponent constructor. The nested classes are static, so they
   * have no implicit outer instance and reach the providers only through this reference.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Injects SettingsFragment. The fragment passed to the constructor is not kept; only the
   * instance given to inject() gets its fields filled.
   */
  private static final class SettingsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesSettingsFragment.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SettingsFragmentSubcomponentImpl(DaggerAppComponent appComponent, SettingsFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Returns the instance it was given; inject() discards that return value.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Every subcomponent here sets the DaggerFragment base-class injector first, before the
      // fragment's own members.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // Each get() goes through the provider at the moment of injection. A fragment receives
      // whatever the binding yields then, and two fragments share an instance only if the binding
      // returns the same one.
      SettingsFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      // PndController is also injected into ReadyToConnectFragment from the same provider.
      SettingsFragment_MembersInjector.injectPndController(instance, appComponent.providePndControllerProvider.get());
      return instance;
    }

    /**
     * Entry point from the subcomponent interface; fills the members and returns nothing.
     */
    @Override
    public void inject(final SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  /**
   * Injects SearchResultsFragment with analytics and the app-wide Navigator.
   */
  private static final class SearchResultsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesSearchResultsFragment.SearchResultsFragmentSubcomponent {
    private final SearchResultsFragmentSubcomponentImpl searchResultsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SearchResultsFragmentSubcomponentImpl(DaggerAppComponent appComponent, SearchResultsFragment fragment) {
      this.appComponent = appComponent;
    }

    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // SearchResultsFragment, ContactsFragment, FavoritesFragment, ContactMultipleFragment and
      // AboutThisAppFragment use injectMAnalyticsManager, while the rest use
      // injectAnalyticsManager. Each call name follows that fragment's own members injector and
      // has to stay in step with it.
      SearchResultsFragment_MembersInjector.injectMAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      SearchResultsFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(final SearchResultsFragment fragment) {
      injectSearchResultsFragment(fragment);
    }
  }

  /**
   * Injects RoutePreviewFragment. It takes the same four bindings as RoutesFragment: navigator,
   * analytics, route cache and GorRepository.
   */
  private static final class RoutePreviewFragmentSubcomponentImpl implements FragmentBindingModule_ContributesRoutePreviewFragment.RoutePreviewFragmentSubcomponent {
    private final RoutePreviewFragmentSubcomponentImpl routePreviewFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RoutePreviewFragmentSubcomponentImpl(DaggerAppComponent appComponent, RoutePreviewFragment fragment) {
      this.appComponent = appComponent;
    }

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

  /**
   * Injects ContactsFragment with analytics and the app-wide Navigator, the same pair as
   * FavoritesFragment and ContactMultipleFragment.
   */
  private static final class ContactsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesContactsFragment.ContactsFragmentSubcomponent {
    private final ContactsFragmentSubcomponentImpl contactsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ContactsFragmentSubcomponentImpl(DaggerAppComponent appComponent, ContactsFragment fragment) {
      this.appComponent = appComponent;
    }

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

  private static final class FavoritesFragmentSubcomponentImpl implements FragmentBindingModule_ContributesFavoritesFragment.FavoritesFragmentSubcomponent {
    private final FavoritesFragmentSubcomponentImpl favoritesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FavoritesFragmentSubcomponentImpl(DaggerAppComponent appComponent, FavoritesFragment fragment) {
      this.appComponent = appComponent;
    }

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

  private static final class RoutesFragmentSubcomponentImpl implements FragmentBindingModule_ContributesRoutesFragment.RoutesFragmentSubcomponent {
    private final RoutesFragmentSubcomponentImpl routesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RoutesFragmentSubcomponentImpl(DaggerAppComponent appComponent, RoutesFragment fragment) {
      this.appComponent = appComponent;
    }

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

  /**
   * Injects CategoriesFragment. The category cache and GorRepository come from the same providers
   * RoadTripsFragment uses.
   */
  private static final class CategoriesFragmentSubcomponentImpl implements FragmentBindingModule_ContributesCategoriesFragment.CategoriesFragmentSubcomponent {
    private final CategoriesFragmentSubcomponentImpl categoriesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CategoriesFragmentSubcomponentImpl(DaggerAppComponent appComponent, CategoriesFragment fragment) {
      this.appComponent = appComponent;
    }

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

  /**
   * Injects RoadTripsFragment. It is the only subcomponent here that needs the road trip cache,
   * and it also takes the category cache, analytics, GorRepository and navigator.
   */
  private static final class RoadTripsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesRoadTripsFragment.RoadTripsFragmentSubcomponent {
    private final RoadTripsFragmentSubcomponentImpl roadTripsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RoadTripsFragmentSubcomponentImpl(DaggerAppComponent appComponent, RoadTripsFragment fragment) {
      this.appComponent = appComponent;
    }

    private RoadTripsFragment injectRoadTripsFragment(RoadTripsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      RoadTripsFragment_MembersInjector.injectCategoryCache(instance, appComponent.providesCategoryCacheProvider.get());
      RoadTripsFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      // The road trip cache comes through providesRoadGTripCacheProvider.
      RoadTripsFragment_MembersInjector.injectRoadTripCache(instance, appComponent.providesRoadGTripCacheProvider.get());
      RoadTripsFragment_MembersInjector.injectGorRepository(instance, appComponent.providesGorRepositoryProvider.get());
      RoadTripsFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(final RoadTripsFragment fragment) {
      injectRoadTripsFragment(fragment);
    }
  }

  /**
   * Injects AboutThisAppFragment. Besides the base-class injector, it takes only analytics.
   */
  private static final class AboutThisAppFragmentSubcomponentImpl implements FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent {
    private final AboutThisAppFragmentSubcomponentImpl aboutThisAppFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AboutThisAppFragmentSubcomponentImpl(DaggerAppComponent appComponent, AboutThisAppFragment fragment) {
      this.appComponent = appComponent;
    }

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

  /**
   * Injects ReadyToConnectFragment. It is the only subcomponent here that uses the Bluetooth,
   * connect-flow controller and connect-flow navigator bindings, so those providers are read only
   * during this injection.
   */
  private static final class ReadyToConnectFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectReadyFragment.ReadyToConnectFragmentSubcomponent {
    private final ReadyToConnectFragmentSubcomponentImpl readyToConnectFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ReadyToConnectFragmentSubcomponentImpl(DaggerAppComponent appComponent, ReadyToConnectFragment fragment) {
      this.appComponent = appComponent;
    }

    private ReadyToConnectFragment injectReadyToConnectFragment(ReadyToConnectFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ReadyToConnectFragment_MembersInjector.injectAnalyticsManager(instance, appComponent.providesAnalyticsManagerProvider.get());
      ReadyToConnectFragment_MembersInjector.injectPndController(instance, appComponent.providePndControllerProvider.get());
      ReadyToConnectFragment_MembersInjector.injectConnectFlowController(instance, appComponent.connectFlowControllerProvider.get());
      // injectNavigator here is fed the ConnectFlowNavigator, not the app-wide Navigator the other
      // fragments get. The member's declared type decides which provider fits, so switching
      // providers only compiles if that type changes too.
      ReadyToConnectFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
      ReadyToConnectFragment_MembersInjector.injectBluetoothManager(instance, appComponent.provideBluetoothManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(final ReadyToConnectFragment fragment) {
      injectReadyToConnectFragment(fragment);
    }
  }

  /**
   * Injects ContactMultipleFragment with analytics and the app-wide Navigator.
   */
  private static final class ContactMultipleFragmentSubcomponentImpl implements FragmentBindingModule_ContributesContactMultipleFragment.ContactMultipleFragmentSubcomponent {
    private final ContactMultipleFragmentSubcomponentImpl contactMultipleFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ContactMultipleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ContactMultipleFragment fragment) {
      this.appComponent = appComponent;
    }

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
}

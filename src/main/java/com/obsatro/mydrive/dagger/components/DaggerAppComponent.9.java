package com.obsatro.mydrive.dagger.components;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesAboutThisAppFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesAddFavoriteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesCategoriesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNoNeedToPairFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectPairingFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectStartFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactMultipleFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactWrongAddressFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesErrorFragmentBase;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesFavoritesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesMapFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNKWRequestIndicatorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNoNetworkErrorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoadTripsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoutePreviewFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRoutesFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSaveRouteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSearchFavoriteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSearchResultsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSettingsFragment;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.gui.connectflow.ConnectStartFragment;
import com.obsatro.mydrive.gui.connectflow.NoNeedToPairFragment;
import com.obsatro.mydrive.gui.connectflow.PairingInProgressFragment;
import com.obsatro.mydrive.gui.fragments.ImportedLocationProgressIndicatorFragment;
import com.obsatro.mydrive.gui.fragments.NKWRequestIndicatorFragmentBase;
import com.obsatro.mydrive.gui.fragments.SettingsFragment;
import com.obsatro.mydrive.gui.fragments.about.AboutThisAppFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactMultipleFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactWrongAddressFragment;
import com.obsatro.mydrive.gui.fragments.contacts.NKWRequestIndicatorFragment;
import com.obsatro.mydrive.gui.fragments.favorites.AddFavoriteSearchFragment;
import com.obsatro.mydrive.gui.fragments.favorites.FavoritesFragment;
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment;
import com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment;
import com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment;
import com.obsatro.mydrive.gui.fragments.routes.RoutesFragment;
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment;
import com.obsatro.mydrive.trafficviewer.gui.AddFavoriteFragment;
import com.obsatro.mydrive.trafficviewer.gui.ErrorFragmentBase;
import com.obsatro.mydrive.trafficviewer.gui.MapFragment;
import com.obsatro.mydrive.trafficviewer.gui.MapFragment_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.NoNetworkErrorFragment;
import com.obsatro.mydrive.trafficviewer.gui.SearchResultsFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Root component. It holds one subcomponent factory per fragment type. Each factory turns a
 * fragment instance into a short-lived subcomponent that fills that fragment's injected fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The nested classes are static, so they have no implicit outer reference. This self-reference
   * is what they receive in their constructors to reach shared members such as navigatorProvider.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Per-instance subcomponent for MapFragment. A new one is built for every create() call, so
   * nothing injected here is cached between fragment instances unless the provider it reads from
   * does so.
   */
  private static final class MapFragmentSubcomponentImpl implements FragmentBindingModule_ContributesMapFragment.MapFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MapFragmentSubcomponentImpl mapFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is accepted but not stored. Only inject() touches the instance, so
     * this object keeps no reference to the fragment after construction.
     */
    private MapFragmentSubcomponentImpl(DaggerAppComponent appComponent, MapFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MapFragment fragment) {
      // The returned instance is ignored. Injection works by mutating the fragment's fields in
      // place.
      injectMapFragment(fragment);
    }

    /**
     * Order matters. The DaggerFragment base field is filled first and the MapFragment field
     * second, so base-class state is set before subclass state. The method returns the same
     * instance it was given.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
      // Gives the fragment a dispatching injector over the whole component, so the fragment can in
      // turn inject its own children through the same factory set.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The provider is asked once per injection. Whether each MapFragment gets its own Navigator
      // or a shared one is decided by how navigatorProvider is built, not here.
      MapFragment_MembersInjector.injectNavigator(instance, (Navigator) appComponent.navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Creates NoNeedToPairFragment subcomponents. The pattern is the same for every factory below:
   * reject a null fragment, then return a new subcomponent bound to the shared component. Two
   * calls with the same fragment yield two distinct subcomponents.
   */
  private static final class NoNeedToPairFragmentSubcomponentFactory implements FragmentBindingModule_ContributesConnectNoNeedToPairFragment.NoNeedToPairFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NoNeedToPairFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectNoNeedToPairFragment.NoNeedToPairFragmentSubcomponent create(NoNeedToPairFragment fragment) {
      // A null fragment fails here with a NullPointerException, so no subcomponent is ever built
      // around null.
      Preconditions.checkNotNull(fragment);
      return new NoNeedToPairFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Factory for PairingInProgressFragment. It is registered under the connect-pairing module, so
   * look it up by that module name rather than the fragment name.
   */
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

  /**
   * Factory for MapFragment. It is the only subcomponent above whose injection body is shown, and
   * it sets both the base injector and a Navigator.
   */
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

  /**
   * Factory for NoNetworkErrorFragment. It is kept separate from the ErrorFragmentBase factory
   * below, so changing one binding does not change the other.
   */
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

  /**
   * Bound to ErrorFragmentBase itself, with its own subcomponent. The parameter is named base
   * because the declared type is the base class.
   */
  private static final class ErrorFragmentBaseSubcomponentFactory implements FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ErrorFragmentBaseSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesErrorFragmentBase.ErrorFragmentBaseSubcomponent create(ErrorFragmentBase base) {
      // Same null rule as the other factories: a null base argument throws before any subcomponent
      // exists.
      Preconditions.checkNotNull(base);
      return new ErrorFragmentBaseSubcomponentImpl(appComponent, base);
    }
  }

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

  /**
   * Factory for ImportedLocationProgressIndicatorFragment. It takes the fragment only to
   * null-check it and hand it to the new subcomponent.
   */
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

  /**
   * Bound to NKWRequestIndicatorFragmentBase directly. This is separate from the
   * NKWRequestIndicatorFragment factory below, which is declared in a different module.
   */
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

  /**
   * Factory for the contacts-package NKWRequestIndicatorFragment. Its module name differs from the
   * base-class module only by the trailing Base.
   */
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

  /**
   * Factory for AddFavoriteFragment from the traffic viewer package. Do not confuse it with
   * AddFavoriteSearchFragment below.
   */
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

  /**
   * AddFavoriteSearchFragment is registered under the ContributesSearchFavoriteFragment module.
   * The module name and the fragment name do not match, so search by fragment type when tracing
   * this binding.
   */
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

  /**
   * Factory for ConnectStartFragment, the connect-flow fragment declared in the connect-start
   * module.
   */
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

  /**
   * Factory for RoutePreviewFragment. Each call yields a fresh subcomponent for that one fragment
   * instance.
   */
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

  /**
   * Factory for AboutThisAppFragment. It follows the same null-check-then-construct rule as the
   * rest.
   */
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

  /**
   * Factory for RoadTripsFragment. It lives alongside the CategoriesFragment factory in the
   * roadtrips package set.
   */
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

  /**
   * Factory for CategoriesFragment. It is independent of the RoadTripsFragment factory even though
   * both fragments share a package.
   */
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

  /**
   * Factory for RoutesFragment. It is not the same binding as RoutePreviewFragment above.
   */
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

  /**
   * Factory for FavoritesFragment. It is separate from both add-favorite factories.
   */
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

  /**
   * Factory for ContactMultipleFragment. It sits beside ContactWrongAddressFragment in the
   * contacts package, but each has its own subcomponent.
   */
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

  /**
   * Factory for SettingsFragment. It is stateless apart from the shared component reference, so
   * one factory instance can serve any number of fragments.
   */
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

  /**
   * Factory for SearchResultsFragment from the traffic viewer package. A null fragment throws
   * before construction, like all the others.
   */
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
}

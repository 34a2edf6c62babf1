package com.obsatro.mydrive.dagger.components;
import com.obsatro.mydrive.cache.routes.RouteCache;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesAddFavoriteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNoNeedToPairFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectPairingFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectStartFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactWrongAddressFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesErrorFragmentBase;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesImportedLocationProgressIndicatorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesMapFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNKWRequestIndicatorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNKWRequestIndicatorFragmentBase;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesNoNetworkErrorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSaveRouteFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesSearchFavoriteFragment;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.gui.connectflow.ConnectStartFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectStartFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.NoNeedToPairFragment;
import com.obsatro.mydrive.gui.connectflow.NoNeedToPairFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.PairingInProgressFragment;
import com.obsatro.mydrive.gui.connectflow.PairingInProgressFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.mydrive.gui.fragments.ImportedLocationProgressIndicatorFragment;
import com.obsatro.mydrive.gui.fragments.ImportedLocationProgressIndicatorFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.NKWRequestIndicatorFragmentBase;
import com.obsatro.mydrive.gui.fragments.NKWRequestIndicatorFragmentBase_MembersInjector;
import com.obsatro.mydrive.gui.fragments.contacts.ContactWrongAddressFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactWrongAddressFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.contacts.NKWRequestIndicatorFragment;
import com.obsatro.mydrive.gui.fragments.contacts.NKWRequestIndicatorFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.favorites.AddFavoriteSearchFragment;
import com.obsatro.mydrive.gui.fragments.favorites.AddFavoriteSearchFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment;
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.AddFavoriteFragment;
import com.obsatro.mydrive.trafficviewer.gui.AddFavoriteFragment_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.ErrorFragmentBase;
import com.obsatro.mydrive.trafficviewer.gui.ErrorFragmentBase_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.MapFragment;
import com.obsatro.mydrive.trafficviewer.gui.MapFragment_MembersInjector;
import com.obsatro.mydrive.trafficviewer.gui.NoNetworkErrorFragment;
import com.obsatro.mydrive.ttcloud.gor.GorRepository;
import com.obsatro.pnd.PndController;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root component that performs field injection for each fragment type listed below. Each nested
 * subcomponent reads the provider fields declared here at injection time rather than copying them,
 * so these providers must be assigned before any subcomponent's inject runs. A provider left null
 * makes that fragment's inject throw NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ConnectFlowController> connectFlowControllerProvider;

    private Provider<ConnectFlowNavigator> connectFlowNavigatorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PndController> providePndControllerProvider;

    private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

    private Provider<GorRepository> providesGorRepositoryProvider;

    private Provider<RouteCache> providesRouteCacheProvider;

    /**
     * Self-reference held under the same name the subcomponents use for their stored component, so
     * calls read alike in every class.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Declared static so that it holds no hidden reference to an enclosing instance. The component
     * is passed in explicitly and stored, and every dependency is fetched through it. The same
     * pattern is repeated by every subcomponent below.
     */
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

        /**
         * Entry point used by the Android injector for this fragment type. The injected instance
         * returned by the helper is ignored, because injection happens on the passed object in
         * place.
         */
        @Override
        public void inject(NoNeedToPairFragment fragment) {
            injectNoNeedToPairFragment(fragment);
        }

        /**
         * Connect-flow screens receive ConnectFlowNavigator, while the other fragments in this
         * file receive the general Navigator. Swapping one for the other changes which navigation
         * a screen drives.
         */
        private NoNeedToPairFragment injectNoNeedToPairFragment(NoNeedToPairFragment instance) {
            // The Android injector is set first in every subcomponent, before any
            // fragment-specific field. Changing the order would not alter which values end up in
            // the fields, but keeping it uniform makes the subcomponents easy to compare.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            NoNeedToPairFragment_MembersInjector.injectPndController(instance,
                    appComponent.providePndControllerProvider.get());
            // Each get() is called once per inject, so a fragment that is recreated and injected
            // again fetches its dependencies anew from the providers.
            NoNeedToPairFragment_MembersInjector.injectNavigator(instance,
                    appComponent.connectFlowNavigatorProvider.get());
            NoNeedToPairFragment_MembersInjector.injectController(instance,
                    appComponent.connectFlowControllerProvider.get());
            return instance;
        }
    }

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
         * Unlike NoNeedToPairFragment and ConnectStartFragment, this fragment is given no
         * ConnectFlowController. Only the PND controller and the connect-flow navigator are
         * injected.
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
         * SaveRouteFragment takes the most dependencies here: navigator, analytics, route cache
         * and the GOR repository. All four providers must be set before this fragment is shown.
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
         * Besides the Android injector, MapFragment only needs the general Navigator.
         */
        private MapFragment injectMapFragment(MapFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            MapFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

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

        private NoNetworkErrorFragment injectNoNetworkErrorFragment(NoNetworkErrorFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // NoNetworkErrorFragment gets its navigator only through ErrorFragmentBase's injector,
            // so its injected fields are the ones declared on the error base class.
            ErrorFragmentBase_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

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
         * Covers fragments bound directly as ErrorFragmentBase. Only the navigator declared on
         * that base class is set.
         */
        private ErrorFragmentBase injectErrorFragmentBase(ErrorFragmentBase instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ErrorFragmentBase_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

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
         * Besides the Android injector, only the general Navigator is injected.
         */
        private ContactWrongAddressFragment injectContactWrongAddressFragment(
                ContactWrongAddressFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            ContactWrongAddressFragment_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            return instance;
        }
    }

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
         * Returns the same instance it was given, after all of its fields have been set.
         */
        private ImportedLocationProgressIndicatorFragment injectImportedLocationProgressIndicatorFragment(
                ImportedLocationProgressIndicatorFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // The base-class injector and the subclass injector each call navigatorProvider.get()
            // separately. Whether the two navigator fields hold the same object depends on how
            // that provider is scoped. Base-class members are set before subclass members,
            // matching the order the fragment's class hierarchy declares them.
            NKWRequestIndicatorFragmentBase_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            ImportedLocationProgressIndicatorFragment_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            return instance;
        }
    }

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
         * Covers fragments bound directly as the base type. Only the base-class navigator is
         * injected, with no subclass field.
         */
        private NKWRequestIndicatorFragmentBase injectNKWRequestIndicatorFragmentBase(
                NKWRequestIndicatorFragmentBase instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            NKWRequestIndicatorFragmentBase_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            return instance;
        }
    }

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
         * Returns the same instance it was given, after both the base-class and subclass navigator
         * fields have been set.
         */
        private NKWRequestIndicatorFragment injectNKWRequestIndicatorFragment(
                NKWRequestIndicatorFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // Same two-step navigator injection as the imported-location fragment: base-class
            // field first, then the subclass field, each from its own get() call.
            NKWRequestIndicatorFragmentBase_MembersInjector.injectNavigator(instance,
                    appComponent.navigatorProvider.get());
            NKWRequestIndicatorFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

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
         * Besides the Android injector, only the general Navigator is injected, as in the
         * favorites search fragment.
         */
        private AddFavoriteFragment injectAddFavoriteFragment(AddFavoriteFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            AddFavoriteFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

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
         * Besides the Android injector, only the general Navigator is injected.
         */
        private AddFavoriteSearchFragment injectAddFavoriteSearchFragment(AddFavoriteSearchFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            AddFavoriteSearchFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }
    }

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
         * Injects four members: analytics, PND controller, flow controller and connect-flow
         * navigator. Each comes from its own provider field on the root component.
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
}

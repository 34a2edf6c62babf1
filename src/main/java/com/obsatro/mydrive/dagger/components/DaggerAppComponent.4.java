package com.obsatro.mydrive.dagger.components;

import com.obsatro.mydrive.MyDriveApplication;
import com.obsatro.mydrive.MyDriveApplication_MembersInjector;
import com.obsatro.mydrive.applink.AppLink;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectEndFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectErrorFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectHelpFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNav4CountrySelectFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesIntroWelcomeFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesIntroWhatsNewFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesRequestPermissionsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesYourTomTomDeviceFragment;
import com.obsatro.mydrive.dagger.modules.ServiceBindingModule_ContributesAppLinkService;
import com.obsatro.mydrive.dagger.modules.ServiceBindingModule_ContributesNotificationServerService;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.gui.StartFlowController;
import com.obsatro.mydrive.gui.connectflow.ConnectErrorFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectErrorFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectHelpFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectHelpFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectSuccessfulFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectSuccessfulFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.Nav4CountrySelectFragment;
import com.obsatro.mydrive.gui.connectflow.Nav4CountrySelectFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment;
import com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment;
import com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.mydrive.gui.fragments.IntroWelcomeFragment;
import com.obsatro.mydrive.gui.fragments.IntroWelcomeFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.IntroWhatsNewFragment;
import com.obsatro.mydrive.gui.fragments.IntroWhatsNewFragment_MembersInjector;
import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment;
import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment_MembersInjector;
import com.obsatro.mydrive.notifications.NotificationServerService;
import com.obsatro.mydrive.notifications.NotificationServerService_MembersInjector;
import com.obsatro.mydrive.notifications.NotificationsManager;
import com.obsatro.mydrive.services.ManagersProvider;
import com.obsatro.mydrive.services.ManagersProvider_MembersInjector;
import com.obsatro.mydrive.services.location.LocationManager;
import com.obsatro.mydrive.services.route.RouteManager;
import com.obsatro.mydrive.services.traffic.TrafficAlertsAlarmManager;
import com.obsatro.pnd.PndController;
import com.obsatro.pnd.bluetooth.BluetoothManager;
import com.obsatro.pnd.datasharing.AppLinkService;
import com.obsatro.pnd.datasharing.AppLinkService_MembersInjector;
import com.obsatro.pnd.persistance.DeviceStorage;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root component. It owns one Provider per binding and passes itself to the nested subcomponents,
 * which inject services, fragments and the application. Every inject method writes into the
 * instance it receives and returns that same instance.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    private final DaggerAppComponent appComponent = this;

    // This field and providePedestrianRouteManagerProvider are two separate bindings of the same
    // RouteManager type. Swapping them still compiles, so keep each one paired with its own
    // injectMRouteManager or injectMPedestrianRouteManager call.
    private Provider<RouteManager> provideRouteManagerProvider;

    private Provider<RouteManager> providePedestrianRouteManagerProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    private Provider<TrafficAlertsAlarmManager> provideTrafficAlertsAlarmManagerProvider;

    private Provider<BluetoothManager> provideBluetoothManagerProvider;

    private Provider<AppLink> provideAppLinkProvider;

    private Provider<DeviceStorage> provideStorageProvider;

    // Plain Navigator binding, used here only by YourTomTomDeviceFragment. The connect-flow
    // fragments take a ConnectFlowNavigator from connectFlowNavigatorProvider instead.
    private Provider<Navigator> navigatorProvider;

    private Provider<StartFlowController> startFlowControllerProvider;

    private Provider<ConnectFlowNavigator> connectFlowNavigatorProvider;

    private Provider<NotificationsManager> provideNotificationManagerProvider;

    private Provider<ConnectFlowController> connectFlowControllerProvider;

    private Provider<PndController> providePndControllerProvider;

    private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

    // Fills the five manager fields of an existing ManagersProvider. Each get() runs when this
    // method is called, so every provider field used here must already be set. A null field throws
    // NullPointerException at this point.
    private ManagersProvider injectManagersProvider(ManagersProvider instance) {
        ManagersProvider_MembersInjector.injectMRouteManager(instance, provideRouteManagerProvider.get());
        ManagersProvider_MembersInjector.injectMPedestrianRouteManager(instance, providePedestrianRouteManagerProvider.get());
        ManagersProvider_MembersInjector.injectMLocationManager(instance, provideLocationManagerProvider.get());
        ManagersProvider_MembersInjector.injectMTrafficAlertsAlarmManager(instance, provideTrafficAlertsAlarmManagerProvider.get());
        ManagersProvider_MembersInjector.injectMBluetoothManager(instance, provideBluetoothManagerProvider.get());
        return instance;
    }

    // The class is static, so it holds no hidden outer-instance reference. The explicit
    // appComponent field is its only route to the root's providers. Every service and fragment
    // subcomponent below has the same shape.
    private static final class NotificationServerServiceSubcomponentImpl implements ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent {

        private final DaggerAppComponent appComponent;

        private final NotificationServerServiceSubcomponentImpl notificationServerServiceSubcomponentImpl = this;

        /**
         * Only the parent reference is stored. The object to inject arrives later through
         * inject().
         */
        private NotificationServerServiceSubcomponentImpl(DaggerAppComponent appComponent, NotificationServerService service) {
            this.appComponent = appComponent;

        }

        /**
         * Reads the parent's provider on every call. Whether two services share one
         * NotificationsManager depends on the binding's scope, not on this method.
         */
        private NotificationServerService injectNotificationServerService(NotificationServerService instance) {
            NotificationServerService_MembersInjector.injectMNotificationsManager(instance, appComponent.provideNotificationManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(NotificationServerService service) {
            injectNotificationServerService(service);
        }
    }

    private static final class AppLinkServiceSubcomponentImpl implements ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent {

        private final DaggerAppComponent appComponent;

        private final AppLinkServiceSubcomponentImpl appLinkServiceSubcomponentImpl = this;

        private AppLinkServiceSubcomponentImpl(DaggerAppComponent appComponent, AppLinkService service) {
            this.appComponent = appComponent;

        }

        private AppLinkService injectAppLinkService(AppLinkService instance) {
            // AppLink and DeviceStorage both come from root-level providers, so this service sees
            // the same bindings as the rest of the component.
            AppLinkService_MembersInjector.injectAppLink(instance, appComponent.provideAppLinkProvider.get());
            AppLinkService_MembersInjector.injectStorage(instance, appComponent.provideStorageProvider.get());
            return instance;
        }

        @Override
        public void inject(AppLinkService service) {
            injectAppLinkService(service);
        }
    }

    private static final class RequestPermissionsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final RequestPermissionsFragmentSubcomponentImpl requestPermissionsFragmentSubcomponentImpl = this;

        private RequestPermissionsFragmentSubcomponentImpl(DaggerAppComponent appComponent, RequestPermissionsFragment fragment) {
            this.appComponent = appComponent;

        }

        private RequestPermissionsFragment injectRequestPermissionsFragment(RequestPermissionsFragment instance) {
            // Written first because fields of the DaggerFragment superclass are injected before
            // the subclass's own fields. Every fragment subcomponent here follows the same order.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            RequestPermissionsFragment_MembersInjector.injectPndController(instance, appComponent.providePndControllerProvider.get());
            // This navigator slot takes a ConnectFlowNavigator, not the plain Navigator. The two
            // types are separate bindings.
            RequestPermissionsFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(RequestPermissionsFragment fragment) {
            injectRequestPermissionsFragment(fragment);
        }
    }

    private static final class Nav4SPPInstructionsFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment.Nav4SPPInstructionsFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final Nav4SPPInstructionsFragmentSubcomponentImpl nav4SPPInstructionsFragmentSubcomponentImpl = this;

        private Nav4SPPInstructionsFragmentSubcomponentImpl(DaggerAppComponent appComponent, Nav4SPPInstructionsFragment fragment) {
            this.appComponent = appComponent;

        }

        private Nav4SPPInstructionsFragment injectNav4SPPInstructionsFragment(Nav4SPPInstructionsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            Nav4SPPInstructionsFragment_MembersInjector.injectNavigator(instance, appComponent.connectFlowNavigatorProvider.get());
            // Among the fragments here, this is the only one that also receives the
            // ConnectFlowController.
            Nav4SPPInstructionsFragment_MembersInjector.injectController(instance, appComponent.connectFlowControllerProvider.get());
            Nav4SPPInstructionsFragment_MembersInjector.injectPndController(instance, appComponent.providePndControllerProvider.get());
            return instance;
        }

        @Override
        public void inject(Nav4SPPInstructionsFragment fragment) {
            injectNav4SPPInstructionsFragment(fragment);
        }
    }

    private static final class Nav4CountrySelectFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectNav4CountrySelectFragment.Nav4CountrySelectFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final Nav4CountrySelectFragmentSubcomponentImpl nav4CountrySelectFragmentSubcomponentImpl = this;

        private Nav4CountrySelectFragmentSubcomponentImpl(DaggerAppComponent appComponent, Nav4CountrySelectFragment fragment) {
            this.appComponent = appComponent;

        }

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

    private static final class ConnectHelpFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectHelpFragment.ConnectHelpFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final ConnectHelpFragmentSubcomponentImpl connectHelpFragmentSubcomponentImpl = this;

        private ConnectHelpFragmentSubcomponentImpl(DaggerAppComponent appComponent, ConnectHelpFragment fragment) {
            this.appComponent = appComponent;

        }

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

    private static final class ConnectErrorFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectErrorFragment.ConnectErrorFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final ConnectErrorFragmentSubcomponentImpl connectErrorFragmentSubcomponentImpl = this;

        private ConnectErrorFragmentSubcomponentImpl(DaggerAppComponent appComponent, ConnectErrorFragment fragment) {
            this.appComponent = appComponent;

        }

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

    private static final class ConnectSuccessfulFragmentSubcomponentImpl implements FragmentBindingModule_ContributesConnectEndFragment.ConnectSuccessfulFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final ConnectSuccessfulFragmentSubcomponentImpl connectSuccessfulFragmentSubcomponentImpl = this;

        private ConnectSuccessfulFragmentSubcomponentImpl(DaggerAppComponent appComponent, ConnectSuccessfulFragment fragment) {
            this.appComponent = appComponent;

        }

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

    private static final class IntroWelcomeFragmentSubcomponentImpl implements FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final IntroWelcomeFragmentSubcomponentImpl introWelcomeFragmentSubcomponentImpl = this;

        private IntroWelcomeFragmentSubcomponentImpl(DaggerAppComponent appComponent, IntroWelcomeFragment fragment) {
            this.appComponent = appComponent;

        }

        private IntroWelcomeFragment injectIntroWelcomeFragment(IntroWelcomeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // Both intro fragments read startFlowControllerProvider. Whether they get the same
            // instance depends on that binding's scope.
            IntroWelcomeFragment_MembersInjector.injectStartFlowController(instance, appComponent.startFlowControllerProvider.get());
            return instance;
        }

        @Override
        public void inject(IntroWelcomeFragment fragment) {
            injectIntroWelcomeFragment(fragment);
        }
    }

    private static final class IntroWhatsNewFragmentSubcomponentImpl implements FragmentBindingModule_ContributesIntroWhatsNewFragment.IntroWhatsNewFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final IntroWhatsNewFragmentSubcomponentImpl introWhatsNewFragmentSubcomponentImpl = this;

        private IntroWhatsNewFragmentSubcomponentImpl(DaggerAppComponent appComponent, IntroWhatsNewFragment fragment) {
            this.appComponent = appComponent;

        }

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

    private static final class YourTomTomDeviceFragmentSubcomponentImpl implements FragmentBindingModule_ContributesYourTomTomDeviceFragment.YourTomTomDeviceFragmentSubcomponent {

        private final DaggerAppComponent appComponent;

        private final YourTomTomDeviceFragmentSubcomponentImpl yourTomTomDeviceFragmentSubcomponentImpl = this;

        private YourTomTomDeviceFragmentSubcomponentImpl(DaggerAppComponent appComponent, YourTomTomDeviceFragment fragment) {
            this.appComponent = appComponent;

        }

        private YourTomTomDeviceFragment injectYourTomTomDeviceFragment(YourTomTomDeviceFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // Unlike the connect-flow fragments, this fragment takes the plain Navigator from
            // navigatorProvider.
            YourTomTomDeviceFragment_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(YourTomTomDeviceFragment fragment) {
            injectYourTomTomDeviceFragment(fragment);
        }
    }

    // Order follows field inheritance: the DaggerApplication base field comes first, then
    // MyDriveApplication's own fields.
    private MyDriveApplication injectMyDriveApplication(MyDriveApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        MyDriveApplication_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
        // The ManagersProvider comes from managersProvider() rather than from a Provider field. It
        // is obtained at the moment the application is injected.
        MyDriveApplication_MembersInjector.injectManagersProvider(instance, managersProvider());
        MyDriveApplication_MembersInjector.injectPndController(instance, providePndControllerProvider.get());
        return instance;
    }

    @Override
    public void inject(MyDriveApplication app) {
        injectMyDriveApplication(app);
    }

    // Injects only the base androidInjector field. Java picks overloads by static type, so a
    // MyDriveApplication passed in as a DaggerApplication reaches this method, and its analytics,
    // managers and PND controller fields stay unset.
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        return instance;
    }

    @Override
    public void inject(DaggerApplication application) {
        injectDaggerApplication(application);
    }
}

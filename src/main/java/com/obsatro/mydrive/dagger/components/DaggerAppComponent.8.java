package com.obsatro.mydrive.dagger.components;
import com.obsatro.mydrive.applink.AppLink;
import com.obsatro.mydrive.authentication.gui.activities.LoginActivity;
import com.obsatro.mydrive.authentication.gui.activities.LoginActivity_MembersInjector;
import com.obsatro.mydrive.cache.categories.CategoryCache;
import com.obsatro.mydrive.cache.routes.RouteCache;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeLoginActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeMainActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributePairDeviceActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributePromotePNDActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeStatusActivity;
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
import com.obsatro.mydrive.gui.activities.MainActivity;
import com.obsatro.mydrive.gui.activities.MainActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.PromotePNDActivity;
import com.obsatro.mydrive.gui.activities.PromotePNDActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.status.StatusActivity;
import com.obsatro.mydrive.gui.activities.status.StatusActivity_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectErrorFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectHelpFragment;
import com.obsatro.mydrive.gui.connectflow.ConnectSuccessfulFragment;
import com.obsatro.mydrive.gui.connectflow.Nav4CountrySelectFragment;
import com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment;
import com.obsatro.mydrive.gui.connectflow.PairDeviceActivity;
import com.obsatro.mydrive.gui.connectflow.PairDeviceActivity_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment;
import com.obsatro.mydrive.gui.fragments.IntroWelcomeFragment;
import com.obsatro.mydrive.gui.fragments.IntroWhatsNewFragment;
import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment;
import com.obsatro.mydrive.notifications.NotificationServerService;
import com.obsatro.mydrive.notifications.NotificationServerService_MembersInjector;
import com.obsatro.mydrive.ttcloud.gor.GorRepository;
import com.obsatro.pnd.PndController;
import com.obsatro.pnd.bluetooth.BluetoothManager;
import com.obsatro.pnd.datasharing.AppLinkService;
import com.obsatro.pnd.datasharing.AppLinkService_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injection graph for the app. The nested factories build one subcomponent per activity,
 * fragment or service instance. Each subcomponent keeps only a back-reference to this component
 * and reads shared bindings through its provider fields, so a binding declared here is visible to
 * every class injected below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final, and the nested injectors read them directly. Each one
   * must be assigned before the first inject call; otherwise get() is called on null and injection
   * fails with a NullPointerException.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  private Provider<PndController> providePndControllerProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<CategoryCache> providesCategoryCacheProvider;

  private Provider<GorRepository> providesGorRepositoryProvider;

  private Provider<RouteCache> providesRouteCacheProvider;

  /**
   * Self-reference passed to the nested classes. They are static, so they have no implicit outer
   * instance and must be given the component explicitly.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Factory for the NotificationServerService subcomponent. It holds only the parent component,
   * and every create call builds a new subcomponent, so nothing is cached between service
   * instances.
   */
  private static final class NotificationServerServiceSubcomponentFactory
      implements ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NotificationServerServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceBindingModule_ContributesNotificationServerService.NotificationServerServiceSubcomponent create(
        NotificationServerService service) {
      // A null service throws NullPointerException here, before any subcomponent is built. Every
      // factory below applies the same rule to its argument.
      Preconditions.checkNotNull(service);
      // The service is passed in but not kept; the instance to fill in is supplied again through
      // inject.
      return new NotificationServerServiceSubcomponentImpl(appComponent, service);
    }
  }

  private static final class AppLinkServiceSubcomponentFactory
      implements ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AppLinkServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent create(
        AppLinkService service) {
      Preconditions.checkNotNull(service);
      return new AppLinkServiceSubcomponentImpl(appComponent, service);
    }
  }

  /**
   * The fragment factories below all follow this shape: reject a null fragment, then build a fresh
   * subcomponent tied to this component.
   */
  private static final class RequestPermissionsFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private RequestPermissionsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesRequestPermissionsFragment.RequestPermissionsFragmentSubcomponent create(
        RequestPermissionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RequestPermissionsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class Nav4SPPInstructionsFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment
          .Nav4SPPInstructionsFragmentSubcomponent
          .Factory {
    private final DaggerAppComponent appComponent;

    private Nav4SPPInstructionsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentBindingModule_ContributesConnectNav4SPPInstructionsFragment
        .Nav4SPPInstructionsFragmentSubcomponent
        create(Nav4SPPInstructionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new Nav4SPPInstructionsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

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

  /**
   * Subcomponent for a single NotificationServerService. It has no bindings of its own; its one
   * member comes from the parent.
   */
  private static final class NotificationServerServiceSubcomponentImpl
      implements ServiceBindingModule_ContributesNotificationServerService
          .NotificationServerServiceSubcomponent {
    private final DaggerAppComponent appComponent;

    private final NotificationServerServiceSubcomponentImpl
        notificationServerServiceSubcomponentImpl = this;

    private NotificationServerServiceSubcomponentImpl(
        DaggerAppComponent appComponent, NotificationServerService service) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NotificationServerService service) {
      injectNotificationServerService(service);
    }

    /**
     * Returns the same instance it was given so the helper can be used in an expression; inject
     * above discards the result.
     */
    private NotificationServerService injectNotificationServerService(
        NotificationServerService instance) {
      NotificationServerService_MembersInjector.injectMNotificationsManager(
          instance, appComponent.provideNotificationManagerProvider.get());
      return instance;
    }
  }

  private static final class AppLinkServiceSubcomponentImpl
      implements ServiceBindingModule_ContributesAppLinkService.AppLinkServiceSubcomponent {
    private final DaggerAppComponent appComponent;

    private final AppLinkServiceSubcomponentImpl appLinkServiceSubcomponentImpl = this;

    private AppLinkServiceSubcomponentImpl(
        DaggerAppComponent appComponent, AppLinkService service) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AppLinkService service) {
      injectAppLinkService(service);
    }

    /**
     * Members are set in order. If the storage provider throws on get(), the service is left with
     * AppLink set but storage unset.
     */
    private AppLinkService injectAppLinkService(AppLinkService instance) {
      AppLinkService_MembersInjector.injectAppLink(instance, appComponent.provideAppLinkProvider.get());
      AppLinkService_MembersInjector.injectStorage(instance, appComponent.provideStorageProvider.get());
      return instance;
    }
  }

  /**
   * StatusActivity takes more parent bindings than the other activities here: navigator,
   * analytics, PND controller and Bluetooth manager.
   */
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

    private StatusActivity injectStatusActivity(StatusActivity instance) {
      // The base class receives the dispatching injector first, so fragments hosted by this
      // activity can be injected through it; the activity's own fields follow.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      StatusActivity_MembersInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
      // Each get() runs at injection time. Whether two activities share an instance depends on how
      // the parent's provider is scoped, not on this code.
      StatusActivity_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      StatusActivity_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      StatusActivity_MembersInjector.injectBluetoothManager(
          instance, appComponent.provideBluetoothManagerProvider.get());
      return instance;
    }
  }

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
     * LoginActivity receives only the base-class injector and the analytics manager.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }
  }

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
     * Same pattern as LoginActivity, but the member is set through injectMAnalyticsManager; keep
     * the injector name in step with the activity's field.
     */
    private PromotePNDActivity injectPromotePNDActivity(PromotePNDActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      PromotePNDActivity_MembersInjector.injectMAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }
  }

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
     * PairDeviceActivity gets the same two members as PromotePNDActivity, with the base-class
     * injector first.
     */
    private PairDeviceActivity injectPairDeviceActivity(PairDeviceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      PairDeviceActivity_MembersInjector.injectMAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }
  }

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
     * MainActivity draws six parent bindings. The providers are invoked in the order shown, so any
     * binding with construction side effects runs in this sequence. A failure partway through
     * leaves the later fields (caches, navigator, GorRepository) unset.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Base-class injection comes before the subclass fields, matching the supertype-first order
      // used by every activity injector in this component.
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
}

package com.obsatro.mydrive.dagger.components;
import com.obsatro.mydrive.authentication.gui.activities.CountrySelectionActivity;
import com.obsatro.mydrive.authentication.gui.activities.CreateAccountActivity;
import com.obsatro.mydrive.authentication.gui.activities.StateSelectionActivity;
import com.obsatro.mydrive.cache.categories.CategoryCache;
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache;
import com.obsatro.mydrive.cache.routes.RouteCache;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeConnectFlowActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeCountrySelectionActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeCreateAccountActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeHowToConnectActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeLegalInformationActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeNotificationsSettingsActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributePrivacyAgreementActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeSplashScreenActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeStateSelectionActivity;
import com.obsatro.mydrive.dagger.modules.ActivityBindingModule_ContributeTomTomAccountActivity;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNotificationsFragment;
import com.obsatro.mydrive.gui.StartFlowController;
import com.obsatro.mydrive.gui.activities.BaseTutorialActivityWithBluetooth_MembersInjector;
import com.obsatro.mydrive.gui.activities.HowToConnectActivity;
import com.obsatro.mydrive.gui.activities.LegalInformationActivity;
import com.obsatro.mydrive.gui.activities.LegalInformationActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.PrivacyAgreementActivity;
import com.obsatro.mydrive.gui.activities.PrivacyAgreementActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.SplashScreenActivity;
import com.obsatro.mydrive.gui.activities.SplashScreenActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity;
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity_MembersInjector;
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity;
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity;
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.EnableNotificationsFragment;
import com.obsatro.mydrive.gui.connectflow.EnableNotificationsFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment;
import com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment_MembersInjector;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.mydrive.notifications.persistence.NotificationStorage;
import com.obsatro.pnd.PndController;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Subcomponent implementations that inject fragments and activities, using the
 * providers and the dispatching injector of the enclosing component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Nested classes reach the shared providers through this reference.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Each provider field is read through appComponent only when a subcomponent injects, so it must
   * already hold a provider by then. A field still null at that point throws NullPointerException
   * at the get() call.
   */
  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<PndController> providePndControllerProvider;

  private Provider<NotificationStorage> provideNotificationStorageProvider;

  private Provider<CategoryCache> providesCategoryCacheProvider;

  private Provider<RouteCache> providesRouteCacheProvider;

  private Provider<RoadTripCache> providesRoadGTripCacheProvider;

  private Provider<StartFlowController> startFlowControllerProvider;

  private Provider<ConnectFlowController> connectFlowControllerProvider;

  private Provider<ConnectFlowNavigator> connectFlowNavigatorProvider;

  /**
   * The nested class is static, so it has no implicit outer instance and gets the enclosing
   * component through its constructor. Every subcomponent below follows the same pattern.
   */
  private static final class TomTomAccountActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeTomTomAccountActivity.TomTomAccountActivitySubcomponent {
    private final TomTomAccountActivitySubcomponentImpl tomTomAccountActivitySubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    /**
     * The activity argument is not stored. Injection acts only on the instance later passed to
     * inject, which may differ from this one.
     */
    private TomTomAccountActivitySubcomponentImpl(
        DaggerAppComponent appComponent, TomTomAccountActivity activity) {
      this.appComponent = appComponent;
    }

    /**
     * The injected instance returned by the helper is discarded, since this method is void.
     */
    @Override
    public void inject(TomTomAccountActivity activity) {
      injectTomTomAccountActivity(activity);
    }

    /**
     * Each provider's get() runs once per injection. Whether two activities share an object
     * therefore depends on how that provider is bound, not on this method. The android injector is
     * assigned first, and then the fields this activity declares.
     */
    private TomTomAccountActivity injectTomTomAccountActivity(TomTomAccountActivity instance) {
      // Every activity gets the dispatching injector, so fragments hosted by it can be injected in
      // turn.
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
      // The field name providesRoadGTripCacheProvider is used as it stands. The value must be a
      // RoadTripCache provider for this setter's type to match.
      TomTomAccountActivity_MembersInjector.injectRoadTripCache(
          instance, appComponent.providesRoadGTripCacheProvider.get());
      return instance;
    }
  }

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
     * This activity receives only the base injector. No other members are set, so any further
     * field it declares stays at its default.
     */
    private CreateAccountActivity injectCreateAccountActivity(CreateAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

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
     * As with account creation, only the base injector is set.
     */
    private CountrySelectionActivity injectCountrySelectionActivity(
        CountrySelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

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
     * As with account creation, only the base injector is set.
     */
    private StateSelectionActivity injectStateSelectionActivity(StateSelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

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
     * The PndController field is set through the base tutorial class's injector, not one named for
     * this activity. Any subclass of that base class needs the same call to get a controller.
     */
    private HowToConnectActivity injectHowToConnectActivity(HowToConnectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseTutorialActivityWithBluetooth_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      return instance;
    }
  }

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
     * SplashScreenActivity receives the StartFlowController here. PrivacyAgreementActivity and
     * ConnectFlowActivity also receive it, each from the same startFlowControllerProvider.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      SplashScreenActivity_MembersInjector.injectStartFlowController(
          instance, appComponent.startFlowControllerProvider.get());
      return instance;
    }
  }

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
     * This method differs from the splash screen injection only in the setter class used for
     * StartFlowController.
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
     * This activity gets the AnalyticsManager besides the base injector, and nothing else.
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
     * Four members are set on top of the base injector: the connect flow controller, the start
     * flow controller, the navigator and the PndController. The connect flow controller and the
     * navigator come from the same providers that the two connect flow fragments use. Whether
     * these are shared objects depends on how the providers are bound.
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
     * The NotificationStorage is the only member set besides the base injector.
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
     * Fragments take the android injector through DaggerFragment_MembersInjector rather than the
     * activity injector. They share the dispatching injector with every activity.
     */
    private EnableNotificationsFragment injectEnableNotificationsFragment(
        EnableNotificationsFragment instance) {
      // The dispatching injector is set first, as in the activity injections.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      EnableNotificationsFragment_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      EnableNotificationsFragment_MembersInjector.injectPndController(
          instance, appComponent.providePndControllerProvider.get());
      // The controller and the navigator come from the same providers used for
      // ConnectFlowActivity. Any change to their binding affects both the activity and its
      // fragments.
      EnableNotificationsFragment_MembersInjector.injectConnectFlowController(
          instance, appComponent.connectFlowControllerProvider.get());
      EnableNotificationsFragment_MembersInjector.injectNavigator(
          instance, appComponent.connectFlowNavigatorProvider.get());
      return instance;
    }
  }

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
     * This sets the same four dependencies as the notifications fragment, but in a different order
     * and through setters with other names: injectMAnalyticsManager and injectController. Each
     * call only assigns a field, so the order here does not change which object a field receives.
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
}

package com.obsatro.mydrive.dagger.components;
import com.obsatro.mydrive.MyDriveApplication;
import com.obsatro.mydrive.authentication.gui.activities.CountrySelectionActivity;
import com.obsatro.mydrive.authentication.gui.activities.CreateAccountActivity;
import com.obsatro.mydrive.authentication.gui.activities.LoginActivity;
import com.obsatro.mydrive.authentication.gui.activities.LoginActivity_MembersInjector;
import com.obsatro.mydrive.authentication.gui.activities.StateSelectionActivity;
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
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectHelpIdentifyDeviceFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectNotificationsFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesConnectReadyFragment;
import com.obsatro.mydrive.dagger.modules.FragmentBindingModule_ContributesContactsFragment;
import com.obsatro.mydrive.dagger.modules.ManagersModule;
import com.obsatro.mydrive.dagger.modules.RepositoryModule;
import com.obsatro.mydrive.gui.activities.HowToConnectActivity;
import com.obsatro.mydrive.gui.activities.LegalInformationActivity;
import com.obsatro.mydrive.gui.activities.MainActivity;
import com.obsatro.mydrive.gui.activities.PrivacyAgreementActivity;
import com.obsatro.mydrive.gui.activities.PromotePNDActivity;
import com.obsatro.mydrive.gui.activities.SplashScreenActivity;
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity;
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity;
import com.obsatro.mydrive.gui.activities.status.StatusActivity;
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity;
import com.obsatro.mydrive.gui.connectflow.EnableNotificationsFragment;
import com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment;
import com.obsatro.mydrive.gui.connectflow.PairDeviceActivity;
import com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment;
import com.obsatro.mydrive.gui.fragments.contacts.ContactsFragment;
import com.obsatro.pnd.di.PndModule;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the same object as this. Nested classes are handed this reference because static nested
   * classes have no implicit outer instance.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Per-activity subcomponent for StateSelectionActivity. Its only dependency is the parent
   * component, and its only work is to set the base activity's injector.
   */
  private static final class StateSelectionActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeStateSelectionActivity
          .StateSelectionActivitySubcomponent {
    private final StateSelectionActivitySubcomponentImpl stateSelectionActivitySubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    /**
     * The activity argument is not stored. Injection works only on the instance later passed to
     * inject(), so that call must receive the activity to be filled.
     */
    private StateSelectionActivitySubcomponentImpl(
        DaggerAppComponent appComponent, StateSelectionActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(StateSelectionActivity activity) {
      injectStateSelectionActivity(activity);
    }

    /**
     * Sets the injector field on an existing activity and returns that same instance. No new
     * activity is created.
     */
    private StateSelectionActivity injectStateSelectionActivity(StateSelectionActivity instance) {
      // The activity receives the parent component's dispatching injector rather than one of its
      // own. Anything it injects later is therefore resolved against the application-level
      // bindings.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Per-activity subcomponent for CountrySelectionActivity. It keeps only the parent component and
   * sets only the base activity's injector.
   */
  private static final class CountrySelectionActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeCountrySelectionActivity
          .CountrySelectionActivitySubcomponent {
    private final CountrySelectionActivitySubcomponentImpl countrySelectionActivitySubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private CountrySelectionActivitySubcomponentImpl(
        DaggerAppComponent appComponent, CountrySelectionActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CountrySelectionActivity activity) {
      injectCountrySelectionActivity(activity);
    }

    private CountrySelectionActivity injectCountrySelectionActivity(
        CountrySelectionActivity instance) {
      // Same injector field and same source as the other activity subcomponents.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Per-activity subcomponent for CreateAccountActivity. It sets only the base activity's injector
   * from the parent component.
   */
  private static final class CreateAccountActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeCreateAccountActivity
          .CreateAccountActivitySubcomponent {
    private final CreateAccountActivitySubcomponentImpl createAccountActivitySubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private CreateAccountActivitySubcomponentImpl(
        DaggerAppComponent appComponent, CreateAccountActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CreateAccountActivity activity) {
      injectCreateAccountActivity(activity);
    }

    private CreateAccountActivity injectCreateAccountActivity(CreateAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Per-activity subcomponent for LoginActivity. It keeps only the parent component, which
   * supplies both values it injects.
   */
  private static final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LoginActivitySubcomponentImpl(DaggerAppComponent appComponent, LoginActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Sets the fields of an already created LoginActivity and returns the same instance. Unlike
     * the other activities here, it also receives an analytics manager.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The base injector goes in first and the analytics manager second. Keep this order so the
      // base-class field is set before the subclass-specific one, as the other injectors here do.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The analytics manager is fetched from the component's provider on every injection. Whether
      // each login screen shares one instance depends on how that provider is scoped where it is
      // built.
      LoginActivity_MembersInjector.injectAnalyticsManager(
          instance, appComponent.providesAnalyticsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Each create() call returns a new subcomponent, so every ContactsFragment instance gets its
   * own. The factory itself keeps only the parent component.
   */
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
      // A null fragment throws NullPointerException here, before any subcomponent object is
      // created.
      Preconditions.checkNotNull(fragment);
      return new ContactsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds a new subcomponent for each ReadyToConnectFragment and rejects a null fragment before
   * construction.
   */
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
      // Throws NullPointerException on a null fragment.
      Preconditions.checkNotNull(fragment);
      return new ReadyToConnectFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Builds a new subcomponent for each EnableNotificationsFragment and rejects a null fragment
   * before construction.
   */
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

  /**
   * Builds a new subcomponent for each HelpIdentifyDeviceFragment and rejects a null fragment
   * before construction.
   */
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

  /**
   * Activity factories below all follow one pattern: hold the parent component, reject a null
   * activity with NullPointerException, and return a new subcomponent for every call.
   */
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
      // A null activity throws here, before any subcomponent object is created.
      Preconditions.checkNotNull(activity);
      return new SplashScreenActivitySubcomponentImpl(appComponent, activity);
    }
  }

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

  /**
   * Creates the StateSelectionActivity subcomponent defined above, passing along the parent
   * component.
   */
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

  /**
   * Creates the CountrySelectionActivity subcomponent defined above, passing along the parent
   * component.
   */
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

  /**
   * Creates the CreateAccountActivity subcomponent defined above, passing along the parent
   * component.
   */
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

  /**
   * Creates the LoginActivity subcomponent defined above. That subcomponent reads the analytics
   * manager through the component passed here.
   */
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

  private static final class MainActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Collects the one required input, the application, before the graph is created. All modules are
   * supplied internally, so callers cannot swap them through this builder.
   */
  private static final class Builder implements AppComponent.Builder {
    private MyDriveApplication application;

    @Override
    public Builder application(MyDriveApplication application) {
      // A null application fails here at once, not later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * May be called more than once. Each call returns an independent component with its own
     * modules.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called. A component cannot be
      // built without the application instance.
      Preconditions.checkBuilderRequirement(application, MyDriveApplication.class);
      // The modules are created fresh on every build() call, so two built components never share
      // module instances, only the application object. The argument order must match the component
      // constructor's parameter order.
      return new DaggerAppComponent(
          new CacheModule(),
          new RepositoryModule(),
          new ManagersModule(),
          new PndModule(),
          new AnalyticsModule(),
          application);
    }
  }
}

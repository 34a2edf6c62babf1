/*
 * Sets the appLink and storage fields of an AppLinkService, in that order, from providers held
 * since construction. Unlike the fragment injectors, this one sets no Android injector field. Each
 * static method assigns one field directly, so those fields must be visible to code in this
 * package.
 */
package com.obsatro.pnd.datasharing;

import com.obsatro.mydrive.applink.AppLink;
import com.obsatro.pnd.persistance.DeviceStorage;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppLinkService_MembersInjector implements MembersInjector<AppLinkService> {
  private final Provider<AppLink> appLinkProvider;

  private final Provider<DeviceStorage> storageProvider;

  /**
   * The providers are stored, not called, so nothing is built until injectMembers runs.
   */
  public AppLinkService_MembersInjector(
      Provider<AppLink> appLinkProvider,
      Provider<DeviceStorage> storageProvider) {
    this.appLinkProvider = appLinkProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<AppLinkService> create(
      Provider<AppLink> appLinkProvider,
      Provider<DeviceStorage> storageProvider) {
    return new AppLinkService_MembersInjector(appLinkProvider, storageProvider);
  }

  @Override
  public void injectMembers(AppLinkService instance) {
    // Calling injectMembers again reassigns both fields.
    injectAppLink(instance, appLinkProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  @InjectedFieldSignature("com.obsatro.pnd.datasharing.AppLinkService.appLink")
  public static void injectAppLink(AppLinkService instance, AppLink appLink) {
    instance.appLink = appLink;
  }

  @InjectedFieldSignature("com.obsatro.pnd.datasharing.AppLinkService.storage")
  public static void injectStorage(AppLinkService instance, DeviceStorage storage) {
    instance.storage = storage;
  }
}

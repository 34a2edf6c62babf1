/*
 * Supplies the NotificationStorage for injection by passing a resolved StorageImpl to
 * PndModule.provideNotificationStorage. PndModule_ProvideStorageFactory builds DeviceStorage from
 * the same StorageImpl type, so whether both views share one store depends on whether the
 * StorageImpl provider returns one instance.
 */
package com.obsatro.pnd.di;

import com.obsatro.mydrive.notifications.persistence.NotificationStorage;
import com.obsatro.pnd.persistance.StorageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PndModule_ProvideNotificationStorageFactory
    implements Factory<NotificationStorage> {
  private final PndModule module;

  private final Provider<StorageImpl> storageProvider;

  public PndModule_ProvideNotificationStorageFactory(
      PndModule module, Provider<StorageImpl> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public NotificationStorage get() {
    return provideNotificationStorage(module, storageProvider.get());
  }

  public static PndModule_ProvideNotificationStorageFactory create(
      PndModule module, Provider<StorageImpl> storageProvider) {
    return new PndModule_ProvideNotificationStorageFactory(module, storageProvider);
  }

  public static NotificationStorage provideNotificationStorage(
      PndModule instance, StorageImpl storage) {
    // Converts a null from the module into a NullPointerException before it can reach notification
    // code.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationStorage(storage));
  }
}

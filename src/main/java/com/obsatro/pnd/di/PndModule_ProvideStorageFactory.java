/*
 * Supplies the DeviceStorage interface for injection by handing a resolved StorageImpl to
 * PndModule.provideStorage. The service factories that ask for DeviceStorage receive whatever that
 * method makes from the StorageImpl.
 */
package com.obsatro.pnd.di;

import com.obsatro.pnd.persistance.DeviceStorage;
import com.obsatro.pnd.persistance.StorageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PndModule_ProvideStorageFactory implements Factory<DeviceStorage> {
  private final PndModule module;

  private final Provider<StorageImpl> storageProvider;

  public PndModule_ProvideStorageFactory(PndModule module, Provider<StorageImpl> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public DeviceStorage get() {
    // No result is kept, so each call resolves the StorageImpl provider again.
    return provideStorage(module, storageProvider.get());
  }

  public static PndModule_ProvideStorageFactory create(
      PndModule module, Provider<StorageImpl> storageProvider) {
    return new PndModule_ProvideStorageFactory(module, storageProvider);
  }

  public static DeviceStorage provideStorage(PndModule instance, StorageImpl storage) {
    // A null from provideStorage throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(storage));
  }
}

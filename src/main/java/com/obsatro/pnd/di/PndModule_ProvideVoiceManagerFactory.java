/*
 * Supplies a VoiceManager for injection from a Context, a DeviceStorage, a BluetoothManager and a
 * BluetoothHeadsetListener, passed in that order to PndModule.provideVoiceManager. The listener
 * type is what PndModule_ProvideHeadsetListenerFactory supplies, and that factory itself needs a
 * BluetoothManager. So the voice manager and its listener share one manager only if the
 * BluetoothManager provider hands out a single instance. Every get() resolves all four providers
 * and keeps no result.
 */
package com.obsatro.pnd.di;

import android.content.Context;

import com.obsatro.pnd.bluetooth.BluetoothManager;
import com.obsatro.pnd.persistance.DeviceStorage;
import com.obsatro.pnd.voice.BluetoothHeadsetListener;
import com.obsatro.pnd.voice.VoiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PndModule_ProvideVoiceManagerFactory implements Factory<VoiceManager> {
  private final PndModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceStorage> storageProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<BluetoothHeadsetListener> headsetListenerProvider;

  public PndModule_ProvideVoiceManagerFactory(
      PndModule module,
      Provider<Context> contextProvider,
      Provider<DeviceStorage> storageProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<BluetoothHeadsetListener> headsetListenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.headsetListenerProvider = headsetListenerProvider;
  }

  @Override
  public VoiceManager get() {
    // The headset listener is resolved last, after the BluetoothManager, so when the listener's
    // own factory asks for a manager, that request is a second, separate resolution.
    return provideVoiceManager(
        module,
        contextProvider.get(),
        storageProvider.get(),
        bluetoothManagerProvider.get(),
        headsetListenerProvider.get());
  }

  public static PndModule_ProvideVoiceManagerFactory create(
      PndModule module,
      Provider<Context> contextProvider,
      Provider<DeviceStorage> storageProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<BluetoothHeadsetListener> headsetListenerProvider) {
    return new PndModule_ProvideVoiceManagerFactory(
        module, contextProvider, storageProvider, bluetoothManagerProvider, headsetListenerProvider);
  }

  public static VoiceManager provideVoiceManager(
      PndModule instance,
      Context context,
      DeviceStorage storage,
      BluetoothManager bluetoothManager,
      BluetoothHeadsetListener headsetListener) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVoiceManager(context, storage, bluetoothManager, headsetListener));
  }
}

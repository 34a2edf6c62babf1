/*
 * Binds the device-side services for Dagger. Every method is @Singleton, so each type is built at
 * most once per component and reused by everything that needs it. Context is not provided here and
 * must be bound elsewhere in the same component. StorageImpl is built once and handed out under
 * its own type and as DeviceStorage and NotificationStorage, so all three share one object and its
 * data. Dagger builds dependencies first, so PndController is built only after PndInfoReader,
 * AppLinkManager, NotificationServerManager and VoiceManager.
 */
package com.obsatro.pnd.di

import android.content.Context

import com.obsatro.mydrive.applink.AppLink
import com.obsatro.mydrive.notifications.NotificationsManager
import com.obsatro.mydrive.notifications.persistence.NotificationStorage
import com.obsatro.pnd.PndController
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.datasharing.AppLinkManager
import com.obsatro.pnd.legacy.Nav4SetupManager
import com.obsatro.pnd.notifications.NotificationServerManager
import com.obsatro.pnd.persistance.DeviceStorage
import com.obsatro.pnd.persistance.StorageImpl
import com.obsatro.pnd.pndInfo.PndInfoReader
import com.obsatro.pnd.voice.BluetoothHeadsetListener
import com.obsatro.pnd.voice.VoiceManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The device side: one storage, one Bluetooth manager, and the services PndController starts.
 */
@Module
class PndModule {
    /**
     * BluetoothManagerImpl is built from the Context alone. Every later provider here that takes a
     * BluetoothManager receives this single instance.
     */
    @Provides
    @Singleton
    fun provideBluetoothManager(context: Context): BluetoothManager = BluetoothManagerImpl(context)

    @Provides
    @Singleton
    fun provideStorageImpl(context: Context): StorageImpl = StorageImpl(context)

    /**
     * Hands back the injected StorageImpl itself, so DeviceStorage users see the same object as
     * NotificationStorage users.
     */
    @Provides
    @Singleton
    fun provideStorage(storage: StorageImpl): DeviceStorage = storage

    @Provides
    @Singleton
    fun provideNotificationStorage(storage: StorageImpl): NotificationStorage = storage

    @Provides
    @Singleton
    fun providePndInfoReader(storage: DeviceStorage, bluetoothManager: BluetoothManager): PndInfoReader =
        PndInfoReader(storage, bluetoothManager)

    @Provides
    @Singleton
    fun provideAppLink(context: Context): AppLink = AppLink(context)

    @Provides
    @Singleton
    fun provideNav4SetupManager(storage: DeviceStorage, bluetoothManager: BluetoothManager): Nav4SetupManager =
        Nav4SetupManager(storage, bluetoothManager)

    /**
     * AppLinkManager needs Nav4SetupManager and AppLink, so both are built before it.
     */
    @Provides
    @Singleton
    fun provideAppLinkManager(
        context: Context,
        storage: DeviceStorage,
        appLink: AppLink,
        bluetoothManager: BluetoothManager,
        nav4SetupManager: Nav4SetupManager
    ): AppLinkManager = AppLinkManager(context, storage, appLink, bluetoothManager, nav4SetupManager)

    /**
     * NotificationsManager gets NotificationStorage, which is the same StorageImpl.
     */
    @Provides
    @Singleton
    fun provideNotificationManager(context: Context, notificationStorage: NotificationStorage): NotificationsManager =
        NotificationsManager(context, notificationStorage)

    @Provides
    @Singleton
    fun provideNotificationServerManager(
        context: Context,
        storage: DeviceStorage,
        notificationsManager: NotificationsManager
    ): NotificationServerManager = NotificationServerManager(context, storage, notificationsManager)

    /**
     * The headset listener shares the one BluetoothManager, and VoiceManager then receives that
     * listener.
     */
    @Provides
    @Singleton
    fun provideHeadsetListener(context: Context, bluetoothManager: BluetoothManager): BluetoothHeadsetListener =
        BluetoothHeadsetListener(context, bluetoothManager)

    @Provides
    @Singleton
    fun provideVoiceManager(
        context: Context,
        storage: DeviceStorage,
        bluetoothManager: BluetoothManager,
        headsetListener: BluetoothHeadsetListener
    ): VoiceManager = VoiceManager(context, storage, bluetoothManager, headsetListener)

    /**
     * PndController asks for StorageImpl, not DeviceStorage, so it gets the concrete type. It is
     * still the one instance that both interfaces expose.
     */
    @Provides
    @Singleton
    fun providePndController(
        context: Context,
        storage: StorageImpl,
        bluetoothManager: BluetoothManager,
        pndInfoReader: PndInfoReader,
        appLinkManager: AppLinkManager,
        notificationServerManager: NotificationServerManager,
        voiceManager: VoiceManager
    ): PndController =
        PndController(context, storage, bluetoothManager, pndInfoReader, appLinkManager, notificationServerManager, voiceManager)
}

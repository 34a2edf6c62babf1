/*
 * Sets the notifications manager into a NotificationServerService for Dagger. A Provider is stored
 * at construction and asked for a value on each injectMembers call. The static
 * injectMNotificationsManager does the plain field write and can be called on its own with a ready
 * value.
 */
package com.obsatro.mydrive.notifications;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationServerService_MembersInjector
    implements MembersInjector<NotificationServerService> {
  private final Provider<NotificationsManager> mNotificationsManagerProvider;

  public NotificationServerService_MembersInjector(
      Provider<NotificationsManager> mNotificationsManagerProvider) {
    this.mNotificationsManagerProvider = mNotificationsManagerProvider;
  }

  public static MembersInjector<NotificationServerService> create(
      Provider<NotificationsManager> mNotificationsManagerProvider) {
    return new NotificationServerService_MembersInjector(mNotificationsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationServerService instance) {
    // get() is called anew on each injection, so whether services share one manager rests on how
    // the provider is scoped.
    injectMNotificationsManager(instance, mNotificationsManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.notifications.NotificationServerService.mNotificationsManager")
  public static void injectMNotificationsManager(
      NotificationServerService instance, NotificationsManager mNotificationsManager) {
    instance.mNotificationsManager = mNotificationsManager;
  }
}

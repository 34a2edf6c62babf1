/*
 * Observable queries and a Completable insert over NotificationGroup records, keyed by appId.
 * NotificationsManager hands one instance to both the SMS and the call managers.
 */
package com.obsatro.mydrive.notifications.persistence;

import com.obsatro.mydrive.notifications.model.NotificationGroup;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The stored choice of which apps' notifications reach the device.
 */
public interface NotificationStorage {
    Observable<List<NotificationGroup>> getNotifications();

    Observable<Boolean> isEnabled(String id);

    Observable<Boolean> isNotificationEnabled(String id);

    Observable<List<NotificationGroup>> getEnabledNotifications();

    Completable insertNotification(NotificationGroup notificationGroup);
}

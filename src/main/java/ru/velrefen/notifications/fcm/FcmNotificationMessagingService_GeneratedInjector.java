/*
 * Declares the method Hilt calls to inject dependencies into FcmNotificationMessagingService.
 */
package ru.velrefen.notifications.fcm;

public interface FcmNotificationMessagingService_GeneratedInjector {
  void injectFcmNotificationMessagingService(
      FcmNotificationMessagingService fcmNotificationMessagingService);
}

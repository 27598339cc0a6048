/*
 * Declares the hook Hilt's component uses to inject this activity.
 */
package ru.velrefen.app.screens.adverts.details;

public interface AdvertDetailsActivity_GeneratedInjector {
  void injectAdvertDetailsActivity(AdvertDetailsActivity advertDetailsActivity);
}

/*
 * The activity component implements this to fill the comments activity's injected fields.
 */
package ru.velrefen.app.screens.adverts.comments;

public interface AdvertCommentsActivity_GeneratedInjector {
  void injectAdvertCommentsActivity(AdvertCommentsActivity advertCommentsActivity);
}

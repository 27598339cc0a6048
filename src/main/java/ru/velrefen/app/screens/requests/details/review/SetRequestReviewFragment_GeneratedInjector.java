/*
 * Injection entry point through which the dependency component fills SetRequestReviewFragment's
 * fields.
 */
package ru.velrefen.app.screens.requests.details.review;

public interface SetRequestReviewFragment_GeneratedInjector {
  void injectSetRequestReviewFragment(SetRequestReviewFragment fragment);
}

package ru.velrefen.app.screens.requests.new_request;

/** Generated Injector. DO NOT MODIFY. */
public interface NewRequestActivity_GeneratedInjector {
  /**
   * Called by the generated Hilt component to fill the injected fields of the activity.
   */
  void injectNewRequestActivity(NewRequestActivity newRequestActivity);
}

package ru.velrefen.app.screens.requests.details.info;

/**
 * This is generated code. Do not modify!
 */
public interface RequestInfoFragment_GeneratedInjector {
  /**
   * Gives the injection entry point for the fragment.
   */
  void injectRequestInfoFragment(RequestInfoFragment requestInfoFragment);
}

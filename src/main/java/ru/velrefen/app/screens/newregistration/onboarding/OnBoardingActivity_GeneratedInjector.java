package ru.velrefen.app.screens.newregistration.onboarding;

/**
 * Implemented by the generated component to inject fields of OnBoardingActivity.
 */
public interface OnBoardingActivity_GeneratedInjector {
  /**
   * Called from inject() in the activity's base class, guarded to run once per instance.
   */
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}

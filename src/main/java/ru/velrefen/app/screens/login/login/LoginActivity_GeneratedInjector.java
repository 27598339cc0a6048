package ru.velrefen.app.screens.login.login;

/**
 * Implemented by the generated component to inject fields of LoginActivity.
 */
public interface LoginActivity_GeneratedInjector {
  /**
   * inject() casts the component to this type and calls it once per activity instance.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}

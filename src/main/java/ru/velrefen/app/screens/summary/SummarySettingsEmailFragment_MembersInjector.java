/*
 * Dagger members injector that fills the userModel and loginModel fields of a
 * SummarySettingsEmailFragment from two providers. injectMembers calls get on each provider at
 * injection time, so the fragment receives whatever instance each provider yields at that moment.
 * The static inject methods let other generated code set a single field directly.
 */
package ru.velrefen.app.screens.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SummarySettingsEmailFragment_MembersInjector implements MembersInjector<SummarySettingsEmailFragment> {
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public SummarySettingsEmailFragment_MembersInjector(
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<SummarySettingsEmailFragment> create(
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new SummarySettingsEmailFragment_MembersInjector(userModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(SummarySettingsEmailFragment instance) {
    // The user model is assigned before the login model, and neither value is checked here, so a
    // provider that returns null leaves that field null.
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectUserModel(SummarySettingsEmailFragment instance,
      UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectLoginModel(SummarySettingsEmailFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

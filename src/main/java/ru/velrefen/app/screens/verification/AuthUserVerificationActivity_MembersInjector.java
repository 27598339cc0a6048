/*
 * Fills the three @Inject fields of AuthUserVerificationActivity from providers. Hilt creates it
 * through create or the constructor, holding one provider per field, and calls injectMembers with
 * the activity instance. injectMembers asks each provider for a value and passes it to a static
 * setter that writes the field directly. The setters can assign the fields only because they are
 * not private and this class is in the activity's package.
 */
package ru.velrefen.app.screens.verification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.ConfigurationItemsUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthUserVerificationActivity_MembersInjector implements MembersInjector<AuthUserVerificationActivity> {
  // One provider per injected field; get is called on each every time injectMembers runs.
  private final Provider<UserUseCaseAdapter> userUseCaseAdapterProvider;

  private final Provider<ConfigurationItemsUseCaseAdapter> configurationItemsUseCaseAdapterProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public AuthUserVerificationActivity_MembersInjector(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<ConfigurationItemsUseCaseAdapter> configurationItemsUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.userUseCaseAdapterProvider = userUseCaseAdapterProvider;
    this.configurationItemsUseCaseAdapterProvider = configurationItemsUseCaseAdapterProvider;
    this.loginModelProvider = loginModelProvider;
  }

  // Static factory doing the same as the constructor.
  public static MembersInjector<AuthUserVerificationActivity> create(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<ConfigurationItemsUseCaseAdapter> configurationItemsUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new AuthUserVerificationActivity_MembersInjector(userUseCaseAdapterProvider, configurationItemsUseCaseAdapterProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(AuthUserVerificationActivity instance) {
    // Fields are set in the order they are declared in the activity, one provider get call each.
    injectUserUseCaseAdapter(instance, userUseCaseAdapterProvider.get());
    injectConfigurationItemsUseCaseAdapter(instance, configurationItemsUseCaseAdapterProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // The annotation names the exact field this setter writes, so the setter can be matched to its
  // field.
  @InjectedFieldSignature("ru.velrefen.app.screens.verification.AuthUserVerificationActivity.userUseCaseAdapter")
  public static void injectUserUseCaseAdapter(AuthUserVerificationActivity instance,
      UserUseCaseAdapter userUseCaseAdapter) {
    instance.userUseCaseAdapter = userUseCaseAdapter;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.verification.AuthUserVerificationActivity.configurationItemsUseCaseAdapter")
  public static void injectConfigurationItemsUseCaseAdapter(AuthUserVerificationActivity instance,
      ConfigurationItemsUseCaseAdapter configurationItemsUseCaseAdapter) {
    instance.configurationItemsUseCaseAdapter = configurationItemsUseCaseAdapter;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.verification.AuthUserVerificationActivity.loginModel")
  public static void injectLoginModel(AuthUserVerificationActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

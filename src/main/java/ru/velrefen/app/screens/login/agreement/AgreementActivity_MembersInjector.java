/*
 * Fills the two @Inject fields of AgreementActivity from providers. injectMembers asks each
 * provider for a value and assigns the results in a fixed order: the property adapter first, then
 * the login model. The static inject methods write the fields directly, which works because the
 * fields are package-visible and this class is in the same package. create is a factory equal to
 * the constructor.
 */
package ru.velrefen.app.screens.login.agreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.PropertiesUseCaseAdapter;

public final class AgreementActivity_MembersInjector
    implements MembersInjector<AgreementActivity> {
  private final Provider<PropertiesUseCaseAdapter> propertiesUseCaseAdapterProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public AgreementActivity_MembersInjector(
      Provider<PropertiesUseCaseAdapter> propertiesUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.propertiesUseCaseAdapterProvider = propertiesUseCaseAdapterProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<AgreementActivity> create(
      Provider<PropertiesUseCaseAdapter> propertiesUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new AgreementActivity_MembersInjector(
        propertiesUseCaseAdapterProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    // Each call does a fresh get() on both providers; whether that yields new instances depends on
    // how the providers are scoped.
    injectPropertiesUseCaseAdapter(instance, propertiesUseCaseAdapterProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectPropertiesUseCaseAdapter(AgreementActivity instance,
      PropertiesUseCaseAdapter propertiesUseCaseAdapter) {
    instance.propertiesUseCaseAdapter = propertiesUseCaseAdapter;
  }

  public static void injectLoginModel(AgreementActivity instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

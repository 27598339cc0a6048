/*
 * Fills the activity's injected field. injectMembers asks the stored provider for a
 * LoginModelOperations and assigns it to loginModel through injectLoginModel.
 */
package ru.velrefen.app.screens.login.add_address_request_form;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddAddressRequestFormActivity_MembersInjector implements MembersInjector<AddAddressRequestFormActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public AddAddressRequestFormActivity_MembersInjector(
      Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<AddAddressRequestFormActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new AddAddressRequestFormActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(AddAddressRequestFormActivity instance) {
    // Calls get on the provider at every injection, so whether two activities share one instance
    // depends on that provider's scope.
    injectLoginModel(instance, loginModelProvider.get());
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.login.add_address_request_form.AddAddressRequestFormActivity.loginModel")
  public static void injectLoginModel(AddAddressRequestFormActivity instance,
      LoginModelOperations loginModel) {
    // A direct field write, which works because loginModel is package-private and this class is in
    // the same package.
    instance.loginModel = loginModel;
  }
}

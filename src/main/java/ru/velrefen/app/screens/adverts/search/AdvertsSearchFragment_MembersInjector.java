/*
 * Fills the fragment's loginModel field. An instance holds a Provider, and each injectMembers call
 * gets a LoginModelOperations from it and passes it to the static injectLoginModel, which assigns
 * the field directly. create is a factory that does the same as the constructor.
 */
package ru.velrefen.app.screens.adverts.search;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertsSearchFragment_MembersInjector implements MembersInjector<AdvertsSearchFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public AdvertsSearchFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<AdvertsSearchFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new AdvertsSearchFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(AdvertsSearchFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.adverts.search.AdvertsSearchFragment.loginModel")
  public static void injectLoginModel(AdvertsSearchFragment instance,
      LoginModelOperations loginModel) {
    // Direct assignment works only while loginModel is non-private and this class stays in the
    // fragment's package.
    instance.loginModel = loginModel;
  }
}

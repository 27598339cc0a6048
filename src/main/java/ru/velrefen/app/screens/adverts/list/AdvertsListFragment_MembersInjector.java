/*
 * Fills the three injected fields of an AdvertsListFragment from Dagger providers. create builds
 * the injector from the providers. injectMembers asks each provider for a value on every call and
 * assigns it through the static setters, which write the fragment's package-visible fields
 * directly.
 */
package ru.velrefen.app.screens.adverts.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class AdvertsListFragment_MembersInjector implements MembersInjector<AdvertsListFragment> {
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public AdvertsListFragment_MembersInjector(Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AdvertsListFragment> create(
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<APIMethodsNew> apiServiceProvider) {
    return new AdvertsListFragment_MembersInjector(userModelProvider, loginModelProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(AdvertsListFragment instance) {
    // Each injection calls get on every provider, so whether fragments share an instance depends
    // on how each provider is scoped.
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance; this works because the field is
   * package-visible and lives in the same package.
   */
  public static void injectUserModel(AdvertsListFragment instance, UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectLoginModel(AdvertsListFragment instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectApiService(AdvertsListFragment instance, APIMethodsNew apiService) {
    instance.apiService = apiService;
  }
}

/*
 * Fills the three injected fields of HouseInfoFragment. The constructor stores one Provider per
 * dependency. injectMembers then takes one instance from each and writes it into the fragment
 * through the static inject methods.
 */
package ru.velrefen.app.screens.house_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class HouseInfoFragment_MembersInjector implements MembersInjector<HouseInfoFragment> {
  private final Provider<FileModelOperations> fileModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public HouseInfoFragment_MembersInjector(Provider<FileModelOperations> fileModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.fileModelProvider = fileModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Static factory; does the same as calling the constructor.
   */
  public static MembersInjector<HouseInfoFragment> create(
      Provider<FileModelOperations> fileModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<APIMethodsNew> apiServiceProvider) {
    return new HouseInfoFragment_MembersInjector(fileModelProvider, loginModelProvider, apiServiceProvider);
  }

  /**
   * Order is file model, login model, then API service. Whether get() returns a shared or fresh
   * instance depends on each provider's binding.
   */
  @Override
  public void injectMembers(HouseInfoFragment instance) {
    injectFileModel(instance, fileModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The static setters write the fragment fields directly, which works only because those fields
   * are package-visible and this class is in the same package.
   */
  public static void injectFileModel(HouseInfoFragment instance, FileModelOperations fileModel) {
    instance.fileModel = fileModel;
  }

  public static void injectLoginModel(HouseInfoFragment instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectApiService(HouseInfoFragment instance, APIMethodsNew apiService) {
    instance.apiService = apiService;
  }
}

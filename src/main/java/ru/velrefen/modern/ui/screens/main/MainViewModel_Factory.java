/*
 * Builds MainViewModel instances for dependency injection by holding one Provider per constructor
 * dependency and resolving all of them only when an instance is requested. The injector can obtain
 * the factory through create() and then call get() as often as it needs a view model; code that
 * already has the eight dependencies can skip the providers and call newInstance() directly. get()
 * and newInstance() share one argument order, which must match MainViewModel's constructor.
 */
package ru.velrefen.modern.ui.screens.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.core.data.network.retrofit.RetrofitManager;
import ru.velrefen.domain.usecase.badges.GetDebtsAndMetersBadgesUseCase;
import ru.velrefen.domain.usecase.badges.GetRequestsBadgesUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;
import ru.velrefen.domain.usecase.user.SaveUserInfoUseCase;
import ru.velrefen.modern.features.banners.domain.usecase.GetAdvertBannersUseCase;
import ru.velrefen.modern.features.banners.domain.usecase.SetBannerAsShowedUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Each field holds a provider, not a resolved dependency, so constructing the factory builds
  // nothing; every dependency is fetched inside get().
  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SaveUserInfoUseCase> saveUserInfoUseCaseProvider;

  private final Provider<GetRequestsBadgesUseCase> getRequestsBadgesUseCaseProvider;

  private final Provider<GetDebtsAndMetersBadgesUseCase> getDebtsAndMetersBadgesUseCaseProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<GetAdvertBannersUseCase> getAdvertBannersUseCaseProvider;

  private final Provider<SetBannerAsShowedUseCase> setBannerAsShowedUseCaseProvider;

  // Providers are stored without null checks, so a null provider is only noticed when get()
  // dereferences it and throws NullPointerException.
  public MainViewModel_Factory(Provider<LoginModelOperations> loginModelProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SaveUserInfoUseCase> saveUserInfoUseCaseProvider,
      Provider<GetRequestsBadgesUseCase> getRequestsBadgesUseCaseProvider,
      Provider<GetDebtsAndMetersBadgesUseCase> getDebtsAndMetersBadgesUseCaseProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<GetAdvertBannersUseCase> getAdvertBannersUseCaseProvider,
      Provider<SetBannerAsShowedUseCase> setBannerAsShowedUseCaseProvider) {
    this.loginModelProvider = loginModelProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.saveUserInfoUseCaseProvider = saveUserInfoUseCaseProvider;
    this.getRequestsBadgesUseCaseProvider = getRequestsBadgesUseCaseProvider;
    this.getDebtsAndMetersBadgesUseCaseProvider = getDebtsAndMetersBadgesUseCaseProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.getAdvertBannersUseCaseProvider = getAdvertBannersUseCaseProvider;
    this.setBannerAsShowedUseCaseProvider = setBannerAsShowedUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call asks all eight providers for a value, from left to right, and builds a new
    // MainViewModel from the results. Whether a provider hands back a shared or a fresh dependency
    // is up to that provider, not this factory. If any provider throws, no view model is created.
    return newInstance(loginModelProvider.get(), getUserInfoUseCaseProvider.get(), saveUserInfoUseCaseProvider.get(), getRequestsBadgesUseCaseProvider.get(), getDebtsAndMetersBadgesUseCaseProvider.get(), retrofitManagerProvider.get(), getAdvertBannersUseCaseProvider.get(), setBannerAsShowedUseCaseProvider.get());
  }

  // Static entry point that wraps the eight providers in a new factory, equivalent to calling the
  // constructor with the same arguments in the same order.
  public static MainViewModel_Factory create(Provider<LoginModelOperations> loginModelProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SaveUserInfoUseCase> saveUserInfoUseCaseProvider,
      Provider<GetRequestsBadgesUseCase> getRequestsBadgesUseCaseProvider,
      Provider<GetDebtsAndMetersBadgesUseCase> getDebtsAndMetersBadgesUseCaseProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<GetAdvertBannersUseCase> getAdvertBannersUseCaseProvider,
      Provider<SetBannerAsShowedUseCase> setBannerAsShowedUseCaseProvider) {
    return new MainViewModel_Factory(loginModelProvider, getUserInfoUseCaseProvider, saveUserInfoUseCaseProvider, getRequestsBadgesUseCaseProvider, getDebtsAndMetersBadgesUseCaseProvider, retrofitManagerProvider, getAdvertBannersUseCaseProvider, setBannerAsShowedUseCaseProvider);
  }

  // Passes the already-resolved dependencies unchanged, by position, to MainViewModel's
  // constructor, so adding, removing or reordering a constructor parameter requires changing this
  // list and the call in get() together.
  public static MainViewModel newInstance(LoginModelOperations loginModel,
      GetUserInfoUseCase getUserInfoUseCase, SaveUserInfoUseCase saveUserInfoUseCase,
      GetRequestsBadgesUseCase getRequestsBadgesUseCase,
      GetDebtsAndMetersBadgesUseCase getDebtsAndMetersBadgesUseCase, RetrofitManager retrofitManager,
      GetAdvertBannersUseCase getAdvertBannersUseCase,
      SetBannerAsShowedUseCase setBannerAsShowedUseCase) {
    return new MainViewModel(loginModel, getUserInfoUseCase, saveUserInfoUseCase, getRequestsBadgesUseCase, getDebtsAndMetersBadgesUseCase, retrofitManager, getAdvertBannersUseCase, setBannerAsShowedUseCase);
  }
}

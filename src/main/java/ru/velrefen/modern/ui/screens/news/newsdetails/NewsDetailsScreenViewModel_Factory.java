/*
 * Builds a NewsDetailsScreenViewModel from seven dependencies, each held as a Dagger provider. The
 * constructor, or the static create method that forwards to it, stores one provider per ViewModel
 * constructor parameter. Each get() call then takes one value from every provider and passes them
 * in the same order to newInstance, which calls the ViewModel constructor. newInstance can also be
 * called directly with objects already in hand, skipping the providers. The only state is the
 * final provider fields, so one factory can serve any number of get() calls.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase;
import ru.velrefen.domain.usecase.news.CreateNewsCommentUseCase;
import ru.velrefen.domain.usecase.news.GetNewsCommentsUseCase;
import ru.velrefen.domain.usecase.news.GetNewsInfoUseCase;
import ru.velrefen.domain.usecase.news.SetNewsToggleNotificationsUseCase;
import ru.velrefen.domain.usecase.services.GetAvailableConfigurationItemByServiceIdUseCase;

public final class NewsDetailsScreenViewModel_Factory implements Factory<NewsDetailsScreenViewModel> {
  /**
   * Supplies the SavedStateHandle that goes first to the ViewModel. Like every provider here, it
   * is only read inside get() and is not touched when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAvailableConfigurationItemByServiceIdUseCase> getAvailableConfigurationItemByServiceIdUseCaseProvider;

  private final Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider;

  private final Provider<GetNewsInfoUseCase> getNewsInfoUseCaseProvider;

  private final Provider<GetNewsCommentsUseCase> getNewsCommentsUseCaseProvider;

  private final Provider<CreateNewsCommentUseCase> createNewsCommentsUseCaseProvider;

  private final Provider<SetNewsToggleNotificationsUseCase> setNewsToggleNotificationsUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency exists until get() runs.
   * The parameter order follows the ViewModel constructor.
   */
  public NewsDetailsScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAvailableConfigurationItemByServiceIdUseCase> getAvailableConfigurationItemByServiceIdUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetNewsInfoUseCase> getNewsInfoUseCaseProvider,
      Provider<GetNewsCommentsUseCase> getNewsCommentsUseCaseProvider,
      Provider<CreateNewsCommentUseCase> createNewsCommentsUseCaseProvider,
      Provider<SetNewsToggleNotificationsUseCase> setNewsToggleNotificationsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAvailableConfigurationItemByServiceIdUseCaseProvider = getAvailableConfigurationItemByServiceIdUseCaseProvider;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
    this.getNewsInfoUseCaseProvider = getNewsInfoUseCaseProvider;
    this.getNewsCommentsUseCaseProvider = getNewsCommentsUseCaseProvider;
    this.createNewsCommentsUseCaseProvider = createNewsCommentsUseCaseProvider;
    this.setNewsToggleNotificationsUseCaseProvider = setNewsToggleNotificationsUseCaseProvider;
  }

  @Override
  public NewsDetailsScreenViewModel get() {
    // Each call builds a new ViewModel. Java evaluates arguments left to right, so the seven
    // providers are queried in field order, which makes seven get() calls per ViewModel. Whether
    // two ViewModels share a use case instance depends on how that provider is bound, not on this
    // method.
    return newInstance(savedStateHandleProvider.get(), getAvailableConfigurationItemByServiceIdUseCaseProvider.get(), getPropertiesUseCaseProvider.get(), getNewsInfoUseCaseProvider.get(), getNewsCommentsUseCaseProvider.get(), createNewsCommentsUseCaseProvider.get(), setNewsToggleNotificationsUseCaseProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor. It caches nothing, so two calls return
   * two distinct factories.
   */
  public static NewsDetailsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAvailableConfigurationItemByServiceIdUseCase> getAvailableConfigurationItemByServiceIdUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetNewsInfoUseCase> getNewsInfoUseCaseProvider,
      Provider<GetNewsCommentsUseCase> getNewsCommentsUseCaseProvider,
      Provider<CreateNewsCommentUseCase> createNewsCommentsUseCaseProvider,
      Provider<SetNewsToggleNotificationsUseCase> setNewsToggleNotificationsUseCaseProvider) {
    return new NewsDetailsScreenViewModel_Factory(savedStateHandleProvider, getAvailableConfigurationItemByServiceIdUseCaseProvider, getPropertiesUseCaseProvider, getNewsInfoUseCaseProvider, getNewsCommentsUseCaseProvider, createNewsCommentsUseCaseProvider, setNewsToggleNotificationsUseCaseProvider);
  }

  /**
   * Maps each argument by position to the ViewModel constructor. All seven parameter types differ,
   * so reordering the arguments here without changing the constructor fails to compile instead of
   * silently swapping two dependencies.
   */
  public static NewsDetailsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetAvailableConfigurationItemByServiceIdUseCase getAvailableConfigurationItemByServiceIdUseCase,
      GetPropertiesUseCase getPropertiesUseCase, GetNewsInfoUseCase getNewsInfoUseCase,
      GetNewsCommentsUseCase getNewsCommentsUseCase, CreateNewsCommentUseCase createNewsCommentsUseCase,
      SetNewsToggleNotificationsUseCase setNewsToggleNotificationsUseCase) {
    return new NewsDetailsScreenViewModel(savedStateHandle, getAvailableConfigurationItemByServiceIdUseCase, getPropertiesUseCase, getNewsInfoUseCase, getNewsCommentsUseCase, createNewsCommentsUseCase, setNewsToggleNotificationsUseCase);
  }
}

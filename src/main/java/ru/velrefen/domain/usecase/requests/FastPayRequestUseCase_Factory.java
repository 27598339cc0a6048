/*
 * Supplies FastPayRequestUseCase objects, pulling a RequestRepository from the stored provider
 * whenever one is requested.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class FastPayRequestUseCase_Factory implements Factory<FastPayRequestUseCase> {
  private final Provider<RequestRepository> repositoryProvider;

  public FastPayRequestUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FastPayRequestUseCase get() {
    // Fresh provider lookup and a fresh use case per call; nothing is remembered between calls.
    return newInstance(repositoryProvider.get());
  }

  public static FastPayRequestUseCase_Factory create(Provider<RequestRepository> repositoryProvider) {
    // Equivalent to the constructor; performs no lookup.
    return new FastPayRequestUseCase_Factory(repositoryProvider);
  }

  public static FastPayRequestUseCase newInstance(RequestRepository repository) {
    // Builds the use case straight from a supplied repository.
    return new FastPayRequestUseCase(repository);
  }
}

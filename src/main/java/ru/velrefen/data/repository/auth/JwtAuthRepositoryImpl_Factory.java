/*
 * Lets Dagger build JwtAuthRepositoryImpl from a JwtAuthApi provider stored at construction. The
 * create method only wraps that provider, so the API object is first fetched when get runs.
 */
package ru.velrefen.data.repository.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.JwtAuthApi;

public final class JwtAuthRepositoryImpl_Factory implements Factory<JwtAuthRepositoryImpl> {
  private final Provider<JwtAuthApi> apiServiceProvider;

  public JwtAuthRepositoryImpl_Factory(Provider<JwtAuthApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public JwtAuthRepositoryImpl get() {
    // Fetches the API on every call and hands it to newInstance, so each result is a new
    // repository.
    return newInstance(apiServiceProvider.get());
  }

  public static JwtAuthRepositoryImpl_Factory create(Provider<JwtAuthApi> apiServiceProvider) {
    return new JwtAuthRepositoryImpl_Factory(apiServiceProvider);
  }

  public static JwtAuthRepositoryImpl newInstance(JwtAuthApi apiService) {
    return new JwtAuthRepositoryImpl(apiService);
  }
}

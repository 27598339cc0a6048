/*
 * Exposes DocumentsSearchModule.provideDocumentsSearchModel as a Dagger Factory for
 * SearchModelOperations. It resolves an APIMethodsNew on each get() and delegates to the module
 * object supplied to create().
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.SearchModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class DocumentsSearchModule_ProvideDocumentsSearchModelFactory implements Factory<SearchModelOperations> {
  private final DocumentsSearchModule module;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public DocumentsSearchModule_ProvideDocumentsSearchModelFactory(DocumentsSearchModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchModelOperations get() {
    // Each call resolves the API service and calls the module again, and this factory keeps no
    // instance of its own.
    return provideDocumentsSearchModel(module, apiServiceProvider.get());
  }

  public static DocumentsSearchModule_ProvideDocumentsSearchModelFactory create(
      DocumentsSearchModule module, Provider<APIMethodsNew> apiServiceProvider) {
    return new DocumentsSearchModule_ProvideDocumentsSearchModelFactory(module, apiServiceProvider);
  }

  public static SearchModelOperations provideDocumentsSearchModel(DocumentsSearchModule instance,
      APIMethodsNew apiService) {
    // A null SearchModelOperations from the module is rejected with a NullPointerException, so
    // callers of get() see either a value or that exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentsSearchModel(apiService));
  }
}

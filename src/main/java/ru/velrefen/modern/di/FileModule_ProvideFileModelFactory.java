/*
 * Adapts FileModule.provideFileModel to a Dagger Factory: get() resolves an APIMethodsNew and asks
 * the held FileModule for a FileModelOperations. The static helpers give wiring code direct access
 * without going through a provider.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class FileModule_ProvideFileModelFactory implements Factory<FileModelOperations> {
  private final FileModule module;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public FileModule_ProvideFileModelFactory(FileModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FileModelOperations get() {
    return provideFileModel(module, apiServiceProvider.get());
  }

  public static FileModule_ProvideFileModelFactory create(FileModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    return new FileModule_ProvideFileModelFactory(module, apiServiceProvider);
  }

  public static FileModelOperations provideFileModel(FileModule instance, APIMethodsNew apiService) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so injection
    // targets receive either a real FileModelOperations or a failure at resolution time.
    return Preconditions.checkNotNullFromProvides(instance.provideFileModel(apiService));
  }
}

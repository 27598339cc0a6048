/*
 * Dagger factory around ChatModule for the chat API client. Each get() calls the module's provider
 * method again, so this factory caches nothing, and a null result fails in
 * checkNotNullFromProvides.
 */
package ru.zalsarel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zalsarel.network.ApiMethodsChat;

/**
 * Provides the chat API client that ChatConfigManager holds.
 */
public final class ChatModule_ProvideApiMethodsChat$velrefen_appFactory implements Factory<ApiMethodsChat> {
  private final ChatModule module;

  public ChatModule_ProvideApiMethodsChat$velrefen_appFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ApiMethodsChat get() {
    return provideApiMethodsChat$velrefen_app(module);
  }

  /**
   * Builds a new factory on each call, unlike the key factories, which share one instance.
   */
  public static ChatModule_ProvideApiMethodsChat$velrefen_appFactory create(ChatModule module) {
    return new ChatModule_ProvideApiMethodsChat$velrefen_appFactory(module);
  }

  /**
   * Static form used where no factory object is needed; it performs the same null check as get().
   */
  public static ApiMethodsChat provideApiMethodsChat$velrefen_app(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiMethodsChat$velrefen_app());
  }
}

/*
 * Dagger factory that asks ChatModule for the chat database. On each get() it passes the Context
 * taken fresh from contextProvider. Nothing is cached here.
 */
package ru.zalsarel.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zalsarel.data.database.ChatDatabase;

/**
 * Provides the chat database for the application context; the module's result may be null.
 */
public final class ChatModule_ProvideDatabase$velrefen_appFactory implements Factory<ChatDatabase> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  public ChatModule_ProvideDatabase$velrefen_appFactory(ChatModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDatabase get() {
    // contextProvider.get() runs on every call, so the module receives whatever Context the
    // provider returns at that moment.
    return provideDatabase$velrefen_app(module, contextProvider.get());
  }

  public static ChatModule_ProvideDatabase$velrefen_appFactory create(ChatModule module,
      Provider<Context> contextProvider) {
    return new ChatModule_ProvideDatabase$velrefen_appFactory(module, contextProvider);
  }

  /**
   * Unlike the API and web socket factories, no checkNotNullFromProvides wraps this call.
   */
  public static ChatDatabase provideDatabase$velrefen_app(ChatModule instance, Context context) {
    return instance.provideDatabase$velrefen_app(context);
  }
}

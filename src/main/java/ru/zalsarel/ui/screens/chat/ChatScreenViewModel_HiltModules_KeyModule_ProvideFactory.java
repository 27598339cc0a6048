/*
 * Hands Dagger the view model's key string. get and provide both call KeyModule.provide and reject
 * a null result, and create returns one shared instance, made on first use by the holder class.
 */
package ru.zalsarel.ui.screens.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the ChatScreenViewModel key string, shared as one instance.
 */
public final class ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChatScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

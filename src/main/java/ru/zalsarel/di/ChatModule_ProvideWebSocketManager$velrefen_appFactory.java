/*
 * Dagger factory around ChatModule for the web socket manager. Each get() calls the module's
 * provider method again, so this factory caches nothing, and a null result fails in
 * checkNotNullFromProvides.
 */
package ru.zalsarel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zalsarel.network.websockets.WebSocketManager;

/**
 * Provides the chat's web socket manager.
 */
public final class ChatModule_ProvideWebSocketManager$velrefen_appFactory implements Factory<WebSocketManager> {
  private final ChatModule module;

  public ChatModule_ProvideWebSocketManager$velrefen_appFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public WebSocketManager get() {
    return provideWebSocketManager$velrefen_app(module);
  }

  /**
   * Builds a new factory on each call; only the module reference is kept.
   */
  public static ChatModule_ProvideWebSocketManager$velrefen_appFactory create(ChatModule module) {
    return new ChatModule_ProvideWebSocketManager$velrefen_appFactory(module);
  }

  /**
   * Static form used where no factory object is needed; it performs the same null check as get().
   */
  public static WebSocketManager provideWebSocketManager$velrefen_app(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebSocketManager$velrefen_app());
  }
}

/*
 * Hilt entry point in the fragment component through which the chat fragment's injected fields get
 * filled.
 */
package ru.velrefen.app.screens.requests.details.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestChatFragment_GeneratedInjector {
  void injectRequestChatFragment(RequestChatFragment requestChatFragment);
}

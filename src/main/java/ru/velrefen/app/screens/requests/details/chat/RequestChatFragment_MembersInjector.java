/*
 * Fills the three injected model fields of the chat fragment for Dagger. Each instance holds one
 * provider per field, and create builds an instance from them. injectMembers asks each provider
 * for a value and assigns it straight to the package-visible field on the fragment. The static
 * injectors can also set one field at a time without the providers. The fragment must receive all
 * three values before it builds its controller.
 */
package ru.velrefen.app.screens.requests.details.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestChatFragment_MembersInjector implements MembersInjector<RequestChatFragment> {
  private final Provider<RequestModelOperations> requestModelProvider;

  private final Provider<FileModelOperations> fileModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  // Providers are stored as given; values are requested only when injectMembers runs, so each
  // injection gets whatever the providers return at that moment.
  public RequestChatFragment_MembersInjector(
      Provider<RequestModelOperations> requestModelProvider,
      Provider<FileModelOperations> fileModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.requestModelProvider = requestModelProvider;
    this.fileModelProvider = fileModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<RequestChatFragment> create(
      Provider<RequestModelOperations> requestModelProvider,
      Provider<FileModelOperations> fileModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new RequestChatFragment_MembersInjector(requestModelProvider, fileModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(RequestChatFragment instance) {
    // Fields are set in the order request model, file model, login model, each with a fresh
    // provider call.
    injectRequestModel(instance, requestModelProvider.get());
    injectFileModel(instance, fileModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Assigns the field directly, which works only because the field is package-visible and this
  // class shares the fragment's package.
  @InjectedFieldSignature("ru.velrefen.app.screens.requests.details.chat.RequestChatFragment.requestModel")
  public static void injectRequestModel(RequestChatFragment instance,
      RequestModelOperations requestModel) {
    instance.requestModel = requestModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.requests.details.chat.RequestChatFragment.fileModel")
  public static void injectFileModel(RequestChatFragment instance, FileModelOperations fileModel) {
    instance.fileModel = fileModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.requests.details.chat.RequestChatFragment.loginModel")
  public static void injectLoginModel(RequestChatFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

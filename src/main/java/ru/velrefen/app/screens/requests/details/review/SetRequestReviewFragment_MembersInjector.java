/*
 * Fills the review fragment's requestModel and loginModel fields. injectMembers asks each provider
 * for an instance at injection time, request model first. The static per-field methods set one
 * field from a value the caller already holds.
 */
package ru.velrefen.app.screens.requests.details.review;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetRequestReviewFragment_MembersInjector implements MembersInjector<SetRequestReviewFragment> {
  // Provider asked for a new value on every injectMembers call.
  private final Provider<RequestModelOperations> requestModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public SetRequestReviewFragment_MembersInjector(
      Provider<RequestModelOperations> requestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.requestModelProvider = requestModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<SetRequestReviewFragment> create(
      Provider<RequestModelOperations> requestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new SetRequestReviewFragment_MembersInjector(requestModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(SetRequestReviewFragment instance) {
    // Both fields are set on every call, overwriting any earlier values.
    injectRequestModel(instance, requestModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectRequestModel(SetRequestReviewFragment instance,
      RequestModelOperations requestModel) {
    // Writes the field directly, so it must stay non-private in the fragment.
    instance.requestModel = requestModel;
  }

  public static void injectLoginModel(SetRequestReviewFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

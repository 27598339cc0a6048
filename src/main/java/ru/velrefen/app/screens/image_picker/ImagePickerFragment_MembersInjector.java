/*
 * Sets ImagePickerFragment's injected loginModel field from a Provider. injectMembers asks the
 * provider for a value on each call and assigns it through the static injectLoginModel, which can
 * also be called directly.
 */
package ru.velrefen.app.screens.image_picker;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickerFragment_MembersInjector implements MembersInjector<ImagePickerFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public ImagePickerFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<ImagePickerFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new ImagePickerFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(ImagePickerFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(ImagePickerFragment instance,
      LoginModelOperations loginModel) {
    // This is a direct field write, so loginModel must stay visible from this package.
    instance.loginModel = loginModel;
  }
}

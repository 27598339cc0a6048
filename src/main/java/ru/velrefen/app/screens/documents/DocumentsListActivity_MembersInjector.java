/*
 * Fills the two @Inject fields of DocumentsListActivity from providers passed in at construction.
 * On each call, injectMembers asks each provider for a value and assigns it through the static
 * per-field methods, which can also be called on their own.
 */
package ru.velrefen.app.screens.documents;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@QualifierMetadata
public final class DocumentsListActivity_MembersInjector implements MembersInjector<DocumentsListActivity> {
  /**
   * Providers are stored rather than values, so each injection receives whatever the provider
   * returns at that moment.
   */
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public DocumentsListActivity_MembersInjector(Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<DocumentsListActivity> create(
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new DocumentsListActivity_MembersInjector(userModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(DocumentsListActivity instance) {
    // userModel is set before loginModel; both must be set before the activity builds its
    // controller from them in onCreate.
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  /**
   * The static setters write the activity's package-private fields directly, which works because
   * this class is in the same package; the annotation names the target field.
   */
  @InjectedFieldSignature("ru.velrefen.app.screens.documents.DocumentsListActivity.userModel")
  public static void injectUserModel(DocumentsListActivity instance,
      UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.documents.DocumentsListActivity.loginModel")
  public static void injectLoginModel(DocumentsListActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

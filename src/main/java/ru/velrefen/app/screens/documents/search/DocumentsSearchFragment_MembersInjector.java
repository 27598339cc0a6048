/*
 * Dagger member injector for DocumentsSearchFragment. It holds one provider per injected field.
 * injectMembers asks each provider for a value and hands it to a static setter, which writes the
 * fragment's package-visible field directly. The setters need no injector instance, so they can be
 * called on their own.
 */
package ru.velrefen.app.screens.documents.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.SearchModelOperations;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentsSearchFragment_MembersInjector implements MembersInjector<DocumentsSearchFragment> {
  // Each injectMembers call queries the providers anew, so whether instances are shared depends on
  // how the bindings are scoped.
  private final Provider<SearchModelOperations> documentSearchModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public DocumentsSearchFragment_MembersInjector(
      Provider<SearchModelOperations> documentSearchModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.documentSearchModelProvider = documentSearchModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  // Returns a new injector on every call.
  public static MembersInjector<DocumentsSearchFragment> create(
      Provider<SearchModelOperations> documentSearchModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new DocumentsSearchFragment_MembersInjector(documentSearchModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(DocumentsSearchFragment instance) {
    // The search model is written first, then the login model.
    injectDocumentSearchModel(instance, documentSearchModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // The annotation names the exact field assigned below. That field must stay non-private for the
  // direct assignment to compile.
  @InjectedFieldSignature("ru.velrefen.app.screens.documents.search.DocumentsSearchFragment.documentSearchModel")
  public static void injectDocumentSearchModel(DocumentsSearchFragment instance,
      SearchModelOperations documentSearchModel) {
    instance.documentSearchModel = documentSearchModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.documents.search.DocumentsSearchFragment.loginModel")
  public static void injectLoginModel(DocumentsSearchFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

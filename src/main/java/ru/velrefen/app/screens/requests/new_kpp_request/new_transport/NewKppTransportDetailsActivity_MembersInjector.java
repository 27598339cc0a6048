/*
 * Fills the activity's two injected fields from Dagger providers. injectMembers asks each provider
 * for an instance on every call, kppRequestModel first and loginModel second, and writes them
 * straight into the package-visible fields through the static helpers. The helpers can also be
 * called one field at a time, and create only wraps the constructor.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.modern.data.model.KppRequestModel;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewKppTransportDetailsActivity_MembersInjector implements MembersInjector<NewKppTransportDetailsActivity> {
  // Providers are kept rather than values, so each injectMembers call gets whatever instance the
  // provider returns at that moment.
  private final Provider<KppRequestModel> kppRequestModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public NewKppTransportDetailsActivity_MembersInjector(Provider<KppRequestModel> kppRequestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.kppRequestModelProvider = kppRequestModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<NewKppTransportDetailsActivity> create(
      Provider<KppRequestModel> kppRequestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new NewKppTransportDetailsActivity_MembersInjector(kppRequestModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(NewKppTransportDetailsActivity instance) {
    injectKppRequestModel(instance, kppRequestModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // The annotation names the exact target field, so renaming or moving that field in the activity
  // must be matched here.
  @InjectedFieldSignature("ru.velrefen.app.screens.requests.new_kpp_request.new_transport.NewKppTransportDetailsActivity.kppRequestModel")
  public static void injectKppRequestModel(NewKppTransportDetailsActivity instance,
      KppRequestModel kppRequestModel) {
    instance.kppRequestModel = kppRequestModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.requests.new_kpp_request.new_transport.NewKppTransportDetailsActivity.loginModel")
  public static void injectLoginModel(NewKppTransportDetailsActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

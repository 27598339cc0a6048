/*
 * Fills the three injected fields of BillsTabFragment from Dagger providers. injectMembers takes
 * one instance from each provider and passes it to a static setter for that field. The setters
 * write the package-private fields directly, which only code in the same package can do.
 */
package ru.velrefen.app.screens.bills;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BillsTabFragment_MembersInjector implements MembersInjector<BillsTabFragment> {
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public BillsTabFragment_MembersInjector(Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.userModelProvider = userModelProvider;
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  // Static factory equivalent to the constructor; both take the providers in the order user,
  // configuration, login.
  public static MembersInjector<BillsTabFragment> create(
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new BillsTabFragment_MembersInjector(userModelProvider, configurationItemInfoModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(BillsTabFragment instance) {
    // get() runs at each injection, so whether instances are shared depends on the scope behind
    // each provider.
    injectUserModel(instance, userModelProvider.get());
    injectConfigurationItemInfoModel(instance, configurationItemInfoModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // The annotation names the fully qualified field that this setter writes.
  @InjectedFieldSignature("ru.velrefen.app.screens.bills.BillsTabFragment.userModel")
  public static void injectUserModel(BillsTabFragment instance, UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.bills.BillsTabFragment.configurationItemInfoModel")
  public static void injectConfigurationItemInfoModel(BillsTabFragment instance,
      ConfigurationItemInfoModelOperations configurationItemInfoModel) {
    instance.configurationItemInfoModel = configurationItemInfoModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.bills.BillsTabFragment.loginModel")
  public static void injectLoginModel(BillsTabFragment instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

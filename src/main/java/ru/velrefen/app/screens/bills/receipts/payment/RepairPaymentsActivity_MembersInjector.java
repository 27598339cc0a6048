/*
 * Dagger members injector that fills the three @Inject fields of RepairPaymentsActivity. It keeps
 * one provider per field from construction. Each injectMembers call asks every provider for a
 * value in the order service, user, login. It then writes each value through a static setter. The
 * setters assign the package-private fields directly, which works only because this class is in
 * the activity's package.
 */
package ru.velrefen.app.screens.bills.receipts.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepairPaymentsActivity_MembersInjector implements MembersInjector<RepairPaymentsActivity> {
  // Supplies the serviceModel field. Whether each get() returns a new or a shared instance depends
  // on how the binding is scoped, not on this class.
  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public RepairPaymentsActivity_MembersInjector(Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  // Static factory that behaves the same as the constructor. It only stores the providers and does
  // not call them, so no model is obtained until injectMembers runs.
  public static MembersInjector<RepairPaymentsActivity> create(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new RepairPaymentsActivity_MembersInjector(serviceModelProvider, userModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(RepairPaymentsActivity instance) {
    // Calls get() on all three providers on every injection. Injecting the same activity twice
    // therefore replaces all three fields.
    injectServiceModel(instance, serviceModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes, and the setter
  // assigns it with no checks.
  @InjectedFieldSignature("ru.velrefen.app.screens.bills.receipts.payment.RepairPaymentsActivity.serviceModel")
  public static void injectServiceModel(RepairPaymentsActivity instance,
      ServiceModelOperations serviceModel) {
    instance.serviceModel = serviceModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.bills.receipts.payment.RepairPaymentsActivity.userModel")
  public static void injectUserModel(RepairPaymentsActivity instance, UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.bills.receipts.payment.RepairPaymentsActivity.loginModel")
  public static void injectLoginModel(RepairPaymentsActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}

/*
 * Declares the dependency-injection component tree for the app using Hilt and Dagger annotations:
 * one root @Component and seven subcomponents, each tied to one Android lifetime by its scope
 * annotation. Parents and children are linked only by the small builder modules at the end of the
 * file. Installing one of those modules in a component makes the named subcomponent its child and
 * lets the parent hand out the child's builder. Traced through the module lists, SingletonC is the
 * root. ActivityRetainedC and ServiceC sit under it, ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC sit under ActivityC, and ViewWithFragmentC sits under
 * FragmentC. Each child can use every binding of its ancestors but not the reverse, and Dagger
 * supplies the concrete class behind each abstract component type.
 */
package ru.velrefen;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.velrefen._legacy.data.models.LoginModelOperations_SingletonComponent_BindingsModule;
import ru.velrefen._legacy.data.models.RbsModelOperations_SingletonComponent_BindingsModule;
import ru.velrefen.app.screens.addpersonalaccount.AddPersonalAccountActivity_GeneratedInjector;
import ru.velrefen.app.screens.autoverification.account_info.AccountInfoActivity_GeneratedInjector;
import ru.velrefen.app.screens.autoverification.accounts.AisAccountsBottomFragment_GeneratedInjector;
import ru.velrefen.app.screens.autoverification.qr.QrRegistrationActivity_GeneratedInjector;
import ru.velrefen.app.screens.autoverification.tenant_info.TenantInfoActivity_GeneratedInjector;
import ru.velrefen.app.screens.bottom_month_picker.MonthPickerBottomFragment_GeneratedInjector;
import ru.velrefen.app.screens.login.add_address_request_form.AddAddressRequestFormActivity_GeneratedInjector;
import ru.velrefen.app.screens.login.address_info.EnterAddressActivity_GeneratedInjector;
import ru.velrefen.app.screens.login.adresses.RegistrationAddressesActivity_GeneratedInjector;
import ru.velrefen.app.screens.login.agreement.AgreementActivity_GeneratedInjector;
import ru.velrefen.app.screens.login.confirm_code.ConfirmCodeActivity_GeneratedInjector;
import ru.velrefen.app.screens.login.flat.EnterFlatActivity_GeneratedInjector;
import ru.velrefen.app.screens.login.login.LoginActivity_GeneratedInjector;
import ru.velrefen.app.screens.main.MainActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.address.SelectingAddressActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.address.SelectingAddressViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.esiaregistration.phone.PhoneActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.esiaregistration.phone.PhoneViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo.RegistrationInfoActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo.RegistrationInfoViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.forgotpassword.CheckLsActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.forgotpassword.CheckLsViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.forgotpassword.ForgotPasswordActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.forgotpassword.ForgotPasswordViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.fullregistration.addresses.AddressEnterActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.fullregistration.addresses.AddressEnterViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.fullregistration.addresses.CityAddressChooserActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.fullregistration.addresses.CityAddressChooserViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.fullregistration.connectiondata.ConnectionDataActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.fullregistration.connectiondata.ConnectionDataViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.PersonalDataActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.PersonalDataViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.fullregistration.youraddress.YourAddressActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.fullregistration.youraddress.YourAddressViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.login.ConfirmSecondFactorCodeActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.login.ConfirmSecondFactorCodeViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.login.EnableOtpAuthFactorActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.login.EnableOtpAuthFactorViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.login.LoginPasswordActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.login.LoginPasswordViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.login.SecondFactorChooserBottomFragment_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.login.SecondFactorChooserBottomViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.onboarding.OnBoardingActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.onboarding.OnBoardingViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.pincode.inputpincode.InputCodeViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.pincode.inputpincode.InputPinCodeActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.requestConnection.RequestConnectionActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.requestConnection.RequestConnectionViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.reregistration.SetEmailActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.reregistration.SetEmailViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.scan.ScanQrActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.scan.ScanQrViewModel_HiltModules;
import ru.velrefen.app.screens.newregistration.start.StartActivity_GeneratedInjector;
import ru.velrefen.app.screens.newregistration.start.StartViewModel_HiltModules;
import ru.velrefen.app.screens.payment_widget.bulk_utilities.PaymentBulkUtilitiesWidgetActivity_GeneratedInjector;
import ru.velrefen.app.screens.payment_widget.invoice.PaymentInvoiceWidgetActivity_GeneratedInjector;
import ru.velrefen.app.screens.payment_widget.qr.PaymentQrWidgetActivity_GeneratedInjector;
import ru.velrefen.app.screens.payment_widget.single_utilities.PaymentSingleUtilitiesWidgetActivity_GeneratedInjector;
import ru.velrefen.app.screens.qr.new_receipt.QrNewReceiptActivity_GeneratedInjector;
import ru.velrefen.app.screens.qr.scanner.QrScannerActivity_GeneratedInjector;
import ru.velrefen.app.screens.verification.AuthUserVerificationActivity_GeneratedInjector;
import ru.velrefen.core.presentation.viewmodel_ext.AttachmentsManager_ViewModelComponent_BindingsModule;
import ru.velrefen.data.repository.addressautocomplete.AddressAutocompleteRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.app_review.ReviewRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.auth.JwtAuthRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.badges.BadgesRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.configuration.ConfigurationRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.configuration_item.ConfigurationItemRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.files.FilesRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.house_info.HouseInfoRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.invoices.InvoicesRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.login.LoginRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.meters.MetersRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.news.NewsRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.payments.AutoPaymentRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.payments.PaymentTerminalRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.payments.PaymentsRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.payments.SberTerminalRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.payments.TariffsRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.paymo.PaymoRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.profile_documents.ProfileDocumentsRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.requests.RequestRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.services.ServicesRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.user.UserRepository_SingletonComponent_BindingsModule;
import ru.velrefen.data.repository.version_app.AppVersionRepository_SingletonComponent_BindingsModule;
import ru.velrefen.di.AppModule;
import ru.velrefen.di.ConfigurationManagerModule;
import ru.velrefen.di.RetrofitModule;
import ru.velrefen.domain.usecase.payments.CheckDebtsListEmptyUseCase_ViewModelComponent_BindingsModule;
import ru.velrefen.domain.usecase.payments.DateFormatter_SingletonComponent_BindingsModule;
import ru.velrefen.domain.usecase.payments.DateProvider_SingletonComponent_BindingsModule;
import ru.velrefen.domain.usecase.payments.GetExpandedYearListItemUseCase_ViewModelComponent_BindingsModule;
import ru.velrefen.domain.usecase.payments.GetLoadingYearListItemUseCase_ViewModelComponent_BindingsModule;
import ru.velrefen.domain.usecase.payments.GetReceiptSmorodinaUrlUseCase_ViewModelComponent_BindingsModule;
import ru.velrefen.domain.usecase.payments.GetServiceListForFastServicesForUtilitiesUseCase_ViewModelComponent_BindingsModule;
import ru.velrefen.domain.usecase.payments.GetUserCreationDateUseCase_ViewModelComponent_BindingsModule;
import ru.velrefen.domain.usecase.payments.TotalSumValidationUseCase_ViewModelComponent_BindingsModule;
import ru.velrefen.modern.features.banners.data.repository.ClientBannersRepository_SingletonComponent_BindingsModule;
import ru.velrefen.modern.features.intercom.communication.sip.LinphoneService_GeneratedInjector;
import ru.velrefen.modern.features.intercom.data.repository.RegistrationStateRepository_SingletonComponent_BindingsModule;
import ru.velrefen.modern.features.intercom.di.IntercomsModule;
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenViewModel_HiltModules;
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenViewModel_HiltModules;
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallActivity_GeneratedInjector;
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallScreenViewModel_HiltModules;
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenViewModel_HiltModules;
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.CallsHistoryScreenViewModel_HiltModules;
import ru.velrefen.modern.features.splitpayments.data.repository.SplitPaymentsRepository_SingletonComponent_BindingsModule;
import ru.velrefen.modern.ui.screens.dashboard.DashboardViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.full_image_screen.FullScreenImageViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.main.MainViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.meters.history.MeterHistoryScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.news.NewsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.CalculationFormulasScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.payment_settings.PaymentSettingsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.AutoPaymentSettingsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.ProfileScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.personal_data.PersonalDataScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone.ConfirmCodeForUpdatePhoneViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.personal_data.email_screen.EmailScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen.PhoneNumberScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.property.PropertyScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.property.newproperty.NewPropertyScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmPhoneSecondFactorViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmSecondFactorViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.qr_enter_item_name_screen.QrEnterItemNameScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.requests.RequestsScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.requests.new_request.app_review.VelrefenAppReviewViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.services.ServicesViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.services.category.CategoryViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.services.subcategory.SubcategoryScreenViewModel_HiltModules;
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenViewModel_HiltModules;
import ru.velrefen.notifications.fcm.FcmNotificationMessagingService_GeneratedInjector;
import ru.zalsarel.di.ChatModule;
import ru.zalsarel.di.RepositoryModule;
import ru.zalsarel.ui.screens.chat.ChatScreenViewModel_HiltModules;

/**
 * Serves only as a namespace for the nested component types and builder modules. Nothing outside
 * refers to it as a value. Every other type in the tree is reached as HiltApp_HiltComponents.X, so
 * renaming or moving a nested type changes what the framework looks up.
 */
public final class HiltApp_HiltComponents {
  /**
   * The constructor is private so the holder can never be instantiated, since all of its members
   * are static nested types.
   */
  private HiltApp_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder to ViewWithFragmentComponentBuilder. That
     * binding is how FragmentC, through its ViewWithFragmentComponentBuilderEntryPoint, returns a
     * builder for this child without naming the concrete type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The fragment-lifetime component, a child of ActivityC because ActivityC installs
   * FragmentCBuilderModule. Installing ViewWithFragmentCBuilderModule here makes it the parent of
   * ViewWithFragmentC. The ViewComponentManager entry point exposes that child's builder to
   * callers holding only this component. Each *_GeneratedInjector interface it implements adds the
   * members-injection method for one fragment class. Those fragments are injected from this graph,
   * so a new injectable fragment needs its injector added to this list.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      AisAccountsBottomFragment_GeneratedInjector, MonthPickerBottomFragment_GeneratedInjector,
      SecondFactorChooserBottomFragment_GeneratedInjector {
    // FragmentCBuilderModule binds this builder to the generic FragmentComponentBuilder in
    // ActivityC. ActivityC's FragmentComponentBuilderEntryPoint then hands that generic type out.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A view-lifetime component without fragment bindings. It is the child of ActivityC through
   * ViewCBuilderModule, so views created under this component can use activity, retained and
   * singleton bindings but nothing from FragmentC. It installs no modules and implements no
   * injectors, so it adds no bindings beyond those it inherits.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder to ViewComponentBuilder inside ActivityC. ActivityC's
     * ViewComponentBuilderEntryPoint exposes it from there.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The modules listed here fall into two groups. The first group is the *_HiltModules.BindsModule
   * entries, one per view model class. The second group is the *_ViewModelComponent_BindingsModule
   * entries for use cases and the attachments manager, plus Hilt's own view model module. Every
   * view model listed here also has its KeyModule in ActivityRetainedC, so adding or removing a
   * view model means editing both lists together. PhoneViewModel and RegistrationInfoViewModel
   * each appear twice from different packages. Because Java can import only one class per simple
   * name, the second of each pair is written fully qualified.
   */
  @Subcomponent(
      modules = {
          AddressEnterViewModel_HiltModules.BindsModule.class,
          AppSettingsScreenViewModel_HiltModules.BindsModule.class,
          AttachmentsManager_ViewModelComponent_BindingsModule.class,
          AutoPaymentSettingsScreenViewModel_HiltModules.BindsModule.class,
          CalculationFormulasScreenViewModel_HiltModules.BindsModule.class,
          CallsHistoryScreenViewModel_HiltModules.BindsModule.class,
          CameraViewScreenViewModel_HiltModules.BindsModule.class,
          CamerasScreenViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          ChatScreenViewModel_HiltModules.BindsModule.class,
          CheckDebtsListEmptyUseCase_ViewModelComponent_BindingsModule.class,
          CheckLsViewModel_HiltModules.BindsModule.class,
          CityAddressChooserViewModel_HiltModules.BindsModule.class,
          ConfirmCodeForUpdatePhoneViewModel_HiltModules.BindsModule.class,
          ConfirmCodeViewModel_HiltModules.BindsModule.class,
          ConfirmPhoneSecondFactorViewModel_HiltModules.BindsModule.class,
          ConfirmSecondFactorCodeViewModel_HiltModules.BindsModule.class,
          ConfirmSecondFactorViewModel_HiltModules.BindsModule.class,
          ConnectionDataViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DocumentsScreenViewModel_HiltModules.BindsModule.class,
          VelrefenAppReviewViewModel_HiltModules.BindsModule.class,
          EmailScreenViewModel_HiltModules.BindsModule.class,
          EnableOtpAuthFactorViewModel_HiltModules.BindsModule.class,
          EnableTotpFactorViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          FullScreenImageViewModel_HiltModules.BindsModule.class,
          GetExpandedYearListItemUseCase_ViewModelComponent_BindingsModule.class,
          GetLoadingYearListItemUseCase_ViewModelComponent_BindingsModule.class,
          GetReceiptSmorodinaUrlUseCase_ViewModelComponent_BindingsModule.class,
          GetServiceListForFastServicesForUtilitiesUseCase_ViewModelComponent_BindingsModule.class,
          GetUserCreationDateUseCase_ViewModelComponent_BindingsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HouseInfoScreenViewModel_HiltModules.BindsModule.class,
          IncomingCallScreenViewModel_HiltModules.BindsModule.class,
          InputCodeViewModel_HiltModules.BindsModule.class,
          IntercomsScreenViewModel_HiltModules.BindsModule.class,
          InvoicePayCardScreenViewModel_HiltModules.BindsModule.class,
          LoginPasswordViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MeterChangeNameScreenViewModel_HiltModules.BindsModule.class,
          MeterHistoryScreenViewModel_HiltModules.BindsModule.class,
          MeterInputScreenViewModel_HiltModules.BindsModule.class,
          MeterListScreenViewModel_HiltModules.BindsModule.class,
          NewKppCreateRequestViewModel_HiltModules.BindsModule.class,
          NewPropertyScreenViewModel_HiltModules.BindsModule.class,
          NewRequestViewModel_HiltModules.BindsModule.class,
          NewsDetailsScreenViewModel_HiltModules.BindsModule.class,
          NewsScreenViewModel_HiltModules.BindsModule.class,
          NotificationsSettingsViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          PayScreenViewModel_HiltModules.BindsModule.class,
          PaymentInfoScreenViewModel_HiltModules.BindsModule.class,
          PaymentSettingsScreenViewModel_HiltModules.BindsModule.class,
          PaymentsScreenViewModel_HiltModules.BindsModule.class,
          PersonalDataFullViewModel_HiltModules.BindsModule.class,
          PersonalDataScreenViewModel_HiltModules.BindsModule.class,
          PersonalDataViewModel_HiltModules.BindsModule.class,
          PhoneNumberScreenViewModel_HiltModules.BindsModule.class,
          PhoneViewModel_HiltModules.BindsModule.class,
          ru.velrefen.app.screens.newregistration.phone.PhoneViewModel_HiltModules.BindsModule.class,
          PinCodeViewModel_HiltModules.BindsModule.class,
          ProfileScreenViewModel_HiltModules.BindsModule.class,
          PropertyScreenViewModel_HiltModules.BindsModule.class,
          QrEnterItemNameScreenViewModel_HiltModules.BindsModule.class,
          QrScanPaymentScreenViewModel_HiltModules.BindsModule.class,
          QrScanScreenViewModel_HiltModules.BindsModule.class,
          ReceiptReceiptsSettingsScreenViewModel_HiltModules.BindsModule.class,
          ReceiptsScreenViewModel_HiltModules.BindsModule.class,
          RegistrationInfoViewModel_HiltModules.BindsModule.class,
          ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoViewModel_HiltModules.BindsModule.class,
          RequestConnectionViewModel_HiltModules.BindsModule.class,
          RequestInvoicesScreenViewModel_HiltModules.BindsModule.class,
          RequestScreenViewModel_HiltModules.BindsModule.class,
          RequestsScreenViewModel_HiltModules.BindsModule.class,
          RevisionScreenViewModel_HiltModules.BindsModule.class,
          ScanQrViewModel_HiltModules.BindsModule.class,
          SecondFactorAuthSettingsViewModel_HiltModules.BindsModule.class,
          SecondFactorChooserBottomViewModel_HiltModules.BindsModule.class,
          SelectingAddressViewModel_HiltModules.BindsModule.class,
          ServiceInfoViewModel_HiltModules.BindsModule.class,
          ServicesViewModel_HiltModules.BindsModule.class,
          SetEmailViewModel_HiltModules.BindsModule.class,
          SetPasswordViewModel_HiltModules.BindsModule.class,
          SmartBillScreenViewModel_HiltModules.BindsModule.class,
          StartViewModel_HiltModules.BindsModule.class,
          SubcategoryScreenViewModel_HiltModules.BindsModule.class,
          TotalSumValidationUseCase_ViewModelComponent_BindingsModule.class,
          UserFullNameScreenViewModel_HiltModules.BindsModule.class,
          WebViewScreenViewModel_HiltModules.BindsModule.class,
          YourAddressViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule is installed in ActivityRetainedC, not ActivityC. That makes this
    // component a child of the retained component, so a view model and its @ViewModelScoped
    // objects can use retained and singleton bindings but never activity, fragment or view
    // bindings.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The activity-lifetime component, a child of ActivityRetainedC through ActivityCBuilderModule.
   * It installs FragmentCBuilderModule and ViewCBuilderModule, making it the parent of both
   * FragmentC and ViewC. The two ComponentManager entry points expose those builders to the
   * objects that create the child components. Hilt's activity module and default view model
   * factory module are installed here, together with the matching DefaultViewModelFactories and
   * HiltViewModelFactory entry points. Each *_GeneratedInjector adds members injection for one
   * activity. Three pairs share a simple name (TenantInfoActivity, ConfirmCodeActivity,
   * RegistrationInfoActivity, plus PhoneActivity), so one of each pair is fully qualified.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      AddPersonalAccountActivity_GeneratedInjector, AccountInfoActivity_GeneratedInjector,
      QrRegistrationActivity_GeneratedInjector, TenantInfoActivity_GeneratedInjector,
      AddAddressRequestFormActivity_GeneratedInjector, EnterAddressActivity_GeneratedInjector,
      RegistrationAddressesActivity_GeneratedInjector, AgreementActivity_GeneratedInjector,
      ConfirmCodeActivity_GeneratedInjector, EnterFlatActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ru.velrefen.app.screens.login.tenant_info.TenantInfoActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, SelectingAddressActivity_GeneratedInjector,
      ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeActivity_GeneratedInjector,
      PhoneActivity_GeneratedInjector, RegistrationInfoActivity_GeneratedInjector,
      CheckLsActivity_GeneratedInjector, ForgotPasswordActivity_GeneratedInjector,
      AddressEnterActivity_GeneratedInjector, CityAddressChooserActivity_GeneratedInjector,
      ConnectionDataActivity_GeneratedInjector, PersonalDataActivity_GeneratedInjector,
      PersonalDataFullActivity_GeneratedInjector,
      ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoActivity_GeneratedInjector,
      SetPasswordActivity_GeneratedInjector, YourAddressActivity_GeneratedInjector,
      ConfirmSecondFactorCodeActivity_GeneratedInjector,
      EnableOtpAuthFactorActivity_GeneratedInjector, LoginPasswordActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      ru.velrefen.app.screens.newregistration.phone.PhoneActivity_GeneratedInjector,
      InputPinCodeActivity_GeneratedInjector, PinCodeActivity_GeneratedInjector,
      RequestConnectionActivity_GeneratedInjector, SetEmailActivity_GeneratedInjector,
      ScanQrActivity_GeneratedInjector, StartActivity_GeneratedInjector,
      PaymentBulkUtilitiesWidgetActivity_GeneratedInjector,
      PaymentInvoiceWidgetActivity_GeneratedInjector, PaymentQrWidgetActivity_GeneratedInjector,
      PaymentSingleUtilitiesWidgetActivity_GeneratedInjector,
      QrNewReceiptActivity_GeneratedInjector, QrScannerActivity_GeneratedInjector,
      AuthUserVerificationActivity_GeneratedInjector,
      IncomingCallActivity_GeneratedInjector {
    // ActivityCBuilderModule, installed in ActivityRetainedC, binds this builder to
    // ActivityComponentBuilder. ActivityRetainedC then exposes that builder through
    // ActivityComponentBuilderEntryPoint, which creates one ActivityC per activity instance
    // beneath the retained component it belongs to.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddressEnterViewModel_HiltModules.KeyModule.class,
          AppSettingsScreenViewModel_HiltModules.KeyModule.class,
          AutoPaymentSettingsScreenViewModel_HiltModules.KeyModule.class,
          CalculationFormulasScreenViewModel_HiltModules.KeyModule.class,
          CallsHistoryScreenViewModel_HiltModules.KeyModule.class,
          CameraViewScreenViewModel_HiltModules.KeyModule.class,
          CamerasScreenViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          ChatScreenViewModel_HiltModules.KeyModule.class,
          CheckLsViewModel_HiltModules.KeyModule.class,
          CityAddressChooserViewModel_HiltModules.KeyModule.class,
          ConfirmCodeForUpdatePhoneViewModel_HiltModules.KeyModule.class,
          ConfirmCodeViewModel_HiltModules.KeyModule.class,
          ConfirmPhoneSecondFactorViewModel_HiltModules.KeyModule.class,
          ConfirmSecondFactorCodeViewModel_HiltModules.KeyModule.class,
          ConfirmSecondFactorViewModel_HiltModules.KeyModule.class,
          ConnectionDataViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DocumentsScreenViewModel_HiltModules.KeyModule.class,
          VelrefenAppReviewViewModel_HiltModules.KeyModule.class,
          EmailScreenViewModel_HiltModules.KeyModule.class,
          EnableOtpAuthFactorViewModel_HiltModules.KeyModule.class,
          EnableTotpFactorViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          FullScreenImageViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HouseInfoScreenViewModel_HiltModules.KeyModule.class,
          IncomingCallScreenViewModel_HiltModules.KeyModule.class,
          InputCodeViewModel_HiltModules.KeyModule.class,
          IntercomsScreenViewModel_HiltModules.KeyModule.class,
          InvoicePayCardScreenViewModel_HiltModules.KeyModule.class,
          LoginPasswordViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MeterChangeNameScreenViewModel_HiltModules.KeyModule.class,
          MeterHistoryScreenViewModel_HiltModules.KeyModule.class,
          MeterInputScreenViewModel_HiltModules.KeyModule.class,
          MeterListScreenViewModel_HiltModules.KeyModule.class,
          NewKppCreateRequestViewModel_HiltModules.KeyModule.class,
          NewPropertyScreenViewModel_HiltModules.KeyModule.class,
          NewRequestViewModel_HiltModules.KeyModule.class,
          NewsDetailsScreenViewModel_HiltModules.KeyModule.class,
          NewsScreenViewModel_HiltModules.KeyModule.class,
          NotificationsSettingsViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          PayScreenViewModel_HiltModules.KeyModule.class,
          PaymentInfoScreenViewModel_HiltModules.KeyModule.class,
          PaymentSettingsScreenViewModel_HiltModules.KeyModule.class,
          PaymentsScreenViewModel_HiltModules.KeyModule.class,
          PersonalDataFullViewModel_HiltModules.KeyModule.class,
          PersonalDataScreenViewModel_HiltModules.KeyModule.class,
          PersonalDataViewModel_HiltModules.KeyModule.class,
          PhoneNumberScreenViewModel_HiltModules.KeyModule.class,
          PhoneViewModel_HiltModules.KeyModule.class,
          ru.velrefen.app.screens.newregistration.phone.PhoneViewModel_HiltModules.KeyModule.class,
          PinCodeViewModel_HiltModules.KeyModule.class,
          ProfileScreenViewModel_HiltModules.KeyModule.class,
          PropertyScreenViewModel_HiltModules.KeyModule.class,
          QrEnterItemNameScreenViewModel_HiltModules.KeyModule.class,
          QrScanPaymentScreenViewModel_HiltModules.KeyModule.class,
          QrScanScreenViewModel_HiltModules.KeyModule.class,
          ReceiptReceiptsSettingsScreenViewModel_HiltModules.KeyModule.class,
          ReceiptsScreenViewModel_HiltModules.KeyModule.class,
          RegistrationInfoViewModel_HiltModules.KeyModule.class,
          ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoViewModel_HiltModules.KeyModule.class,
          RequestConnectionViewModel_HiltModules.KeyModule.class,
          RequestInvoicesScreenViewModel_HiltModules.KeyModule.class,
          RequestScreenViewModel_HiltModules.KeyModule.class,
          RequestsScreenViewModel_HiltModules.KeyModule.class,
          RevisionScreenViewModel_HiltModules.KeyModule.class,
          ScanQrViewModel_HiltModules.KeyModule.class,
          SecondFactorAuthSettingsViewModel_HiltModules.KeyModule.class,
          SecondFactorChooserBottomViewModel_HiltModules.KeyModule.class,
          SelectingAddressViewModel_HiltModules.KeyModule.class,
          ServiceInfoViewModel_HiltModules.KeyModule.class,
          ServicesViewModel_HiltModules.KeyModule.class,
          SetEmailViewModel_HiltModules.KeyModule.class,
          SetPasswordViewModel_HiltModules.KeyModule.class,
          SmartBillScreenViewModel_HiltModules.KeyModule.class,
          StartViewModel_HiltModules.KeyModule.class,
          SubcategoryScreenViewModel_HiltModules.KeyModule.class,
          UserFullNameScreenViewModel_HiltModules.KeyModule.class,
          WebViewScreenViewModel_HiltModules.KeyModule.class,
          YourAddressViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to ActivityRetainedComponentBuilder inside
    // SingletonC. SingletonC exposes it through the ActivityRetainedComponentBuilderEntryPoint it
    // implements, so every retained component is created from the single root and inherits its
    // singletons.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      LinphoneService_GeneratedInjector, FcmNotificationMessagingService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AddressAutocompleteRepository_SingletonComponent_BindingsModule.class,
          AppModule.class,
          AppVersionRepository_SingletonComponent_BindingsModule.class,
          ApplicationContextModule.class,
          AutoPaymentRepository_SingletonComponent_BindingsModule.class,
          BadgesRepository_SingletonComponent_BindingsModule.class,
          ChatModule.class,
          ClientBannersRepository_SingletonComponent_BindingsModule.class,
          ConfigurationItemRepository_SingletonComponent_BindingsModule.class,
          ConfigurationManagerModule.class,
          ConfigurationRepository_SingletonComponent_BindingsModule.class,
          DateFormatter_SingletonComponent_BindingsModule.class,
          DateProvider_SingletonComponent_BindingsModule.class,
          FilesRepository_SingletonComponent_BindingsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HouseInfoRepository_SingletonComponent_BindingsModule.class,
          IntercomsModule.class,
          InvoicesRepository_SingletonComponent_BindingsModule.class,
          JwtAuthRepository_SingletonComponent_BindingsModule.class,
          LoginModelOperations_SingletonComponent_BindingsModule.class,
          LoginRepository_SingletonComponent_BindingsModule.class,
          MetersRepository_SingletonComponent_BindingsModule.class,
          NewsRepository_SingletonComponent_BindingsModule.class,
          PaymentTerminalRepository_SingletonComponent_BindingsModule.class,
          PaymentsRepository_SingletonComponent_BindingsModule.class,
          PaymoRepository_SingletonComponent_BindingsModule.class,
          ProfileDocumentsRepository_SingletonComponent_BindingsModule.class,
          RbsModelOperations_SingletonComponent_BindingsModule.class,
          RegistrationStateRepository_SingletonComponent_BindingsModule.class,
          RepositoryModule.class,
          RequestRepository_SingletonComponent_BindingsModule.class,
          RetrofitModule.class,
          ReviewRepository_SingletonComponent_BindingsModule.class,
          SberTerminalRepository_SingletonComponent_BindingsModule.class,
          ServicesRepository_SingletonComponent_BindingsModule.class,
          SplitPaymentsRepository_SingletonComponent_BindingsModule.class,
          TariffsRepository_SingletonComponent_BindingsModule.class,
          UserRepository_SingletonComponent_BindingsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, HiltApp_GeneratedInjector {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module, which is FragmentC only. It also lets ViewWithFragmentC.Builder be injected
   * there. Installing this module in a second component would create a second parent for the same
   * subcomponent type.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, this module makes FragmentC a child of ActivityC. That is what
   * gives fragments access to activity-scoped objects.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * This aliases FragmentComponentBuilder to FragmentC.Builder. Framework code that asks
     * ActivityC for the generic builder type therefore gets the one that creates FragmentC, with
     * FragmentC's modules and injector methods attached.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, this module makes ViewC an activity child alongside FragmentC
   * rather than a child of FragmentC. Views built this way never see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * This aliases ViewComponentBuilder to ViewC.Builder in ActivityC's graph, which is the
     * builder that ActivityC's ViewComponentBuilderEntryPoint returns.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, this module makes ViewModelC a child of the retained
   * component rather than of ActivityC. A view model can therefore outlive a single activity
   * instance without holding activity bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * This aliases ViewModelComponentBuilder to ViewModelC.Builder in ActivityRetainedC. A
     * ViewModelC built through it brings in all the BindsModule entries listed on ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, this module places ActivityC directly under the retained
   * component. Each activity component is then built from the retained component of its activity,
   * not from SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * This aliases ActivityComponentBuilder to ActivityC.Builder. The
     * ActivityComponentBuilderEntryPoint on ActivityRetainedC returns this binding.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC, this module makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * This aliases ActivityRetainedComponentBuilder to ActivityRetainedC.Builder in the root
     * graph. SingletonC's ActivityRetainedComponentBuilderEntryPoint reads this binding to start
     * each retained subtree.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC, this module makes ServiceC the second direct child of the root.
   * Services and activities therefore share nothing below the singleton level.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * This aliases ServiceComponentBuilder to ServiceC.Builder. ServiceComponentManager's entry
     * point on SingletonC returns this builder when a service needs its component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

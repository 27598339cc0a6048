/*
 * Maps Android layout resource ids and root view tags to the binding classes for 46 layouts, so
 * the data binding library can build a binding for an inflated view. One lookup turns a resource
 * id into a small local number that drives a switch. The chosen case checks the root view's tag
 * string and constructs the matching BindingImpl, and a second table maps tag strings back to
 * resource ids. All tables are static, filled once during class initialization and only read after
 * that. Layouts outside the tables produce null or 0, and collectDependencies supplies one more
 * mapper for the caller to consult.
 */
package ru.velrefen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.velrefen.databinding.ActivityAccountInfoBindingImpl;
import ru.velrefen.databinding.ActivityAddAddressRequestFormBindingImpl;
import ru.velrefen.databinding.ActivityAddPersonalAccountBindingImpl;
import ru.velrefen.databinding.ActivityAddressEnterBindingImpl;
import ru.velrefen.databinding.ActivityAddressSelectingBindingImpl;
import ru.velrefen.databinding.ActivityAgreementBindingImpl;
import ru.velrefen.databinding.ActivityAisMainBindingImpl;
import ru.velrefen.databinding.ActivityAuthUserVerificationBindingImpl;
import ru.velrefen.databinding.ActivityCheckLsBindingImpl;
import ru.velrefen.databinding.ActivityCityAddressChooserBindingImpl;
import ru.velrefen.databinding.ActivityConfirmCode2BindingImpl;
import ru.velrefen.databinding.ActivityConfirmCodeBindingImpl;
import ru.velrefen.databinding.ActivityConfirmSecondFactorCodeBindingImpl;
import ru.velrefen.databinding.ActivityConnectionDataBindingImpl;
import ru.velrefen.databinding.ActivityConnectionRequestBindingImpl;
import ru.velrefen.databinding.ActivityDemonstrationBindingImpl;
import ru.velrefen.databinding.ActivityEnableOtpAuthFactorBindingImpl;
import ru.velrefen.databinding.ActivityEnterFlatBindingImpl;
import ru.velrefen.databinding.ActivityEsiaLoginBindingImpl;
import ru.velrefen.databinding.ActivityForgotPasswordBindingImpl;
import ru.velrefen.databinding.ActivityInputPinCodeBindingImpl;
import ru.velrefen.databinding.ActivityLoginBindingImpl;
import ru.velrefen.databinding.ActivityLoginPasswordBindingImpl;
import ru.velrefen.databinding.ActivityMessageBindingImpl;
import ru.velrefen.databinding.ActivityPersonalDataBindingImpl;
import ru.velrefen.databinding.ActivityPersonalDataFullBindingImpl;
import ru.velrefen.databinding.ActivityPhoneBindingImpl;
import ru.velrefen.databinding.ActivityPhoneEsiaBindingImpl;
import ru.velrefen.databinding.ActivityPinCodeBindingImpl;
import ru.velrefen.databinding.ActivityQrRegistrationBindingImpl;
import ru.velrefen.databinding.ActivityQrScannerBindingImpl;
import ru.velrefen.databinding.ActivityRegistrationAddressesBindingImpl;
import ru.velrefen.databinding.ActivityRegistrationDisabledBindingImpl;
import ru.velrefen.databinding.ActivityRegistrationInfoBindingImpl;
import ru.velrefen.databinding.ActivityRegistrationInfoEsiaBindingImpl;
import ru.velrefen.databinding.ActivityRequestConnectionBindingImpl;
import ru.velrefen.databinding.ActivityScanQrBindingImpl;
import ru.velrefen.databinding.ActivityServiceInfoNewBindingImpl;
import ru.velrefen.databinding.ActivitySetEmailBindingImpl;
import ru.velrefen.databinding.ActivitySetPasswordBindingImpl;
import ru.velrefen.databinding.ActivityTenantInfoBindingImpl;
import ru.velrefen.databinding.ActivityYourAddressBindingImpl;
import ru.velrefen.databinding.WidgetBottomAccountsBindingImpl;
import ru.velrefen.databinding.WidgetBottomIframeWebviewBindingImpl;
import ru.velrefen.databinding.WidgetBottomMonthsPickerBindingImpl;
import ru.velrefen.databinding.WidgetSecondFactorChooserBindingImpl;

/**
 * Each supported layout appears in five coordinated places: an import, a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. Leaving one out stops that layout from binding or resolving through this
 * mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run consecutively from 1 to 46. Starting at 1 matters because SparseIntArray.get
   * returns 0 for an unknown key, so 0 must stay free to mean "not one of these layouts". They are
   * static final int literals so they can serve as case labels in the switch.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESSREQUESTFORM = 2;

  private static final int LAYOUT_ACTIVITYADDPERSONALACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYADDRESSENTER = 4;

  private static final int LAYOUT_ACTIVITYADDRESSSELECTING = 5;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 6;

  private static final int LAYOUT_ACTIVITYAISMAIN = 7;

  private static final int LAYOUT_ACTIVITYAUTHUSERVERIFICATION = 8;

  private static final int LAYOUT_ACTIVITYCHECKLS = 9;

  private static final int LAYOUT_ACTIVITYCITYADDRESSCHOOSER = 10;

  private static final int LAYOUT_ACTIVITYCONFIRMCODE = 11;

  private static final int LAYOUT_ACTIVITYCONFIRMCODE2 = 12;

  private static final int LAYOUT_ACTIVITYCONFIRMSECONDFACTORCODE = 13;

  private static final int LAYOUT_ACTIVITYCONNECTIONDATA = 14;

  private static final int LAYOUT_ACTIVITYCONNECTIONREQUEST = 15;

  private static final int LAYOUT_ACTIVITYDEMONSTRATION = 16;

  private static final int LAYOUT_ACTIVITYENABLEOTPAUTHFACTOR = 17;

  private static final int LAYOUT_ACTIVITYENTERFLAT = 18;

  private static final int LAYOUT_ACTIVITYESIALOGIN = 19;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 20;

  private static final int LAYOUT_ACTIVITYINPUTPINCODE = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYMESSAGE = 24;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 25;

  private static final int LAYOUT_ACTIVITYPERSONALDATAFULL = 26;

  private static final int LAYOUT_ACTIVITYPHONE = 27;

  private static final int LAYOUT_ACTIVITYPHONEESIA = 28;

  private static final int LAYOUT_ACTIVITYPINCODE = 29;

  private static final int LAYOUT_ACTIVITYQRREGISTRATION = 30;

  private static final int LAYOUT_ACTIVITYQRSCANNER = 31;

  private static final int LAYOUT_ACTIVITYREGISTRATIONADDRESSES = 32;

  private static final int LAYOUT_ACTIVITYREGISTRATIONDISABLED = 33;

  private static final int LAYOUT_ACTIVITYREGISTRATIONINFO = 34;

  private static final int LAYOUT_ACTIVITYREGISTRATIONINFOESIA = 35;

  private static final int LAYOUT_ACTIVITYREQUESTCONNECTION = 36;

  private static final int LAYOUT_ACTIVITYSCANQR = 37;

  private static final int LAYOUT_ACTIVITYSERVICEINFONEW = 38;

  private static final int LAYOUT_ACTIVITYSETEMAIL = 39;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 40;

  private static final int LAYOUT_ACTIVITYTENANTINFO = 41;

  private static final int LAYOUT_ACTIVITYYOURADDRESS = 42;

  /**
   * The four widget constants continue the same numbering after the activity layouts. The numbers
   * only need to stay unique and positive, because the code tests them only for equality in the
   * switch and for being above 0.
   */
  private static final int LAYOUT_WIDGETBOTTOMACCOUNTS = 43;

  private static final int LAYOUT_WIDGETBOTTOMIFRAMEWEBVIEW = 44;

  private static final int LAYOUT_WIDGETBOTTOMMONTHSPICKER = 45;

  /**
   * 46 is both the highest local number and the entry count, which the capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys match.
   */
  private static final int LAYOUT_WIDGETSECONDFACTORCHOOSER = 46;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so the put order below has no effect on
   * lookups, and a capacity of 46 holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class initializes, so the table is complete before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_add_address_request_form, LAYOUT_ACTIVITYADDADDRESSREQUESTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_add_personal_account, LAYOUT_ACTIVITYADDPERSONALACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_address_enter, LAYOUT_ACTIVITYADDRESSENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_address_selecting, LAYOUT_ACTIVITYADDRESSSELECTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_ais_main, LAYOUT_ACTIVITYAISMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_auth_user_verification, LAYOUT_ACTIVITYAUTHUSERVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_check_ls, LAYOUT_ACTIVITYCHECKLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_city_address_chooser, LAYOUT_ACTIVITYCITYADDRESSCHOOSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_confirm_code, LAYOUT_ACTIVITYCONFIRMCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_confirm_code2, LAYOUT_ACTIVITYCONFIRMCODE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_confirm_second_factor_code, LAYOUT_ACTIVITYCONFIRMSECONDFACTORCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_connection_data, LAYOUT_ACTIVITYCONNECTIONDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_connection_request, LAYOUT_ACTIVITYCONNECTIONREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_demonstration, LAYOUT_ACTIVITYDEMONSTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_enable_otp_auth_factor, LAYOUT_ACTIVITYENABLEOTPAUTHFACTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_enter_flat, LAYOUT_ACTIVITYENTERFLAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_esia_login, LAYOUT_ACTIVITYESIALOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_input_pin_code, LAYOUT_ACTIVITYINPUTPINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_personal_data_full, LAYOUT_ACTIVITYPERSONALDATAFULL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_phone, LAYOUT_ACTIVITYPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_phone_esia, LAYOUT_ACTIVITYPHONEESIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_pin_code, LAYOUT_ACTIVITYPINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_qr_registration, LAYOUT_ACTIVITYQRREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_qr_scanner, LAYOUT_ACTIVITYQRSCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_registration_addresses, LAYOUT_ACTIVITYREGISTRATIONADDRESSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_registration_disabled, LAYOUT_ACTIVITYREGISTRATIONDISABLED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_registration_info, LAYOUT_ACTIVITYREGISTRATIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_registration_info_esia, LAYOUT_ACTIVITYREGISTRATIONINFOESIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_request_connection, LAYOUT_ACTIVITYREQUESTCONNECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_scan_qr, LAYOUT_ACTIVITYSCANQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_service_info_new, LAYOUT_ACTIVITYSERVICEINFONEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_set_email, LAYOUT_ACTIVITYSETEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_tenant_info, LAYOUT_ACTIVITYTENANTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.activity_your_address, LAYOUT_ACTIVITYYOURADDRESS);
        // Widget layouts are registered the same way as activity layouts; only their tag strings
        // and binding classes differ.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.widget_bottom_accounts, LAYOUT_WIDGETBOTTOMACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.widget_bottom_iframe_webview, LAYOUT_WIDGETBOTTOMIFRAMEWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.widget_bottom_months_picker, LAYOUT_WIDGETBOTTOMMONTHSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.velrefen.R.layout.widget_second_factor_chooser, LAYOUT_WIDGETSECONDFACTORCHOOSER);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The resource id is first
   * turned into a local number, and a result of 0 means the layout is not in this table, so the
   * method returns null without touching the view. For a known layout the view must carry a tag
   * that exactly equals that layout's string, or an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login yields 22, which selects the LAYOUT_ACTIVITYLOGIN case,
    // while a resource id not put above yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the number is checked before the tag is read, views of unknown layouts are never
    // required to have a tag here; they fall through to the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so callers get a RuntimeException here rather
      // than the per-layout IllegalArgumentException that a wrong but present tag produces.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls into the next. The
      // lookup only yields 1 to 46 and each has a case, so for a known layout the switch is left
      // only by return or throw.
      switch(localizedLayoutId) {
        // The tag is compared with equals on the literal, so a non-String tag, or text that
        // differs such as "layout/activity_account_info_1", does not match and reaches the throw
        // below. Each successful call creates a fresh binding object.
        case  LAYOUT_ACTIVITYACCOUNTINFO: {
          if ("layout/activity_account_info_0".equals(tag)) {
            return new ActivityAccountInfoBindingImpl(component, view);
          }
          // String concatenation puts the received tag's text into the message, so the actual
          // value is visible when diagnosing a mismatch.
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADDRESSREQUESTFORM: {
          if ("layout/activity_add_address_request_form_0".equals(tag)) {
            return new ActivityAddAddressRequestFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address_request_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPERSONALACCOUNT: {
          if ("layout/activity_add_personal_account_0".equals(tag)) {
            return new ActivityAddPersonalAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_personal_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSENTER: {
          if ("layout/activity_address_enter_0".equals(tag)) {
            return new ActivityAddressEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSSELECTING: {
          if ("layout/activity_address_selecting_0".equals(tag)) {
            return new ActivityAddressSelectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_selecting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAISMAIN: {
          if ("layout/activity_ais_main_0".equals(tag)) {
            return new ActivityAisMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ais_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHUSERVERIFICATION: {
          if ("layout/activity_auth_user_verification_0".equals(tag)) {
            return new ActivityAuthUserVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_user_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLS: {
          if ("layout/activity_check_ls_0".equals(tag)) {
            return new ActivityCheckLsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_ls is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYADDRESSCHOOSER: {
          if ("layout/activity_city_address_chooser_0".equals(tag)) {
            return new ActivityCityAddressChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_address_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMCODE: {
          if ("layout/activity_confirm_code_0".equals(tag)) {
            return new ActivityConfirmCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_code is invalid. Received: " + tag);
        }
        // activity_confirm_code and activity_confirm_code2 are separate layouts with their own
        // numbers, tags and binding classes. Their tags differ only by the "2", so both must be
        // spelled exactly.
        case  LAYOUT_ACTIVITYCONFIRMCODE2: {
          if ("layout/activity_confirm_code2_0".equals(tag)) {
            return new ActivityConfirmCode2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_code2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMSECONDFACTORCODE: {
          if ("layout/activity_confirm_second_factor_code_0".equals(tag)) {
            return new ActivityConfirmSecondFactorCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_second_factor_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTIONDATA: {
          if ("layout/activity_connection_data_0".equals(tag)) {
            return new ActivityConnectionDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connection_data is invalid. Received: " + tag);
        }
        // activity_connection_request (15) and activity_request_connection (36) are different
        // layouts whose names use the same words in reverse order. Each has its own tag and
        // binding class, so the two must not be swapped.
        case  LAYOUT_ACTIVITYCONNECTIONREQUEST: {
          if ("layout/activity_connection_request_0".equals(tag)) {
            return new ActivityConnectionRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connection_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMONSTRATION: {
          if ("layout/activity_demonstration_0".equals(tag)) {
            return new ActivityDemonstrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demonstration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENABLEOTPAUTHFACTOR: {
          if ("layout/activity_enable_otp_auth_factor_0".equals(tag)) {
            return new ActivityEnableOtpAuthFactorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enable_otp_auth_factor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERFLAT: {
          if ("layout/activity_enter_flat_0".equals(tag)) {
            return new ActivityEnterFlatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_flat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESIALOGIN: {
          if ("layout/activity_esia_login_0".equals(tag)) {
            return new ActivityEsiaLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esia_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTPINCODE: {
          if ("layout/activity_input_pin_code_0".equals(tag)) {
            return new ActivityInputPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if ("layout/activity_login_password_0".equals(tag)) {
            return new ActivityLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATAFULL: {
          if ("layout/activity_personal_data_full_0".equals(tag)) {
            return new ActivityPersonalDataFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONE: {
          if ("layout/activity_phone_0".equals(tag)) {
            return new ActivityPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + tag);
        }
        // activity_phone_esia is distinct from activity_phone. A view inflated from
        // activity_phone_esia but tagged "layout/activity_phone_0" reaches case 28, fails the
        // equals test and throws instead of binding with the wrong class.
        case  LAYOUT_ACTIVITYPHONEESIA: {
          if ("layout/activity_phone_esia_0".equals(tag)) {
            return new ActivityPhoneEsiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_esia is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINCODE: {
          if ("layout/activity_pin_code_0".equals(tag)) {
            return new ActivityPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRREGISTRATION: {
          if ("layout/activity_qr_registration_0".equals(tag)) {
            return new ActivityQrRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCANNER: {
          if ("layout/activity_qr_scanner_0".equals(tag)) {
            return new ActivityQrScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONADDRESSES: {
          if ("layout/activity_registration_addresses_0".equals(tag)) {
            return new ActivityRegistrationAddressesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_addresses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONDISABLED: {
          if ("layout/activity_registration_disabled_0".equals(tag)) {
            return new ActivityRegistrationDisabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_disabled is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONINFO: {
          if ("layout/activity_registration_info_0".equals(tag)) {
            return new ActivityRegistrationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_info is invalid. Received: " + tag);
        }
        // activity_registration_info_esia likewise has its own number, 35, separate from
        // activity_registration_info at 34.
        case  LAYOUT_ACTIVITYREGISTRATIONINFOESIA: {
          if ("layout/activity_registration_info_esia_0".equals(tag)) {
            return new ActivityRegistrationInfoEsiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_info_esia is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTCONNECTION: {
          if ("layout/activity_request_connection_0".equals(tag)) {
            return new ActivityRequestConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQR: {
          if ("layout/activity_scan_qr_0".equals(tag)) {
            return new ActivityScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEINFONEW: {
          if ("layout/activity_service_info_new_0".equals(tag)) {
            return new ActivityServiceInfoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_info_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETEMAIL: {
          if ("layout/activity_set_email_0".equals(tag)) {
            return new ActivitySetEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTENANTINFO: {
          if ("layout/activity_tenant_info_0".equals(tag)) {
            return new ActivityTenantInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tenant_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOURADDRESS: {
          if ("layout/activity_your_address_0".equals(tag)) {
            return new ActivityYourAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_address is invalid. Received: " + tag);
        }
        // The widget cases follow the same check-then-construct pattern as the activity cases
        // above.
        case  LAYOUT_WIDGETBOTTOMACCOUNTS: {
          if ("layout/widget_bottom_accounts_0".equals(tag)) {
            return new WidgetBottomAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bottom_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBOTTOMIFRAMEWEBVIEW: {
          if ("layout/widget_bottom_iframe_webview_0".equals(tag)) {
            return new WidgetBottomIframeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bottom_iframe_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBOTTOMMONTHSPICKER: {
          if ("layout/widget_bottom_months_picker_0".equals(tag)) {
            return new WidgetBottomMonthsPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bottom_months_picker is invalid. Received: " + tag);
        }
        // A layout added to the lookup with no case here would leave the switch without returning
        // and reach the null below, even though its number is positive.
        case  LAYOUT_WIDGETSECONDFACTORCHOOSER: {
          if ("layout/widget_second_factor_chooser_0".equals(tag)) {
            return new WidgetSecondFactorChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_second_factor_chooser is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // number returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. A null or empty array gives null. For a
   * known layout only views[0] is examined, and a missing tag on it throws. No binding is
   * constructed on any path, so whenever the method does not throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same positivity test as the single-view method, so layouts not in the lookup skip the tag
    // check entirely.
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; tags on the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned alike for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id, using the map in InnerLayoutIdLookup.
   * A null tag or a string not in the map yields 0. Example: "layout/activity_set_email_0" gives
   * R.layout.activity_set_email, while "layout/activity_set_email" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag out of the map lookup and gives the same 0 that an unknown
    // tag would.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup runs its static initializer, so the map is built on
    // the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing, because unboxing a missing value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only id 0 is registered,
   * mapping to "_all". SparseArray.get returns null for any other id, and that null is passed
   * straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for the caller to use alongside this one; here that is the base adapters
   * mapper of the androidx data binding library. Each call builds a new list, sized 1 for its
   * single entry, and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the added class has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: sKeys is built only when convertBrIdToString first touches it, and the JVM's
   * class initialization guarantees the fill runs once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so "_all" is the only value convertBrIdToString can return
      // besides null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId; like InnerBrLookup it is filled
   * once, on first use. Each key must equal, character for character, the tag tested in the
   * matching getDataBinder case, or getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 46 rounds up to a 64-slot table whose resize threshold at the default 0.75
     * load factor is 48, so all 46 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Keys are "layout/" plus the layout name plus "_0", the same format getDataBinder compares
      // against. Values are R.layout ids, not the local numbers 1 to 46 that the switch uses.
      sKeys.put("layout/activity_account_info_0", ru.velrefen.R.layout.activity_account_info);
      sKeys.put("layout/activity_add_address_request_form_0", ru.velrefen.R.layout.activity_add_address_request_form);
      sKeys.put("layout/activity_add_personal_account_0", ru.velrefen.R.layout.activity_add_personal_account);
      sKeys.put("layout/activity_address_enter_0", ru.velrefen.R.layout.activity_address_enter);
      sKeys.put("layout/activity_address_selecting_0", ru.velrefen.R.layout.activity_address_selecting);
      sKeys.put("layout/activity_agreement_0", ru.velrefen.R.layout.activity_agreement);
      sKeys.put("layout/activity_ais_main_0", ru.velrefen.R.layout.activity_ais_main);
      sKeys.put("layout/activity_auth_user_verification_0", ru.velrefen.R.layout.activity_auth_user_verification);
      sKeys.put("layout/activity_check_ls_0", ru.velrefen.R.layout.activity_check_ls);
      sKeys.put("layout/activity_city_address_chooser_0", ru.velrefen.R.layout.activity_city_address_chooser);
      sKeys.put("layout/activity_confirm_code_0", ru.velrefen.R.layout.activity_confirm_code);
      sKeys.put("layout/activity_confirm_code2_0", ru.velrefen.R.layout.activity_confirm_code2);
      sKeys.put("layout/activity_confirm_second_factor_code_0", ru.velrefen.R.layout.activity_confirm_second_factor_code);
      sKeys.put("layout/activity_connection_data_0", ru.velrefen.R.layout.activity_connection_data);
      sKeys.put("layout/activity_connection_request_0", ru.velrefen.R.layout.activity_connection_request);
      sKeys.put("layout/activity_demonstration_0", ru.velrefen.R.layout.activity_demonstration);
      sKeys.put("layout/activity_enable_otp_auth_factor_0", ru.velrefen.R.layout.activity_enable_otp_auth_factor);
      sKeys.put("layout/activity_enter_flat_0", ru.velrefen.R.layout.activity_enter_flat);
      sKeys.put("layout/activity_esia_login_0", ru.velrefen.R.layout.activity_esia_login);
      sKeys.put("layout/activity_forgot_password_0", ru.velrefen.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_input_pin_code_0", ru.velrefen.R.layout.activity_input_pin_code);
      sKeys.put("layout/activity_login_0", ru.velrefen.R.layout.activity_login);
      sKeys.put("layout/activity_login_password_0", ru.velrefen.R.layout.activity_login_password);
      sKeys.put("layout/activity_message_0", ru.velrefen.R.layout.activity_message);
      sKeys.put("layout/activity_personal_data_0", ru.velrefen.R.layout.activity_personal_data);
      sKeys.put("layout/activity_personal_data_full_0", ru.velrefen.R.layout.activity_personal_data_full);
      sKeys.put("layout/activity_phone_0", ru.velrefen.R.layout.activity_phone);
      sKeys.put("layout/activity_phone_esia_0", ru.velrefen.R.layout.activity_phone_esia);
      sKeys.put("layout/activity_pin_code_0", ru.velrefen.R.layout.activity_pin_code);
      sKeys.put("layout/activity_qr_registration_0", ru.velrefen.R.layout.activity_qr_registration);
      sKeys.put("layout/activity_qr_scanner_0", ru.velrefen.R.layout.activity_qr_scanner);
      sKeys.put("layout/activity_registration_addresses_0", ru.velrefen.R.layout.activity_registration_addresses);
      sKeys.put("layout/activity_registration_disabled_0", ru.velrefen.R.layout.activity_registration_disabled);
      sKeys.put("layout/activity_registration_info_0", ru.velrefen.R.layout.activity_registration_info);
      sKeys.put("layout/activity_registration_info_esia_0", ru.velrefen.R.layout.activity_registration_info_esia);
      sKeys.put("layout/activity_request_connection_0", ru.velrefen.R.layout.activity_request_connection);
      sKeys.put("layout/activity_scan_qr_0", ru.velrefen.R.layout.activity_scan_qr);
      sKeys.put("layout/activity_service_info_new_0", ru.velrefen.R.layout.activity_service_info_new);
      sKeys.put("layout/activity_set_email_0", ru.velrefen.R.layout.activity_set_email);
      sKeys.put("layout/activity_set_password_0", ru.velrefen.R.layout.activity_set_password);
      sKeys.put("layout/activity_tenant_info_0", ru.velrefen.R.layout.activity_tenant_info);
      sKeys.put("layout/activity_your_address_0", ru.velrefen.R.layout.activity_your_address);
      // Widget entries use the same key format as the activity entries above.
      sKeys.put("layout/widget_bottom_accounts_0", ru.velrefen.R.layout.widget_bottom_accounts);
      sKeys.put("layout/widget_bottom_iframe_webview_0", ru.velrefen.R.layout.widget_bottom_iframe_webview);
      sKeys.put("layout/widget_bottom_months_picker_0", ru.velrefen.R.layout.widget_bottom_months_picker);
      // All keys are distinct, so no put overwrites an earlier one and the map ends with exactly
      // 46 entries.
      sKeys.put("layout/widget_second_factor_chooser_0", ru.velrefen.R.layout.widget_second_factor_chooser);
    }
  }
}

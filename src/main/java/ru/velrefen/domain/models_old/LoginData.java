/*
 * Holds the phone number and confirmation code for a login. Verification data is added only when
 * the registration data's getAisAccount is non-null, and the phone-only constructor leaves it
 * null.
 */
package ru.velrefen.domain.models_old;

import ru.velrefen.data.model.registration.RegistrationData;

public class LoginData {

    private String phone;
    private String code;
    private VerificationData verificationForm;

    public LoginData(RegistrationData registrationData, String code) {
        this.phone = registrationData.getPhone();
        this.code = code;
        if (registrationData.getAisAccount() != null) {
            this.verificationForm = new VerificationData(registrationData);
        }
    }

    public LoginData(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}

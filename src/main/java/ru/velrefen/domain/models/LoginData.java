/*
 * Collects the phone and confirmation code for a login. The constructor that takes registration
 * data also adds a verification form, but only when that data has a non-null aisAccount.
 */
package ru.velrefen.domain.models;

import ru.velrefen.data.model.registration.RegistrationData;

public class LoginData {

    private String phone;
    private String code;
    private VerificationData verificationForm;

    public LoginData(RegistrationData registrationData, String code) {
        this.phone = registrationData.getPhone();
        this.code = code;
        if (registrationData.getAisAccount() != null)
            verificationForm = new VerificationData(registrationData);
    }

    public LoginData(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}

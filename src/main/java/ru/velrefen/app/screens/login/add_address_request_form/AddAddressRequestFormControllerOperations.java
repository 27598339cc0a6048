package ru.velrefen.app.screens.login.add_address_request_form;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * User actions of the address request form: the fields as typed and sending the request.
 */
interface AddAddressRequestFormControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setMiddleName(String middleName);

    void setPhoneNumber(String phoneNumber);

    void setEmail(String email);

    /**
     * Sends the values last passed to the setters above.
     */
    void sendRequest();

    /**
     * Read by the view; not one of the form fields.
     */
    boolean isMoe();
}

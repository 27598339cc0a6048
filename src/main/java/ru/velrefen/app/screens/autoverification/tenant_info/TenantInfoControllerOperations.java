/*
 * Declares the calls the view makes into the controller: a setter for each form value, the
 * build-flag query, and the Next and agreement clicks.
 */
package ru.velrefen.app.screens.autoverification.tenant_info;

import java.util.Date;

import ru.velrefen.app.screens._base.controller.MVC;

interface TenantInfoControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void setFirstName(String firstName);
    void setLastName(String lastName);
    void setMiddleName(String middleName);
    void setBirthDate(Date date);
    void setEmail(String email);
    boolean isMoe();
    void nextClicked();
    void licenseClicked();
}

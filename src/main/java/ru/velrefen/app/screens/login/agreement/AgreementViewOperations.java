/*
 * View contract for the agreement screen; the controller calls setContent with the finished
 * agreement text.
 */
package ru.velrefen.app.screens.login.agreement;

import ru.velrefen.app.screens._base.controller.MVC;

interface AgreementViewOperations extends MVC.ViewOperations {

    void setContent(String content);

}

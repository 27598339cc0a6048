/*
 * Callbacks the agreement controller uses: show the formatted agreement text, and close the screen
 * with acceptance.
 */
package ru.velrefen.app.screens.bills.finance_summary.email_agreement;

import ru.velrefen.app.screens._base.controller.MVC;

interface EmailAgreementViewOperations extends MVC.ViewOperations {

    void setContent(String content);

    void closeAgreement();
}

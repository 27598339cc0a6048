/*
 * Calls the controller makes on the new-visitor screen: enable or disable continue, show the
 * visitor row being edited, and list cached visitors below it.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.CachedVisitor;
import ru.velrefen.domain.models.Visitor;

interface NewKppUserViewOperations extends MVC.ViewOperations {
    void updateContinueButton(boolean active);

    void showNewVisitorInfo(Visitor visitor);

    void showCachedVisitors(List<CachedVisitor> cachedVisitors);
}

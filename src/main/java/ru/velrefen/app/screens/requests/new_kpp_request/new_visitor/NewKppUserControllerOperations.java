/*
 * Declares controller operations for entering a visitor: callbacks for name and email edits, plus
 * reading and replacing the held Visitor, typed to a view contract V.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Visitor;

/**
 * Controller contract for the visitor entry screen.
 */
public interface NewKppUserControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void onVisitorNameChanged(String name);

    void onVisitorEmailChanged(String email);

    Visitor getVisitor();

    void setVisitor(Visitor visitor);
}

/*
 * Holds the visitor being entered and decides whether the continue button is enabled. Name and
 * email edits update the Visitor and recompute the button. setVisitor replaces the whole object
 * and, like onTakeView, pushes it to the view. While no view is attached, calls only change the
 * stored visitor.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import android.text.TextUtils;
import android.util.Patterns;

import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.Visitor;

public class NewKppUserController<V extends NewKppUserViewOperations> extends BaseController<V> implements NewKppUserControllerOperations<V> {
    /**
     * Starts as an empty Visitor, so getVisitor has an object to return before any edit.
     */
    private Visitor newVisitor = new Visitor();

    public NewKppUserController(LoginModelOperations loginModel) {
        super(loginModel);
    }

    @Override
    public void onTakeView(V view, boolean restore) {
        super.onTakeView(view, restore);
        showVisitor();
    }

    @Override
    public void onVisitorNameChanged(String name) {
        newVisitor.setName(name);
        updateContinueButton();
    }

    @Override
    public void onVisitorEmailChanged(String email) {
        newVisitor.setEmail(email);
        updateContinueButton();
    }

    /**
     * Continue is enabled when the name is non-empty and the email is empty or matches
     * EMAIL_ADDRESS. For example, name "Ann" with email "" gives true, and "Ann" with "ann@" gives
     * false.
     */
    private void updateContinueButton() {
        boolean anyField = !TextUtils.isEmpty(newVisitor.getName());
        boolean emailValid = TextUtils.isEmpty(newVisitor.getEmail()) || Patterns.EMAIL_ADDRESS.matcher(newVisitor.getEmail()).matches();
        if (isViewAttached()) getView().updateContinueButton(anyField && emailValid);
    }

    @Override
    public Visitor getVisitor() {
        return newVisitor;
    }

    @Override
    public void setVisitor(Visitor visitor) {
        this.newVisitor = visitor;
        showVisitor();
    }

    private void showVisitor() {
        if (isViewAttached()) {
            // Here the button state depends only on the name; the email rule applies from the next
            // edit on.
            getView().updateContinueButton(!TextUtils.isEmpty(newVisitor.getName()));
            getView().showNewVisitorInfo(newVisitor);
        }
    }
}

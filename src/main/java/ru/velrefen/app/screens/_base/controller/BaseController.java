package ru.velrefen.app.screens._base.controller;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.utils.NetworkErrorsHandler;
import ru.velrefen.core.data.errors.ErrorModelNew;

/**
 * Base of the MVC controllers: holds the view between onTakeView and onLossView and shows model
 * errors on it.
 */
public class BaseController<V extends MVC.ViewOperations> implements MVC.ControllerOperations<V> {

    /**
     * Null when the controller is built with the older model.
     */
    protected LoginModelOperations loginModel;

    private V view;
    private boolean restoring;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Gives the text to show for an error instead of the error's own message.
     */
    public interface ErrorMessageProvider {
        String getMessage(ErrorModelNew error);
    }

    public BaseController(LoginModelOperations loginModel) {
        this.loginModel = loginModel;
    }

    /**
     * Controllers of the older screens pass the older model; they keep their own reference to it.
     */
    public BaseController(ru.velrefen.domain.interactor.LoginModelOperations loginModel) {
    }

    @Override
    public void onTakeView(V view, boolean isRestoring) {
        // isRestoring is kept so the controller can tell a restore from a fresh open.
        this.view = view;
        this.restoring = isRestoring;
    }

    @Override
    public void onLossView() {
        view = null;
        // Subscriptions added through addToDisposable are disposed here. The container stays
        // usable for the next view.
        disposables.clear();
    }

    /**
     * The subscription is disposed when the view is lost.
     */
    protected void addToDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Nullable
    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public boolean isRestoring() {
        return restoring;
    }

    public void showLoading() {
        // Does nothing without a view, so results that arrive after onLossView are dropped.
        if (isViewAttached()) view.showLoadingDialog();
    }

    public void hideLoading() {
        if (isViewAttached()) view.hideLoadingDialog();
    }

    public void handleError(ErrorModelNew error) {
        handleError(error, false, null);
    }

    public void handleError(Throwable error) {
        handleError(error, false, null);
    }

    /**
     * Errors of the older models carry the same fields; their field list is not shown, so it is left out.
     */
    public void handleError(ru.velrefen.data.ErrorModelNew error) {
        handleError(error, false, null);
    }

    public void handleError(ru.velrefen.data.ErrorModelNew error, boolean dismissError, @Nullable ErrorMessageProvider messageProvider) {
        // A null error stays null and is then ignored by the overload below.
        handleError(error == null ? null : new ErrorModelNew(error.getTraceId(), error.getErrorCode(), error.getTitle(),
                error.getMessage(), error.getTechMessage(), null, error.getData()), dismissError, messageProvider);
    }

    /**
     * The loading dialog is always hidden; the error is shown unless dismissError is set, with the
     * provider's text when one is given.
     */
    public void handleError(Throwable error, boolean dismissError, @Nullable ErrorMessageProvider messageProvider) {
        // Without a view, nothing is shown and the loading dialog is left as it is.
        if (!isViewAttached()) return;
        view.hideLoadingDialog();
        if (dismissError || error == null) return;
        // Errors that are not an ErrorModelNew are mapped by NetworkErrorsHandler.
        ErrorModelNew model = error instanceof ErrorModelNew ? (ErrorModelNew) error : new NetworkErrorsHandler().handleError(error);
        // A missing title is shown as an empty one.
        String title = model.getTitle() != null ? model.getTitle() : "";
        // When a provider is given, its text replaces the model's message, even if that text is
        // null.
        String message = messageProvider != null ? messageProvider.getMessage(model) : model.getErrorMessage();
        // With an error code, the dialog that carries the code is used. Otherwise a null message
        // becomes empty.
        if (model.getErrorCode() != null) {
            view.showIconMessage(title, message, model.getErrorCode());
        } else {
            view.showIconMessage(title, message != null ? message : "");
        }
    }
}

package ru.velrefen.app.screens._base.controller;

import ru.velrefen.core.data.errors.ErrorModelNew;

/**
 * Contracts of the MVC screens: a model reports back through listeners, a controller takes and
 * loses its view, and the view shows messages and loading dialogs for the controller.
 */
public interface MVC {

    /**
     * Listeners of the older models, which report success only.
     */
    interface ModelOperations {
        interface OnSuccessListener {
            void onSuccess();
        }
    }

    interface ModelOperationsNew {
        interface OnSuccessListener {
            void onSuccess();
        }

        /**
         * The error may be null when a call fails without a parsed error body.
         */
        interface OnErrorListener {
            void onError(ErrorModelNew error);
        }
    }

    interface ViewOperations {
        /**
         * In AppActivity, the overloads without a messageId use 1201.
         */
        void showMessage(String text);

        void showMessage(String text, int messageId);

        void showIconMessage(String message);

        void showIconMessage(String title, String message);

        void showIconMessage(String title, String msg, int messageId);

        void showIconMessage(String title, String msg, String errorCode);

        void showYesNoDialog(String text, String yesButton, String noButton, int messageId);

        /**
         * AppActivity shows a WaitingDialog here. The overloads that take a message show a
         * ProgressDialog, and hideLoadingDialog closes both.
         */
        void showLoadingDialog();

        void showLoadingDialog(String message);

        void showLoadingDialogNoRemove(String message);

        void hideLoadingDialog();

        void hideKeyboard();
    }

    /**
     * isRestoring is true when the view is rebuilt from saved state rather than opened fresh.
     */
    interface ControllerOperations<V extends ViewOperations> {
        void onTakeView(V view, boolean isRestoring);

        void onLossView();
    }
}

/*
 * Exposes on/off switches for the app as booleans read from Android resources through the
 * application context held by App. Each method reads its resource when called, so nothing is
 * cached and the result follows whichever resource values are packaged. The class is
 * package-private, and LocalRepository forwards to it.
 */
package ru.velrefen.data;

import ru.velrefen.App;
import ru.velrefen.R;

class BuildConfigHelper {

    /**
     * Needs App's context to be set before any of these methods is called, since each one
     * dereferences it to reach the resources.
     */
    static boolean isShowPlanDateDoneRequest() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.SHOW_PLAN_DATE_DONE_REQUEST);
    }

    static boolean isShowServiceSmallCategory() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.IS_SHOW_SERVICE_SMALL_CATEGORY);
    }

    static boolean isShowPriceService() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.IS_SHOW_PRICE_SERVICE);
    }

    static boolean isShowAddressInRequest() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.SHOW_ADDRESS_IN_REQUEST);
    }

    static boolean isShowMessageNotDebt() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.IS_SHOW_MESSAGE_NOT_DEBT);
    }

    static boolean isShowPhotoInRequest() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.SHOW_PHOTO_IN_REQUEST);
    }

    static boolean isShowCommentInRequest() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.SHOW_COMMENT_IN_REQUEST);
    }

    static boolean isShowSubjectInRequest() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.SHOW_SUBJECT_IN_REQUEST);
    }

    static boolean isHcsRepairPaymentsAvailable() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.HCS_REPAIR_PAYMENTS_AVAILABLE);
    }

    static boolean isRequestKppAddTransportEnabled() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.REQUEST_KPP_ADD_TRANSPORT_ENABLED);
    }

    /**
     * Unlike the other switches this one is stored as an integer: it is true only when the
     * configured splash value equals the integer resource used for the visible state, so any other
     * value gives false.
     */
    static boolean isPoweredByVisible() {
        return App.Companion.getContext().getResources().getInteger(R.integer.SPLASH_POWERED_BY_VISIBILITY)
                == App.Companion.getContext().getResources().getInteger(R.integer.view_visible);
    }

    static boolean isShowRateAppButton() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.SHOW_RATE_APP_BUTTON);
    }

    static boolean isEditProfileAvailable() {
        return App.Companion.getContext().getResources().getBoolean(R.bool.IS_EDIT_PROFILE_AVAILABLE);
    }
}

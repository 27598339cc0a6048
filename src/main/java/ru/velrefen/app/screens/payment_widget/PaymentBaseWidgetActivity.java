/*
 * Shows a payment widget in a WebView and ends the activity with a result code once the page
 * navigates to a success or failure marker URL. The widget comes in either as inline HTML
 * (showWidget) or as a URL (showWidgetFromUrl), both loaded into the same view. Every navigation
 * passes through PaymoWidgetWebViewClient: known result URLs finish the activity, and payment-app
 * and store links are handed to other apps as intents. The controller is built by the subclass,
 * outlives activity recreation through StateSaver under TAG, and is told about success, failure or
 * cancellation before the result is set.
 */
package ru.velrefen.app.screens.payment_widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppActivity;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens._base.ui.dialog.MessageIconDialog;

/**
 * Subclasses supply the controller through getController and set it up in initController, while
 * this class owns the WebView, the navigation checks and the activity result.
 */
public abstract class PaymentBaseWidgetActivity extends AppActivity implements PaymentBaseWidgetViewOperations, MessageIconDialog.DialogButtonClickListener {
    public static final String TAG = PaymentBaseWidgetActivity.class.getName();
    private static final String TDS = "https://3ds";
    private static final String SUCCESS = "http://success.velrefen.ru";
    private static final String FAIL = "http://fail.velrefen.ru";

    /**
     * The three RBS markers are matched with contains, so they may appear anywhere in the URL, not
     * only as a prefix.
     */
    private static final String SUCCESS_RBS = "payment-success";
    /**
     * Unlike the other markers, this one does not finish the activity; it records success and sets
     * the result so that a later back press keeps RESULT_PAYMENT_SUCCEEDED.
     */
    private static final String SUCCESS_RBS_CLUBBONUS = "Payment_Success=Yes";
    private static final String FAIL_RBS = "payment-fail";
    private static final String SBERPAY = "sberpay://";
    private static final String MIRPAY = "mirpay://";
    private static final String APP_GALLERY = "hiapplink://";
    private static final String GOOGLE_PLAY = "https://play.google";
    private static final String INTENT = "intent://";
    private static final String BANK = "bank";
    public static final String EXTRA_PAYMENT_INFO = "PaymoWidgetActivity.EXTRA_PAYMENT_INFO";
    public static final String EXTRA_SPLIT_BILLS_INFO = "PaymoWidgetActivity.EXTRA_SPLIT_BILLS_INFO";

    private WebView description;

    private StateSaver<PaymentBaseWidgetControllerOperations<PaymentBaseWidgetViewOperations>> stateSaver;
    protected PaymentBaseWidgetControllerOperations<PaymentBaseWidgetViewOperations> controller;

    public static final int RESULT_PAYMENT_SUCCEEDED = 1213;
    public static final int RESULT_PAYMENT_FAILED = 1214;
    public static final int RESULT_PAYMENT_CANCELED = 1215;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        description = findViewById(R.id.advert_description);
        // The client is installed before anything is loaded, so even the first navigation is
        // checked.
        description.setWebViewClient(new PaymoWidgetWebViewClient());
        description.getSettings().setJavaScriptEnabled(true);
        description.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        description.getSettings().setDomStorageEnabled(true);
        description.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        stateSaver = new StateSaver<>(getSupportFragmentManager());
        // The field is tried first, then a controller saved by onDestroy of a previous instance,
        // and only then a new one from getController.
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) {
                controller = getController();
            }
        }
        // initController runs once the controller exists and before payment info and onTakeView
        // reach it.
        initController();
        controller.setPaymentInfo(getIntent().getParcelableExtra(EXTRA_PAYMENT_INFO));
        // The second argument tells the controller whether the activity is being recreated from
        // saved state.
        controller.onTakeView(this, savedInstanceState != null);
    }

    public abstract PaymentBaseWidgetControllerOperations<PaymentBaseWidgetViewOperations> getController();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saved under TAG so the next onCreate finds the same controller.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paymo_widget;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.bkg_main_header;
    }

    @Override
    public void showWidget(String widget) {
        // With a null base URL the inline HTML is loaded without an origin of its own.
        description.loadDataWithBaseURL(null, widget, "text/html", "UTF-8", null);
    }

    @Override
    public void showWidgetFromUrl(String url) {
        description.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The controller is told first; the result becomes cancelled only when no success was
        // recorded, so after the club-bonus marker a back press still reports success.
        controller.onPaymentCancelled();
        if(!controller.getIsPaymentSuccess()) {
            setResult(RESULT_PAYMENT_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    public void onButtonClicked(int code) {
        // Dialog code 1009 is handled the same way as a back press.
        if (code == 1009) {
            onBackPressed();
        }
    }

    public abstract void initController();

    private void showSuccess() {
        // The client is removed so later navigations during finish do not trigger success or
        // failure again.
        description.setWebViewClient(null);
        controller.onPaymentSucceeded();
        setResult(RESULT_PAYMENT_SUCCEEDED);
        finish();
    }

    private void showFail() {
        description.setWebViewClient(null);
        controller.onPaymentFailed();
        setResult(RESULT_PAYMENT_FAILED);
        finish();
    }

    private class PaymoWidgetWebViewClient extends WebViewClient {

        private Intent parseBrowsableIntent(String uri) throws URISyntaxException {
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Adding BROWSABLE and clearing component and selector means the intent can only reach
            // activities that match its action and data and accept browsable intents, never a
            // class named in the URI.
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String requestUrl = request.getUrl().toString();

            // For example, a URL with the path payment-success meets this check; because success
            // is tested first, a URL containing both markers counts as success.
            if (requestUrl.startsWith(SUCCESS) || requestUrl.contains(SUCCESS_RBS)) {
                showSuccess();
                return true;
            }
            if (requestUrl.startsWith(FAIL) || requestUrl.contains(FAIL_RBS)) {
                showFail();
                return true;
            }
            if (requestUrl.contains(SUCCESS_RBS_CLUBBONUS)) {
                controller.setIsPaymentSuccess(true);
                setResult(RESULT_PAYMENT_SUCCEEDED);
            }
            view.getSettings().setDomStorageEnabled(true);
            // The platform default of this overload calls the String overload with the same URL,
            // so the 3-D Secure and external-app handling below also applies here.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
            // URLs with this prefix are loaded straight into the same view.
            if (requestUrl.startsWith(TDS)) {
                view.loadUrl(requestUrl);
                return false;
            }
            if (requestUrl.startsWith(SUCCESS) || requestUrl.contains(SUCCESS_RBS)) {
                showSuccess();
                return true;
            }
            if (requestUrl.startsWith(FAIL) || requestUrl.contains(FAIL_RBS)) {
                showFail();
                return true;
            }
            if (requestUrl.contains(SUCCESS_RBS_CLUBBONUS)) {
                controller.setIsPaymentSuccess(true);
                setResult(RESULT_PAYMENT_SUCCEEDED);
            }
            view.getSettings().setDomStorageEnabled(true);
            try {
                // Payment app and store links are handed over to external apps
                if (requestUrl.startsWith(INTENT)
                        || requestUrl.startsWith(MIRPAY)
                        || requestUrl.startsWith(SBERPAY)
                        || requestUrl.startsWith(APP_GALLERY)
                        || requestUrl.startsWith(GOOGLE_PLAY)) {
                    // When the intent starts, loading stops so the WebView does not try to open
                    // the non-web scheme itself, and true marks the URL as handled.
                    try {
                        Context context = view.getContext();
                        Intent intent = parseBrowsableIntent(requestUrl);

                        if (intent != null){
                            view.stopLoading();

                            context.startActivity(intent);
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        // A malformed URI is only logged; control falls through to the BANK check
                        // and then returns false.
                        e.printStackTrace();
                    }
                }

                // Any URL whose text starts with these four letters is handed to an external app
                // in the same way.
                if (requestUrl.startsWith(BANK)) {
                    try {
                        Context context = view.getContext();
                        Intent intent = parseBrowsableIntent(requestUrl);

                        if (intent != null){
                            view.stopLoading();

                            context.startActivity(intent);
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (ActivityNotFoundException e){
                // Reached when no installed app can handle the intent; the method then returns
                // false and leaves the URL to the WebView.
                e.printStackTrace();
            }
            // False lets the WebView load the URL itself.
            return false;
        }
    }
}

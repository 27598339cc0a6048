/*
 * Routes WebView navigation and certificate errors to user-facing handling. Both
 * shouldOverrideUrlLoading overloads pass the URL to processUri, which matches it against the
 * Protocols prefixes and, on a match, hands it to another activity through an Intent. Certificate
 * errors pause the load behind a dialog whose buttons resume or cancel it. Dialogs and activity
 * starts both use the context from App.Companion.
 */
package ru.velrefen.helpers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.velrefen.App;
import ru.velrefen.R;

public class CustomWebViewClient extends WebViewClient {
    public CustomWebViewClient() {
    }

    /**
     * The handler stays pending until the user picks a button, so the page load waits on this
     * dialog.
     */
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        final Context context = App.Companion.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String message;
        // Any primary error outside the four handled codes falls back to the title text as the
        // message body.
        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                message = context.getString(R.string.ssl_dialog_not_valid);
                break;

            case SslError.SSL_EXPIRED:
                message = context.getString(R.string.ssl_dialog_expired);
                break;

            case SslError.SSL_IDMISMATCH:
                message = context.getString(R.string.ssl_dialog_hostname_mismatch);
                break;

            case SslError.SSL_UNTRUSTED:
                message = context.getString(R.string.ssl_dialog_not_trusted);
                break;
            default:
                message = context.getString(R.string.ssl_dialog_title);
                break;
        }
        // The question is concatenated directly onto the reason, with no separator added here.
        message += context.getString(R.string.ssl_dialog_continue_question);

        builder.setTitle(context.getString(R.string.ssl_dialog_title));
        builder.setMessage(message);

        builder.setPositiveButton(context.getString(R.string.ssl_dialog_continue), (dialog, which) -> handler.proceed());
        builder.setNegativeButton(context.getString(R.string.ssl_dialog_cancel), (dialog, which) -> handler.cancel());

        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A true result from processUri stops the WebView from loading the URL itself, and the
        // super call runs only when no prefix matched.
        return processUri(request.getUrl()) || super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return processUri(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Returns true after any prefix match, even when no activity accepts the Intent, so the
     * WebView never loads a matched URL.
     */
    protected boolean processUri(Uri uri) {
        Protocols protocol = getProtocol(uri);
        if (protocol != null) {
            Intent iWeb = new Intent(protocol.getAction(), uri);
            // NEW_TASK is set because the activity is started from the context returned by
            // App.Companion rather than from the WebView's own activity.
            iWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                App.Companion.getContext().startActivity(iWeb);
            } catch (ActivityNotFoundException ignored) {
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first enum constant whose prefix matches, or null for a null URI.
     */
    private Protocols getProtocol(Uri uri) {
        if (uri != null) {
            for (Protocols protocol : Protocols.values()) {
                if (protocol.hasProtocol(uri)) {
                    return protocol;
                }
            }
        }
        return null;
    }

    private enum Protocols {
        HTTP("http:", Intent.ACTION_VIEW),
        HTTPS("https:", Intent.ACTION_VIEW),
        MAIL("mailto:", Intent.ACTION_SENDTO),
        TEL("tel:", Intent.ACTION_DIAL);

        private final String action;
        private final String protocol;

        Protocols(String protocol, String action) {
            this.action = action;
            this.protocol = protocol;
        }

        public boolean hasProtocol(Uri uri) {
            String uriString = uri.toString();
            if (!TextUtils.isEmpty(uriString)) {
                return uriString.startsWith(protocol);
            }
            return false;
        }

        public String getAction() {
            return action;
        }
    }

}

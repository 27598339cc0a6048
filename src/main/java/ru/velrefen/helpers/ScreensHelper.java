/*
 * Static navigation helpers with no state. One opens a web address in an external app, one
 * forwards a service id and name to MainActivity, and one packs a service, its configuration item
 * and a source label into an Intent for ServiceInfoActivityNew.
 */
package ru.velrefen.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Service;
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoActivityNew;

public class ScreensHelper {

    public static final String TAG = "ScreensHelper";

    public static void openUrlInBrowser(Context context, String url) {
        if (context == null) return;
        if (TextUtils.isEmpty(url)) return;
        final String trimmed = url.trim();
        final String finalUrl = trimmed.startsWith("http://") || trimmed.startsWith("https://") ?
                trimmed :
                "http://" + trimmed;

        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(finalUrl));
            // NEW_TASK lets this start from a context that is not an Activity.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException activityNotFound) {
            // no app can open the url
        }
    }

    /**
     * Does nothing when serviceId is null or empty or when activity is null; serviceName is passed
     * on as given.
     */
    public static void openSystemServiceInfoScreen(String serviceId, MainActivity activity, String serviceName) {
        if (!TextUtils.isEmpty(serviceId) && activity != null) {
            activity.openSystemServiceInfoScreen(serviceId, serviceName);
        }
    }

    /**
     * service must be non-null because its id is read here; the caller starts the returned Intent
     * itself.
     */
    public static Intent getServiceInfoIntent(Context context, Service service, ConfigurationItem configurationItem, String source) {
        Intent intent = new Intent(context, ServiceInfoActivityNew.class);
        intent.putExtra("source", source);
        intent.putExtra("serviceId", service.getId());
        intent.putExtra("cachedConfigurationItem", configurationItem);
        intent.putExtra("ServiceInfoActivity.SERVICE", service);
        return intent;
    }
}

/*
 * Variant of the new-request screen that uses a layout with a toolbar and a back button. It paints
 * the content area with the plain main background and titles the toolbar with the shown request's
 * service name.
 */
package ru.velrefen.app.screens.requests.new_request;

import android.os.Bundle;
import android.view.View;

import ru.velrefen.R;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Request;

public class NewRequestToolbarActivity extends NewRequestActivity {

    private View newRequestContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before initViews, because findViewById finds new_request_content only once the
        // screen's layout is in place.
        super.onCreate(savedInstanceState);
        initViews();
        removeRoundCornersFromContent();
    }

    private void initViews() {
        newRequestContent = findViewById(R.id.new_request_content);
    }

    private void removeRoundCornersFromContent() {
        newRequestContent.setBackgroundColor(getResources().getColor(R.color.bkg_main_basic));
    }

    @Override
    public void showRequestInfo(Request request, ConfigurationItem configurationItem) {
        super.showRequestInfo(request, configurationItem);
        // A null request leaves the toolbar title as it was.
        if (request != null) {
            setToolbarTitle(request.getServiceName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_new_request_with_toolbar;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }
}

/*
 * Shows one advert, picked by the uuid in the navigation bundle, through AdvertDetailsController.
 * onCreate builds the controller and hands it this view, and the controller then calls back into
 * showLoading, showFullInfo and the other view methods. The description is rendered in a WebView
 * with a JavaScript bridge for the first image. Vote links clicked there go to the controller,
 * which has this activity load a rewritten url into the same WebView. A sliding-up panel hosts
 * either an iframe fragment or the category picker. The comments screen is opened for a result,
 * and its return reloads the advert.
 */
package ru.velrefen.app.screens.adverts.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentTransaction;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens.adverts.categories.AdvertsCategoriesBottomFragment;
import ru.velrefen.app.screens.adverts.comments.AdvertCommentsActivity;
import ru.velrefen.app.screens.fullscreenimage.FullScreenImageActivity;
import ru.velrefen.app.screens.ifame.IFrameFragment;
import ru.velrefen.app.screens.requests.new_kpp_request.NewKppRequestActivity;
import ru.velrefen.databinding.ScreenAdvertDetailsBinding;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AdvertCategory;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.CustomWebViewClient;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.ScreensHelper;
import ru.velrefen.modern.data.model.Advert;
import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoActivityNew;

@AndroidEntryPoint
public class AdvertDetailsActivity extends Hilt_AdvertDetailsActivity implements AdvertDetailsViewOperations, AdvertsCategoriesBottomFragment.CategorySelectionListener {

    /**
     * Created in onCreate, released and set to null in onDestroy; the WebView callbacks and click
     * listeners read this field when they fire, not when they are set up.
     */
    private AdvertDetailsControllerOperations<AdvertDetailsViewOperations> controller;

    /**
     * Key of the bundle extra that carries the advert uuid, the push flag and the tab request;
     * onCreate, onNewIntent and showFullInfo all read from it.
     */
    public static final String ARG_NAVIGATION_BUNDLE = "ARG_NAVIGATION_BUNDLE";
    public static final String TAG = "ru.velrefen.app.screens.adverts.details.AdvertDetailsActivity";
    /**
     * isVoteUri splits this at its first '/': the text before it is the host to match and the
     * rest, starting with '/', is the path prefix.
     */
    private static final String DOMSCANNER_VOTE_URL = "domscanner.ru/vote/";

    /**
     * Lets onActivityResult recognise the return from the comments screen and reload the advert.
     */
    private final int SHOW_COMMENTS_REQUEST = 5533;

    @Inject
    ServiceModelOperations serviceModel;
    @Inject
    UserModelOperations userModel;
    @Inject
    LoginModelOperations loginModel;
    @Inject
    APIMethodsNew apiService;

    /**
     * Becomes true once the description page has finished loading and is never reset, so
     * hideLoading keeps the spinner up until then and hides it at once afterwards.
     */
    private boolean webViewLoaded;
    private ScreenAdvertDetailsBinding binding;

    /**
     * This is the only place binding is set; onCreate uses binding right after super.onCreate, so
     * it relies on the binding being in place by then.
     */
    @Override
    public View getLayoutView() {
        binding = ScreenAdvertDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * JavaScript is turned on because getAdvertHtml injects an onclick handler that calls the
     * "image" bridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bundle must be present here. A null uuid is passed on as it is, and the controller
        // then skips loading.
        final String advertUuid = getIntent().getBundleExtra(ARG_NAVIGATION_BUNDLE)
                .getString("MainActivity.ENTITY_UUID_TO_OPEN_EXTRA", null);

        // The panel stays hidden until the advert button or the category picker fills and expands
        // it.
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        binding.advertDescription.setBackgroundColor(Color.TRANSPARENT);
        binding.advertDescription.setWebViewClient(new CustomWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posting defers the flag and the hideLoading call to the view's message queue.
                // Any hideLoading the controller makes earlier leaves the spinner visible because
                // the flag is still false.
                binding.advertDescription.post(() -> {
                    webViewLoaded = true;
                    hideLoading();
                });
            }

            @Override
            protected boolean processUri(Uri uri) {
                // Vote links are sent to the controller instead of the default handling in
                // CustomWebViewClient.
                if (isVoteUri(uri)) {
                    return onDomScannerVoitRedirect(uri);
                } else {
                    return super.processUri(uri);
                }
            }

            private boolean isVoteUri(Uri uri) {
                boolean result = false;

                if (uri != null) {
                    String scheme = uri.getScheme();
                    String host = uri.getHost();
                    String path = uri.getPath();

                    // Matches only http or https links that have a non-empty host and a path; the
                    // scheme check ignores case.
                    if (!TextUtils.isEmpty(host) && path != null
                            && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
                        int slash = DOMSCANNER_VOTE_URL.indexOf('/');
                        String voteHost = DOMSCANNER_VOTE_URL.substring(0, slash);
                        String votePath = DOMSCANNER_VOTE_URL.substring(slash);
                        String lowerHost = host.toLowerCase(Locale.ROOT);

                        // The leading dot means subdomains match, while a host that only ends with
                        // the same letters, such as "xhost", does not.
                        boolean hostMatches = lowerHost.equals(voteHost) || lowerHost.endsWith("." + voteHost);
                        result = hostMatches && path.startsWith(votePath);
                    }
                }

                return result;
            }

            // Returns false after handing the uri to the controller, which rewrites it and loads
            // the result through showVoteUrl.
            private boolean onDomScannerVoitRedirect(Uri uri) {
                controller.redirectToVote(uri);
                return false;
            }
        });
        binding.advertDescription.getSettings().setJavaScriptEnabled(true);
        binding.advertDescription.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The bridge name "image" must match the "image.performClick()" call that getAdvertHtml
        // writes into the markup.
        binding.advertDescription.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick() {
                // Whichever tagged image was clicked, this opens the cached advert's first image
                // href.
                FullScreenImageActivity.open(AdvertDetailsActivity.this, controller.getAdvert().getFirstImageHref());
            }
        }, "image");

        // After it is created, the controller is given the uuid before onTakeView, so the load
        // that onTakeView starts already knows which advert to fetch.
        if (controller == null) {
            controller = new AdvertDetailsController<>(serviceModel, userModel, loginModel, apiService);
            controller.setAdvertUuid(advertUuid);
        }

        // The second argument is true when the activity is being recreated from saved state.
        controller.onTakeView(this, savedInstanceState != null);

        AnalyticsHelper.sendScreenEvent("Новость");

        showBackArrow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so the uuid and later bundle reads come from it;
        // the advert is then reloaded.
        setIntent(intent);
        // When the bundle is missing, the current uuid and advert are left as they are.
        final Bundle navigationBundle = getIntent().getBundleExtra(ARG_NAVIGATION_BUNDLE);
        if (navigationBundle != null) {
            final String advertUuid = navigationBundle.getString("MainActivity.ENTITY_UUID_TO_OPEN_EXTRA", null);
            controller.setAdvertUuid(advertUuid);
            controller.updateAdvert();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_advert_details;
    }

    /**
     * Runs every time the controller delivers an advert, including each reload after the comments
     * screen returns, so every listener and text is set again.
     */
    @Override
    public void showFullInfo(Advert advert) {
        if (advert == null || controller == null)
            return;

        // The advert must have a category, because its name becomes the toolbar title.
        setToolbarTitle(advert.getCategory().getName());

        final Service service = advert.getService();

        if (service != null) {
            // Starts loading the configuration item that the controller later passes to
            // showRequest.
            controller.getConfigurationItem(service.getId());
        }

        binding.advertDate.setText(getString(R.string.advert_date,
                DatesHelper.getFormattedDate(advert.getPostDateObject()),
                DatesHelper.getFormattedTime(advert.getPostDateObject())));

        // The service row shows only for a service whose id is zero or more.
        binding.advertService.setVisibility(service != null && service.getId() >= 0 ? View.VISIBLE : View.GONE);
        binding.advertService.setOnClickListener(view -> {
            // The analytics call comes before the null and archive checks. It reads the cached
            // advert's service and requires it to be non-null.
            controller.sendOpenServiceEventToGa();

            if (service != null) {
                if (!service.isActive()) {
                    showIconMessage(getString(R.string.advert_service_is_archive));
                } else {
                    Intent intent = new Intent(this, ServiceInfoActivityNew.class);
                    intent.putExtra("serviceId", service.getId());
                    intent.putExtra("source", "SOURCE_NEWS");
                    startActivity(intent);
                }
            }
        });

        if (advert.getButton() != null) {
            initAdvertButton(advert.getButton());
        }

        String htmlData = getAdvertHtml(advert.getHtmlDescription());
        // A null base url is given, so relative links in the markup have nothing to resolve
        // against.
        binding.advertDescription.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

        binding.advertDate.setVisibility(advert.getPostDate() == null ? View.GONE : View.VISIBLE);

        // The comments row shows if commenting is allowed or comments already exist; when neither
        // holds, it is hidden and its text is left unchanged.
        boolean comments = advert.getCommentsAvailable() || advert.getCommentsCount() > 0;
        binding.commentsContainer.setVisibility(comments ? View.VISIBLE : View.GONE);

        // For example, a count of 3 shows the plural count text, while a count of 0 with
        // commenting allowed shows the add-comment prompt.
        if (advert.getCommentsCount() > 0) {
            binding.commentsText.setText(getResources().getQuantityString(R.plurals.comments_count, advert.getCommentsCount(), advert.getCommentsCount()));
        } else if (advert.getCommentsAvailable()) {
            binding.commentsText.setText(getString(R.string.advert_add_comment));
        }
        binding.commentsContainer.setOnClickListener(view -> showCommentsScreen(advert));
        binding.advertTitle.loadDataWithBaseURL(null, advert.getBigSizeTitle(), "text/html", "utf-8", null);
        binding.advertTitle.setBackgroundColor(Color.TRANSPARENT);
        binding.advertTitle.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        binding.advertTitle.setVerticalScrollBarEnabled(false);
        binding.advertTitle.setHorizontalScrollBarEnabled(false);

        // The bundle is read from the current intent, so after onNewIntent it is the new one; like
        // onCreate, this code assumes it is present.
        Bundle navigationBundle = getIntent().getBundleExtra(ARG_NAVIGATION_BUNDLE);

        final boolean openFromPush = navigationBundle.getBoolean("MainActivity.OPEN_FROM_PUSH_EXTRA");
        if (openFromPush) {
            controller.sendOpenFromPushEventToGa();
        }

        // When the tab extra is absent, it defaults to -1, which is never 235.
        final int tab = navigationBundle.getInt("MainActivity.TAB_NAVIGATION_EXTRA", -1);
        // 235 - navigation request to open the comments
        if (tab == 235) {
            if (openFromPush) {
                controller.sendCommentsFromPushEventToGa();
            }

            showCommentsScreen(advert);
            // Reset in the bundle the intent holds. The comments return triggers updateAdvert and
            // then showFullInfo again, and without this reset the comments screen would open once
            // more.
            navigationBundle.putInt("MainActivity.TAB_NAVIGATION_EXTRA", -1);
        }
    }

    /**
     * Adds the bridge call to the first "<img " only; 5 is the length of "<img ". For example,
     * "<p><img src=a>" becomes "<p><img onclick=\"image.performClick();\" src=a>", and markup
     * without that text is returned unchanged.
     */
    private String getAdvertHtml(String htmlDescription) {
        if (htmlDescription.contains("<img ")) {
            htmlDescription = htmlDescription.substring(0, htmlDescription.indexOf("<img ") + 5)
                    + "onclick=\"image.performClick();\" "
                    + htmlDescription.substring(htmlDescription.indexOf("<img ") + 5);
        }

        return htmlDescription;
    }

    /**
     * Shows the extra-info button, and when containWordMirForCashback holds, it uses the shortened
     * text and the extra icon. A click opens the button's url in an IFrameFragment inside the
     * sliding panel.
     */
    private void initAdvertButton(ru.velrefen.domain.models.Button button) {
        binding.buttonOpenAdditionInfo.setVisibility(View.VISIBLE);
        if (button.containWordMirForCashback()) {
            binding.textAdditionInfo.setText(button.getTextWithoutWordMir());
            binding.imageAdditionInfo.setVisibility(View.VISIBLE);
        } else {
            binding.textAdditionInfo.setText(button.getText());
        }
        binding.buttonOpenAdditionInfo.setOnClickListener(view -> {
            IFrameFragment screen = new IFrameFragment();
            screen.setIFrameInfo(button.getText(), button.getUrl());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.sliding_parent, screen, "IFRAME_SCREEN");
            // commitNow runs the transaction synchronously, so the fragment's views are in place
            // before findViewById looks up drag_panel and scroll.
            transaction.commitNow();

            binding.slidingLayout.setEnabled(true);
            binding.slidingLayout.setDragView(findViewById(R.id.drag_panel));
            binding.slidingLayout.setScrollableView(findViewById(R.id.scroll));
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        });
    }

    /**
     * KPP services open the KPP request screen. The others use the intent that ScreensHelper
     * builds from the service and the configuration item, which may still be null if it has not
     * loaded yet.
     */
    @Override
    public void showRequest(Service service, ConfigurationItem item) {
        if (service.isKpp()) {
            Intent intent = new Intent(this, NewKppRequestActivity.class);
            intent.putExtra("NewRequestActivity.EXTRA_SERVICE_ID", service.getId());
            intent.putExtra("startSource", "SOURCE_NEWS");
            startActivity(intent);
        } else {
            final Intent requestIntent = ScreensHelper.getServiceInfoIntent(this, service, item, "SOURCE_MAIN");
            // onActivityResult does not handle request code 1252 here and passes it to the
            // superclass.
            startActivityForResult(requestIntent, 1252);
        }
    }

    @Override
    public void showVoteUrl(String uri) {
        binding.advertDescription.loadUrl(uri);
    }

    /**
     * Any result from the comments screen, whatever resultCode it carries, reloads the advert.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHOW_COMMENTS_REQUEST) {
            controller.updateAdvert();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (webViewLoaded) {
            binding.progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCategoriesButton() {
        invalidateOptionsMenu();
    }

    /**
     * Fills the sliding panel with the category picker, and its choice arrives in
     * onCategorySelected.
     */
    @Override
    public void showCategories(List<AdvertCategory> categories, boolean userVerified) {
        AdvertsCategoriesBottomFragment screen = new AdvertsCategoriesBottomFragment();
        screen.setInfo(categories, userVerified);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.sliding_parent, screen);
        // This commit is allowed even after the state has been saved, so the picker still opens if
        // the controller calls in late.
        transaction.commitNowAllowingStateLoss();

        binding.slidingLayout.setEnabled(true);
        binding.slidingLayout.setDragView(binding.getRoot().findViewById(R.id.drag_panel));
        binding.slidingLayout.setScrollableView(binding.getRoot().findViewById(R.id.scroll));
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * An expanded panel is hidden first, and only the next back press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is told to drop its view before the field is cleared; nothing creates it
        // again on this instance.
        controller.onLossView();
        controller = null;
    }

    /**
     * The whole advert is passed as an extra, and the request code makes the return reload it.
     */
    private void showCommentsScreen(Advert advert) {
        Intent intent = new Intent(this, AdvertCommentsActivity.class)
                .putExtra("AdvertCommentsActivity.ARG_ADVERT", advert);
        startActivityForResult(intent, SHOW_COMMENTS_REQUEST);
    }

    /**
     * Ends this screen and hands the chosen category back to the caller in the result intent under
     * the AdvertsListFragment key.
     */
    @Override
    public void onCategorySelected(AdvertCategory category) {
        Intent intent = new Intent();
        intent.putExtra("AdvertsListFragment.EXTRA_SELECTED_CATEGORY", category);
        setResult(RESULT_OK, intent);
        finish();
    }
}

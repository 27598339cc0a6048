/*
 * Base search screen that wires a SearchView to a controller with debounced input. Each text
 * change shows or hides the results area and restarts a 500 ms delayed message. When that message
 * fires, the current query is searched, but only if it has at least three characters. The
 * controller is created on the first view creation, takes the view in onCreateViewCustom, and is
 * released in onDetach, where pending messages are also dropped. Subclasses supply the controller,
 * hint and colours, and can extend initResults to set up their list adapter.
 */
package ru.velrefen.app.screens.search;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.PlaceholderFragment;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.ImagesHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public abstract class GlobalSearchFragment extends PlaceholderFragment implements GlobalSearchViewOperations {

    public static final String TAG = GlobalSearchFragment.class.getName();
    protected RecyclerView resultsRecyclerView;

    /**
     * For example, "ab" is ignored and "abc" is passed to the controller.
     */
    private static final int MIN_QUERY_LENGTH = 3;
    private static final int INPUT_SEARCH_DELAY_MS = 500;
    /**
     * The message code the handler checks. Keystrokes and onDetach remove pending messages with
     * this same code.
     */
    private final int QUERY_MSG = 0x1242;

    private GlobalSearchControllerOperations<GlobalSearchViewOperations> controller;
    private Handler queryHandler;

    private ImageButton backButton;
    private SearchView searchView;
    private View resultsContainer;
    private ProgressBar resultsProgress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        backButton = rootView.findViewById(R.id.search_back_button);
        // Inside MainActivity the back button closes the last fragment; in any other host it
        // finishes the activity.
        backButton.setOnClickListener(view -> {
            if ((getActivity() instanceof MainActivity))
                Objects.requireNonNull(getMainActivity()).closeLastFragment();
            else
                requireActivity().finish();
        });
        backButton.getDrawable().setColorFilter(ContextCompat.getColor(requireContext(), R.color.accent_main_button), PorterDuff.Mode.SRC_ATOP);

        // The views are set up before the handler exists; its callback reads searchView when the
        // message fires.
        initSearch(rootView);
        initResults(rootView);

        queryHandler = new Handler(message -> {
            if (message.what == QUERY_MSG) {
                search(searchView.getQuery().toString());
            }
            return false;
        });

        // A controller kept from an earlier view creation is reused. The flag passed to onTakeView
        // is true only when there is saved state and the controller was not just created, so a
        // first creation passes false even with saved state.
        boolean isFirstCreate = false;
        if (controller == null) {
            controller = getController();
            isFirstCreate = true;
        }
        controller.onTakeView(this, savedInstanceState != null && !isFirstCreate);
        AnalyticsHelper.sendScreenEvent("Поиск");
    }

    protected abstract GlobalSearchControllerOperations<GlobalSearchViewOperations> getController();

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping pending messages keeps a delayed search from running after the controller below
        // is released and set to null.
        if (queryHandler != null) {
            queryHandler.removeMessages(QUERY_MSG);
        }
        if (controller != null) {
            controller.onLossView();
            // With the field null, the next onCreateViewCustom builds a fresh controller through
            // getController.
            controller = null;
        }
    }

    private void initSearch(View rootView) {
        SearchManager searchManager = (SearchManager) Objects.requireNonNull(getActivity()).getSystemService(Context.SEARCH_SERVICE);

        searchView = rootView.findViewById(R.id.search_view);

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // Together these keep the field expanded and editable instead of collapsed to an icon.
            searchView.setIconifiedByDefault(false);
            searchView.setIconified(false);
            searchView.setQueryHint(getHint());
            // The text is cleared before the listener is attached, so this reset posts no search.
            searchView.setQuery("", false);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Nothing is added on submit; searches are driven only by text changes.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    updateVisibility(s);
                    // Removing the pending message before posting again gives the debounce. Typing
                    // "abcd" with keys less than 500 ms apart posts one search, 500 ms after "d".
                    queryHandler.removeMessages(QUERY_MSG);
                    queryHandler.sendEmptyMessageDelayed(QUERY_MSG, INPUT_SEARCH_DELAY_MS);
                    return false;
                }
            });

            EditText textView = searchView.findViewById(R.id.search_src_text);
            textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.regular));
            // The colours come from the subclass hooks as resource ids and are resolved with the
            // SDK application context.
            textView.setHintTextColor(ContextCompat.getColor(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(), getHintTextColor()));
            textView.setTextColor(ContextCompat.getColor(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(), getTextColor()));

            View view = searchView.findViewById(R.id.search_plate);
            view.setBackgroundResource(R.color.transparent);

            view = searchView.findViewById(R.id.submit_area);
            view.setBackgroundResource(R.color.transparent);

            ImageView img = searchView.findViewById(R.id.search_mag_icon);
            if (img != null)
                img.setImageDrawable(ImagesHelper.createColoredDrawable(getContext(), R.drawable.ic_search, R.color.accent_main_header));

            view = searchView.findViewById(R.id.search_edit_frame);
            // The cast requires the edit frame's parent to be a LinearLayout; any other layout
            // params would throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = 0;
            view.setLayoutParams(params);

        }
    }

    protected void initResults(View rootView) {
        resultsContainer = rootView.findViewById(R.id.results_container);
        resultsRecyclerView = rootView.findViewById(R.id.search_result_list);
        resultsProgress = rootView.findViewById(R.id.results_progress);
        // Results stay hidden until text is typed, and updateVisibility shows them for any
        // non-empty text.
        resultsContainer.setVisibility(View.GONE);
        resultsRecyclerView.setHasFixedSize(true);
    }

    public void setQueryAndSearch(String query) {
        // Submit is false, and the search runs at once instead of waiting for the debounce.
        searchView.setQuery(query, false);
        search(query);
    }

    @Override
    public void search(String query) {
        // Null or short queries are dropped without any feedback to the view.
        if (query != null && query.length() >= MIN_QUERY_LENGTH)
            controller.search(query);
    }

    @Override
    public void showLoading() {
        // The progress bar and the list swap visibility, so only one of them is shown at a time.
        resultsProgress.setVisibility(View.VISIBLE);
        resultsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        resultsProgress.setVisibility(View.GONE);
        resultsRecyclerView.setVisibility(View.VISIBLE);
    }

    private void updateVisibility(String query) {
        resultsContainer.setVisibility(query != null && query.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Default hint for service search; the request search screen overrides it.
     */
    public String getHint() {
        return requireActivity().getString(R.string.enter_service_name);
    }

    protected int getHintTextColor() {
        return R.color.on_bkg_additional_header;
    }
    protected int getTextColor() { return R.color.on_bkg_main_header; }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }
}

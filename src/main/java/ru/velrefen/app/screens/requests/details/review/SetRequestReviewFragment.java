/*
 * Shows the review form for a request. setData stores the request in the fragment arguments.
 * onCreateViewCustom builds the controller from those arguments once and attaches this view, and
 * the controller then calls showForm and closeWithSuccess. showForm ties the rating bar and the
 * comment field to the controller's Review, so edits are written straight into it. After a
 * successful send the fragment clears the requests list's saved state and closes two fragments
 * from the main activity.
 */
package ru.velrefen.app.screens.requests.details.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.app.screens.requests.list.RequestsFragment;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.databinding.FragmentSetRequestReviewBinding;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.Review;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.InputsHelper;
import ru.velrefen.helpers.analytics.AppEvent;

@AndroidEntryPoint
public class SetRequestReviewFragment extends Hilt_SetRequestReviewFragment implements SetRequestReviewViewOperations {

    /**
     * Bundle key for the Request; setData writes it, onCreateViewCustom and getTitle read it.
     */
    public static final String ARG_REQUEST = "ARG_REQUEST";

    @Inject RequestModelOperations requestModel;
    @Inject LoginModelOperations loginModel;

    private SetRequestReviewControllerOperations<SetRequestReviewViewOperations> controller;
    FragmentSetRequestReviewBinding binding;

    /**
     * Adds the request to any arguments that are already set instead of replacing them. Call it
     * before the fragment is shown.
     */
    public void setData(Request request) {
        Bundle args = getArguments();
        if (args == null) args = new Bundle();
        args.putParcelable(ARG_REQUEST, request);
        setArguments(args);
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        this.binding = FragmentSetRequestReviewBinding.inflate(inflater, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // The controller is reused while the fragment stays attached, so a recreated view gets
        // back the same Review. onDetach clears it, and the next attach starts a new one.
        if (controller == null) {
            SetRequestReviewController<SetRequestReviewViewOperations> newController = new SetRequestReviewController<>(requestModel, loginModel);
            newController.setRequest(getArguments().getParcelable(ARG_REQUEST));
            controller = newController;
        }

        // A non-null savedInstanceState means the view was recreated; it is passed as the
        // isAfterRotation flag.
        controller.onTakeView(this, savedInstanceState != null);

        AnalyticsHelper.sendScreenEvent("Оценка заявки");
    }

    @Override
    public void showForm(Review review) {
        binding.rating.setRating(review.getRating());
        binding.comment.setText(review.getComment());

        // Each keystroke is written into the same Review the controller holds, so sendReview reads
        // the current text without asking the view. setText above runs before this listener is
        // added in this call.
        binding.comment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                review.setComment(s.toString());
                updateButton();
            }
        });

        binding.rating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The bar reports a float and the Review keeps a whole number. For example, 3.5 rounds
            // to 4 and 2.4 rounds to 2.
            review.setRating(Math.round(rating));
            updateButton();
        });

        // Sets the button state for the rating just bound, before the user touches anything.
        updateButton();

        binding.sendButton.setOnClickListener(v -> {
            AnalyticsHelper.trackEvent(new AppEvent.IssuesIssueRating());

            controller.sendReview();
        });
    }

    @Override
    public void closeWithSuccess(Review review) {
        // Removes whatever state was saved under RequestsFragment.TAG, then hides the keyboard
        // before leaving.
        new StateSaver<>(requireActivity().getSupportFragmentManager()).remove(RequestsFragment.TAG);

        MainActivity mainActivity = getMainActivity();
        InputsHelper.hideKeyboard(mainActivity);

        // Called twice, so this review screen and the fragment directly beneath it are both
        // closed.
        mainActivity.closeLastFragment();
        mainActivity.closeLastFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // onLossView detaches this view from the controller. Nulling the field means the next view
        // creation builds a new controller with a fresh Review.
        if (controller != null) {
            controller.onLossView();
            controller = null;
        }
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public String getTitle() {
        // With a request id of 42 the title becomes the review title followed by " №42". Locale.US
        // keeps the number in ASCII digits.
        Request request = getArguments().getParcelable(ARG_REQUEST);
        if (request == null) {
            return getString(R.string.request_review_title);
        } else {
            return String.format(Locale.US, "%s №%d", getString(R.string.request_review_title), request.getId());
        }
    }

    private void updateButton() {
        // Sending needs a rating above zero; the comment may be empty.
        binding.sendButton.setEnabled(binding.rating.getRating() > 0);
    }
}

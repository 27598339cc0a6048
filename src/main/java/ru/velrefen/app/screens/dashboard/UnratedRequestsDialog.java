/*
 * Full-screen dialog that shows unrated requests as a stack of cards and lets the user rate the
 * top card with a rating bar. The request list travels in the fragment arguments, but the request
 * model is passed only to the constructor. A dialog recreated from saved state therefore has no
 * model and closes itself. A rating is sent through the model; on success the top card is animated
 * off to the right for ratings above 3 and to the left otherwise. When the last card is done, the
 * host is told that all were rated. The host is the parent fragment if there is one, otherwise the
 * activity, and it gets events only if it implements UnratedRequestsDialogActionListener.
 */
package ru.velrefen.app.screens.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;
import com.yuyakaido.android.cardstackview.internal.CardContainerView;

import java.util.ArrayList;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.dialog.BaseDialog;
import ru.velrefen.app.screens.dashboard.adapters.UnratedRequestAdapter;
import ru.velrefen.databinding.DialogUnratedRequestsBinding;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.models.RateInfo;
import ru.velrefen.domain.models.Request;
import ru.velrefen.helpers.AnalyticsHelper;

public class UnratedRequestsDialog extends BaseDialog {
    /**
     * Fragment tag used by both open methods when showing the dialog.
     */
    public static final String TAG = UnratedRequestsDialog.class.getName();
    /**
     * Argument key for the request list, prefixed with the class name.
     */
    public static final String ARG_REQUESTS_LIST = UnratedRequestsDialog.class.getName() + ".ARG_REQUESTS_LIST";

    /**
     * Assigned in getLayoutView. The button listeners, the rating handling and onSwipeFinished all
     * read it, so they assume the layout has been inflated.
     */
    private DialogUnratedRequestsBinding binding;


    /**
     * The binding's card stack, set when the layout is inflated.
     */
    private CardStackView cardStackView;
    /**
     * Filled once in onViewCreated from the argument list.
     */
    private UnratedRequestAdapter requestAdapter;

    /**
     * Read from the arguments in onViewCreated. The card stack's top index is used as an index
     * into this list, so the list and the adapter must hold the same requests in the same order.
     */
    private ArrayList<Request> requests;
    /**
     * Set only by the one-argument constructor and not stored in the arguments, so it is null
     * after the system recreates the dialog.
     */
    private RequestModelOperations requestModel;

    /**
     * Meant to be reached through newInstance, which also puts the request list into the
     * arguments. Without those arguments, getArguments() in onViewCreated returns null and reading
     * the list throws.
     */
    public UnratedRequestsDialog(RequestModelOperations requestModel) {
        this.requestModel = requestModel;
    }

    /**
     * Used by the system to recreate the dialog from saved state; without a model it closes in
     * onCreate.
     */
    public UnratedRequestsDialog() {
    }

    /**
     * Shows a new dialog through the activity's fragment manager. An IllegalStateException from
     * show, as after the activity state is saved, is swallowed, and the dialog then simply does
     * not appear.
     */
    public static void open(AppCompatActivity activity, ArrayList<Request> requests, RequestModelOperations requestModel) {
        try {
            newInstance(requests, requestModel).show(activity.getSupportFragmentManager(), TAG);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Same as the activity version but uses the fragment's child manager. getParentFragment then
     * returns that fragment, which becomes the listener host.
     */
    public static void open(Fragment fragment, ArrayList<Request> requests, RequestModelOperations requestModel) {
        try {
            newInstance(requests, requestModel).show(fragment.getChildFragmentManager(), TAG);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AnimatedDialogsTheme);
        // Recreated from saved state: the model is lost, and a rating could not be sent.
        if (requestModel == null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container and keeps a direct reference to the card
        // stack, which is used for the swipe and for the top index lookups.
        binding = DialogUnratedRequestsBinding.inflate(inflater, container, false);
        cardStackView = binding.requestsCards;
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window may be null, hence the two checks. MATCH_PARENT in both
        // directions makes the dialog fill the screen.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createCustomView(inflater, container);
        binding.neverAskButton.setOnClickListener(v -> neverAskClicked());
        binding.cancelButton.setOnClickListener(v -> onCloseClicked());
        // Back presses and outside taps do not close it. The only ways out are the two buttons or
        // rating every card.
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.rating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Rounds the bar's float value, so 3.5 becomes 4 and 2.4 becomes 2. Any value under
            // 0.5, including the reset to 0 in onSwipeFinished, rounds to 0 and sends nothing.
            int iRating = Math.round(rating);
            if (iRating > 0) {
                // Locks the bar while the request is in flight so a second rating cannot be sent
                // for the same card. It is unlocked on error or when the swipe ends.
                binding.rating.setIsIndicator(true);
                rateRequest(requests.get(cardStackView.getTopIndex()), iRating);
            }
        });

        // The list must be present in the arguments; if it is null, addAll and the later index
        // lookups fail.
        requests = getArguments().getParcelableArrayList(ARG_REQUESTS_LIST);

        requestAdapter = new UnratedRequestAdapter(getContext());
        requestAdapter.addAll(requests);
        cardStackView.setAdapter(requestAdapter);

        AnalyticsHelper.sendScreenEvent("Быстрая оценка заявки");
    }


    /**
     * Sends the rating with a null first argument and an empty string as the third. The swipe runs
     * only on success. On error the bar is unlocked so the user can rate the same card again.
     */
    public void rateRequest(final Request request, final int rating) {
        requestModel.setRequestRating(
                request.getId(),
                new RateInfo(null, rating, ""),
                command -> {
                    AnalyticsHelper.sendEvent("Каталог услуг", "ticket: Оценена заявка", String.valueOf(rating));
                    // A rating of 4 or more leaves to the right, and 3 or less to the left. The
                    // signs set the rotation to plus or minus 20 degrees and the x offset to plus
                    // or minus 2000 pixels.
                    if (rating > 3) {
                        swipe(20f, 2000f, SwipeDirection.Right);
                    } else {
                        swipe(-20f, -2000f, SwipeDirection.Left);
                    }
                },
                error -> binding.rating.setIsIndicator(false)
        );
    }

    /**
     * The list goes into the arguments so it survives recreation. The model is held only in a
     * field, so it does not survive.
     */
    private static UnratedRequestsDialog newInstance(ArrayList<Request> requests, RequestModelOperations requestModel) {
        UnratedRequestsDialog unratedRequestsDialog = new UnratedRequestsDialog(requestModel);
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_REQUESTS_LIST, requests);
        unratedRequestsDialog.setArguments(args);
        return unratedRequestsDialog;
    }

    /**
     * Notifies the parent fragment if there is one, otherwise the activity, and only if it
     * implements the listener. The dialog is dismissed either way. An IllegalStateException, such
     * as one from dismissing after the state is saved, is swallowed.
     */
    private void neverAskClicked() {
        try {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                if (parentFragment instanceof UnratedRequestsDialogActionListener) {
                    ((UnratedRequestsDialogActionListener) parentFragment).onNeverAskClicked();
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof UnratedRequestsDialogActionListener) {
                    ((UnratedRequestsDialogActionListener) activity).onNeverAskClicked();
                }
            }
            dismiss();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Same routing as neverAskClicked, for the cancel button.
     */
    private void onCloseClicked() {
        try {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                if (parentFragment instanceof UnratedRequestsDialogActionListener) {
                    ((UnratedRequestsDialogActionListener) parentFragment).onCloseClicked();
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof UnratedRequestsDialogActionListener) {
                    ((UnratedRequestsDialogActionListener) activity).onCloseClicked();
                }
            }
            dismiss();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Same routing as neverAskClicked, reached from onSwipeFinished once the last card has gone.
     */
    private void onAllRated() {
        try {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                if (parentFragment instanceof UnratedRequestsDialogActionListener) {
                    ((UnratedRequestsDialogActionListener) parentFragment).onAllRated();
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof UnratedRequestsDialogActionListener) {
                    ((UnratedRequestsDialogActionListener) activity).onAllRated();
                }
            }
            dismiss();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Builds the two animation sets that the card stack plays for a swipe. The overlay fades in
     * from 300 ms to 600 ms (300 delay plus 300 duration). The card rotates and slides from 600 ms
     * to 1400 ms (600 delay plus 800 duration).
     */
    private void swipe(float rotationTo, float translationTo, SwipeDirection swipeDirection) {
        // With no requests there is no top card to animate.
        if (requests.isEmpty()) return;

        ObjectAnimator overlayAnimator = ObjectAnimator.ofFloat(cardStackView.getTopView().getOverlayContainer(), "alpha", 0.f, 1.f);
        final int OVERLAY_DELAY = 300;
        final int OVERLAY_DURATION = 300;
        overlayAnimator.setStartDelay(OVERLAY_DELAY);
        overlayAnimator.setDuration(OVERLAY_DURATION);
        AnimatorSet overlaySet = new AnimatorSet();
        overlaySet.playTogether(overlayAnimator);

        CardContainerView topView = cardStackView.getTopView();

        final int MOVE_DURATION = 800;
        final int MOVE_DELAY = 600;
        // Rotation has only an end value, so it starts from the card's current rotation.
        ValueAnimator rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(
                topView,
                PropertyValuesHolder.ofFloat("rotation", rotationTo));

        rotationAnimator.setStartDelay(MOVE_DELAY);
        rotationAnimator.setDuration(MOVE_DURATION);

        ValueAnimator translationAnimator = ObjectAnimator.ofPropertyValuesHolder(
                topView,
                PropertyValuesHolder.ofFloat("translationX", 0f, translationTo));

        translationAnimator.setStartDelay(MOVE_DELAY);
        translationAnimator.setDuration(MOVE_DURATION);

        AnimatorSet movementSet = new AnimatorSet();
        movementSet.playTogether(rotationAnimator, translationAnimator);

        // Completion is tied to the translation animator, which has the same delay and duration as
        // the rotation, so both finish together.
        translationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onSwipeFinished();
            }
        });

        cardStackView.swipe(swipeDirection, movementSet, overlaySet);
    }

    private void onSwipeFinished() {
        // Unlocks and clears the bar for the next card. Setting 0 also fires the change listener,
        // which ignores it because 0 rounds to 0.
        binding.rating.setIsIndicator(false);
        binding.rating.setRating(0);
        // The end of the stack is detected by comparing the top index to the last list position.
        // With 3 requests, a swipe that finishes while the index is 2 triggers onAllRated.
        if (cardStackView.getTopIndex() == requests.size() - 1) {
            onAllRated();
        }
    }

    /**
     * Callbacks a host may implement. Each is called just before the dialog dismisses itself.
     */
    public interface UnratedRequestsDialogActionListener {
        void onNeverAskClicked();
        void onCloseClicked();
        void onAllRated();
    }
}

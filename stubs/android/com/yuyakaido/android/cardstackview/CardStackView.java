// Stand-in for the CardStackView 1.x library (not served by the registry): only the members this app calls.
// Shows the adapter's items one at a time as a card; swipe plays the given animations and then shows the next item.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.yuyakaido.android.cardstackview.internal.CardContainerView;

public class CardStackView extends FrameLayout {

    private ArrayAdapter<?> adapter;
    private int topIndex = 0;
    private CardContainerView topView;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topView = new CardContainerView(context);
        addView(topView);
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        this.adapter = adapter;
        topIndex = 0;
        showTop();
    }

    public int getTopIndex() {
        return topIndex;
    }

    public CardContainerView getTopView() {
        return topView;
    }

    /**
     * The direction is ignored in this stub; the library hands it to its card listener's
     * onCardSwiped.
     */
    public void swipe(SwipeDirection direction, AnimatorSet cardAnimatorSet, AnimatorSet overlayAnimatorSet) {
        overlayAnimatorSet.start();
        cardAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                topIndex++;
                removeView(topView);
                topView = new CardContainerView(getContext());
                addView(topView);
                showTop();
            }
        });
        cardAnimatorSet.start();
    }

    private void showTop() {
        if (adapter != null && topIndex < adapter.getCount()) {
            topView.addView(adapter.getView(topIndex, null, topView), 0);
        }
    }
}

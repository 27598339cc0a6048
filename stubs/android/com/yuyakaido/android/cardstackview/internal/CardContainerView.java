// Stand-in for the CardStackView 1.x library (not served by the registry): only the members this app calls.
// One card: the adapter's view with an overlay container above it.
package com.yuyakaido.android.cardstackview.internal;

import android.content.Context;
import android.widget.FrameLayout;

public class CardContainerView extends FrameLayout {

    private final FrameLayout overlayContainer;

    public CardContainerView(Context context) {
        super(context);
        overlayContainer = new FrameLayout(context);
        overlayContainer.setAlpha(0f);
        addView(overlayContainer);
    }

    public FrameLayout getOverlayContainer() {
        return overlayContainer;
    }
}

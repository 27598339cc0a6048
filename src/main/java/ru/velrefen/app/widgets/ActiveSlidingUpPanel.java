/*
 * Extends the sliding panel so that each state request is reported to an optional listener at
 * once, while the panel itself applies the new state only 300 ms later.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ActiveSlidingUpPanel extends SlidingUpPanelLayout {

	private ChangeStateListener changeStateListener;

	public ActiveSlidingUpPanel(Context context) {
		super(context);
	}

	public ActiveSlidingUpPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActiveSlidingUpPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setChangeStateListener(ChangeStateListener changeStateListener) {
		this.changeStateListener = changeStateListener;
	}

	@Override
	public void setPanelState(PanelState state) {
		// The listener gets the requested state before the panel starts to move, so during the
		// delay it sees the target state, not the one on screen.
		if (changeStateListener != null) changeStateListener.onStateChanged(state);
		// The real change is posted to this view's message queue, so it runs on the main thread
		// after the delay; calls made in a row apply in the order they were posted.
		postDelayed(() ->
				super.setPanelState(state), 300
		);
	}

	public interface ChangeStateListener {
		void onStateChanged(PanelState state);
	}
}

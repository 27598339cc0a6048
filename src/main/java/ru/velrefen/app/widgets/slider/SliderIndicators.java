/*
 * Draws one dot per slide in a row and marks one as current by swapping the background of each
 * dot's point view. setResources must come before setCount, because setCount inflates the chosen
 * layout and applies the unchecked drawable. After that, setSelected repaints every dot.
 */
package ru.velrefen.app.widgets.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import java.util.ArrayList;

import ru.velrefen.R;

public class SliderIndicators extends LinearLayout {

	private int indicatorLayoutId;
	private int checkedBackgroundId;
	private int uncheckedBackgroundId;

	private int count;
	private int selected;
	private ArrayList<View> indicators;

	public SliderIndicators(Context context) {
		super(context);
	}

	public SliderIndicators(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public void setCount(int count) {
		this.count = count;
		this.indicators = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			// Each dot is inflated without a parent, starts unchecked and is added at the end of
			// the row.
			View indicator = inflate(getContext(), indicatorLayoutId, null);
			indicator.findViewById(R.id.indicator_point).setBackgroundResource(uncheckedBackgroundId);
			indicators.add(indicator);
			addView(indicator);
		}
	}

	/**
	 * An overload taking an index, separate from View's setSelected(boolean); an index outside 0
	 * to count-1 leaves every dot unchecked.
	 */
	public void setSelected(int selected) {
		this.selected = selected;
		updateView();
	}

	private void updateView() {
		// Repaints every dot, so the one checked before is reset.
		for (int i = 0; i < count; i++) {
			View indicator = indicators.get(i);
			if (selected == i) {
				indicator.findViewById(R.id.indicator_point).setBackgroundResource(checkedBackgroundId);
			} else {
				indicator.findViewById(R.id.indicator_point).setBackgroundResource(uncheckedBackgroundId);
			}
		}
	}

	public void setResources(@LayoutRes int indicatorLayoutId, @DrawableRes int checkedBackgroundId, @DrawableRes int uncheckedBackgroundId) {
		this.indicatorLayoutId = indicatorLayoutId;
		this.checkedBackgroundId = checkedBackgroundId;
		this.uncheckedBackgroundId = uncheckedBackgroundId;
	}
}

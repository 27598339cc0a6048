/*
 * Keeps a padded ViewPager looping and its indicators in step; subclasses supply onPageScrolled.
 */
package ru.velrefen.app.widgets.slider;

import androidx.viewpager.widget.ViewPager;

abstract public class SliderListener implements ViewPager.OnPageChangeListener {

	private SliderAdapter adapter;
	private ViewPager pager;
	private SliderIndicators indicators;

	public SliderListener(ViewPager pager, SliderAdapter adapter, SliderIndicators indicators) {
		this.adapter = adapter;
		this.pager = pager;
		this.indicators = indicators;
	}

	@Override
	public void onPageSelected(int position) {
		// Padding pages are skipped, so the indicator keeps its value until the jump lands on the
		// real page.
		if (position != 0 && position != adapter.getCount() - 1) {
			indicators.setSelected(position - 1);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Jumps only once scrolling has stopped, and without animation, so the swap from a copy to
		// its real page is not seen. With 3 images, resting on 0 moves to 3, and resting on 4
		// moves to 1.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int current = pager.getCurrentItem();
			if (current == 0) {
				moveToLast();
			} else if (current == adapter.getCount() - 1) {
				moveToFirst();
			}
		}
	}

	private void moveToLast() {
		pager.setCurrentItem(adapter.getCount() - 2, false);
	}

	private void moveToFirst() {
		pager.setCurrentItem(1, false);
	}
}

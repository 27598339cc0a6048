/*
 * Feeds a looping ViewPager. The real pages are padded with a placeholder at each end, and those
 * end positions show copies of the last and first real pages, so SliderListener can jump across
 * them.
 */
package ru.velrefen.app.widgets.slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public abstract class SliderAdapter extends FragmentPagerAdapter {

	protected ArrayList<Object> items = new ArrayList<>();
	protected ArrayList<Object> original = new ArrayList<>();
	protected SliderIndicators indicators;

	public SliderAdapter(FragmentManager fm, ArrayList<Object> images, SliderIndicators indicators) {
		super(fm);
		this.indicators = indicators;
		// With null images both lists stay empty, the pager has no pages, and the indicators are
		// not set up.
		if (images != null) {
			// The indicators must already have their resources set, because setCount inflates
			// their layout here.
			indicators.setCount(images.size());
			ArrayList<Object> temp = new ArrayList<>();
			// The placeholders only pad the list; getItem uses its size but never its contents.
			temp.add(new Object());
			temp.addAll(images);
			temp.add(new Object());
			items = temp;
			original = images;
		}
	}

	public abstract Fragment createItem(int position);

	public void setupListener(ViewPager viewPager) {
		viewPager.addOnPageChangeListener(new SliderListener(viewPager, this, indicators) {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		});
		// Starts on the first real page, since position 0 holds the copy of the last one.
		viewPager.setCurrentItem(1);
	}

	@Override
	public Fragment getItem(int position) {
		// With 3 images there are 5 positions: 0 shows image 2, positions 1 to 3 show images 0 to
		// 2, and 4 shows image 0.
		if (position == 0) {
			return createItem(original.size() - 1);
		} else if (position == items.size() - 1) {
			return createItem(0);
		} else {
			return createItem(position - 1);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}
}

/*
 * Supplies the onboarding pages to the slider base class and builds one page fragment per
 * position. Each fragment gets the item's image, label and description resource ids plus its
 * position, passed to OnBoardingFragment.newInstance.
 */
package ru.velrefen.app.screens.newregistration.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.app.widgets.slider.SliderAdapter;
import ru.velrefen.app.widgets.slider.SliderIndicators;

class OnBoardingAdapter extends SliderAdapter {

    public static final String TAG = OnBoardingAdapter.class.getName();

    OnBoardingAdapter(FragmentManager fm,
                      List<OnBoardingItem> items,
                      SliderIndicators indicators) {
        // The items are copied into a fresh ArrayList, so later changes to the caller's list do
        // not change the pages.
        super(fm, new ArrayList<>(items), indicators);
    }

    @Override
    public Fragment createItem(int position) {
        // The cast works only while the base list holds OnBoardingItem entries, and position must
        // be a valid index.
        OnBoardingItem onBoardingItem = (OnBoardingItem) original.get(position);
        return OnBoardingFragment.newInstance(
                onBoardingItem.getImageResId(),
                onBoardingItem.getLabelResId(),
                onBoardingItem.getDescResId(),
                position
        );
    }
}

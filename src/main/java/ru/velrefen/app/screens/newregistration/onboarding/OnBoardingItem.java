/*
 * Holds the image, label and description resource ids for one onboarding page, set once in the
 * constructor and only read afterwards.
 */
package ru.velrefen.app.screens.newregistration.onboarding;

class OnBoardingItem {
    private final int imageResId;
    private final int labelResId;
    private final int descResId;

    OnBoardingItem(int imageResId, int labelResId, int descResId) {
        this.imageResId = imageResId;
        this.labelResId = labelResId;
        this.descResId = descResId;
    }

    int getImageResId() {
        return imageResId;
    }

    int getLabelResId() {
        return labelResId;
    }

    int getDescResId() {
        return descResId;
    }
}

/*
 * Builds a navigation bar of NavigationSections buttons, filtered by properties fetched through
 * PropertiesModel, and moves sections that exceed the bar's capacity into a collapsible additional
 * menu. Each button is tagged with its section, and later recoloring and badge updates find it
 * through findViewWithTag. Selecting a section creates a fresh PlaceholderFragment, hands it to
 * the listener and recolors the old and new buttons. Badge counts are cached per section so that a
 * menu rebuild can reapply them.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.PlaceholderFragment;
import ru.velrefen.data.models.PropertiesModel;
import ru.velrefen.domain.models.Properties;
import ru.velrefen.domain.models.RequestsNotification;
import ru.velrefen.helpers.ImagesHelper;

public class BottomNavigationView extends RelativeLayout {

    //container for buttons, that are displayed in navigation bar
    private final ViewGroup bottomNavigationContainer;

    //displays number of notifications in additional menu
    private final TextView additionalMenuBadge;

    //opens additional menu view
    private final View additionalMenuButton;

    //attached by inflate
    private final ViewGroup additionalMenuView;

    /**
     * Receives each fragment created by selectSection; if it is null, the fragment is still built
     * but nothing shows it.
     */
    private SelectedSectionListener onSelectedSectionListener;

    /**
     * Section whose button is drawn in the pressed color; null before any selection.
     */
    private NavigationSections mCurrentSelectedSection = null;

    /**
     * Properties the menu was last built from, used to skip rebuilds.
     */
    private Properties cachedProperties;

    /**
     * Latest badge counts, kept apart from the views so that rebuilt buttons can show them again.
     */
    private final EnumMap<NavigationSections, Integer> cachedNotifications = new EnumMap<>(NavigationSections.class);

    private final int maxBottomSectionCount;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.widget_bottom_navigation, this);

        maxBottomSectionCount = getResources().getInteger(R.integer.bottom_menu_items_count);

        bottomNavigationContainer = findViewById(R.id.horizontal_navigation);
        additionalMenuBadge = findViewById(R.id.additional_menu_badge);
        additionalMenuButton = findViewById(R.id.section_more);
        additionalMenuView = findViewById(R.id.additional_menu);

        additionalMenuBadge.setVisibility(GONE);

        setupAdditionalMenu();

        updateSectionsVisibility();
    }

    public void setSelectedSectionListener(SelectedSectionListener onSelectedSectionListener) {
        this.onSelectedSectionListener = onSelectedSectionListener;
    }

    /**
     * Unlike selectSection, a null argument still clears the current highlight and selection, then
     * returns null; otherwise it behaves like selectSection.
     */
    public PlaceholderFragment forceSelectSection(NavigationSections sections) {
        deselectSection(mCurrentSelectedSection);
        mCurrentSelectedSection = null;
        return selectSection(sections);
    }

    /**
     * Builds a new fragment on every call, even for the section already selected; a null section
     * changes nothing and returns null.
     */
    public PlaceholderFragment selectSection(NavigationSections sections) {
        PlaceholderFragment placeholderFragment = null;

        if (sections != null) {
            deselectSection(mCurrentSelectedSection);
            additionalMenuView.setVisibility(GONE);

            placeholderFragment = sections.createFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PlaceholderFragment.ARG_SCREEN_NAME", sections.name());
            placeholderFragment.setArguments(bundle);
            // The listener runs before mCurrentSelectedSection is updated, so during the callback
            // getCurrentSelectedSection still returns the previous value.
            if (onSelectedSectionListener != null) {
                onSelectedSectionListener.showSelectedSectionFragment(sections, placeholderFragment);
            }

            mCurrentSelectedSection = sections;
            setColorFilter(sections, R.color.navigation_on_bg_pressed);

            updateSectionsVisibility();
        }

        return placeholderFragment;
    }

    /**
     * Moves the highlight without creating a fragment or calling the listener; it does nothing for
     * null or for the section that is already current.
     */
    public void updateSectionSelection(NavigationSections sections) {
        if (sections != null && mCurrentSelectedSection != sections) {
            deselectSection(mCurrentSelectedSection);
            additionalMenuView.setVisibility(GONE);

            mCurrentSelectedSection = sections;
            setColorFilter(sections, R.color.navigation_on_bg_pressed);
        }
    }

    /**
     * Math.toIntExact throws ArithmeticException for counts outside the int range, and a null Long
     * throws NullPointerException on unboxing; either happens before the badges are redrawn.
     */
    public void showDebtsNotifications(Long debtsForMetersCount, Long debtsForBillCount) {
        cachedNotifications.put(NavigationSections.BILLS, Math.toIntExact(debtsForBillCount));
        cachedNotifications.put(NavigationSections.COUNTERS, Math.toIntExact(debtsForMetersCount));
        showBadges();
    }

    public void showRequestsNotifications(List<RequestsNotification> requestsNotifications) {
        int requestsForNotify = 0;
        for (RequestsNotification requestsNotification : requestsNotifications) {
            requestsForNotify += requestsNotification.getCount();
        }
        cachedNotifications.put(NavigationSections.REQUESTS, requestsForNotify);
        showBadges();
    }

    /**
     * Once properties arrive, the first build always happens because cachedProperties is null;
     * later builds happen only when the meters flag or the item-info flag differs.
     */
    private void updateSectionsVisibility() {
        new PropertiesModel().getProperties(properties -> {
            if (cachedProperties == null
                    || cachedProperties.isMetersActive() != properties.isMetersActive()
                    || cachedProperties.isMobileItemInfoUIenable() != properties.isMobileItemInfoUIenable()) {
                compileMenu(properties);
            }
        }, null);
    }

    private void compileMenu(Properties properties) {
        this.cachedProperties = properties;

        List<NavigationSections> enabledSections = new ArrayList<>();

        // COUNTERS is dropped when meters are inactive and HOUSE_INFO is never shown; the
        // remaining sections keep the order from getValuesInOrder.
        for (NavigationSections section : NavigationSections.getValuesInOrder()) {
            if (section == NavigationSections.COUNTERS && !properties.isMetersActive()) {
                continue;
            } else if (section == NavigationSections.HOUSE_INFO) {
                continue;
            }
            enabledSections.add(section);
        }

        boolean useAdditionalMenu = enabledSections.size() > maxBottomSectionCount;

        additionalMenuButton.setVisibility(useAdditionalMenu ? VISIBLE : GONE);

        // Each container keeps its last child, and the new buttons are inserted ahead of it.
        clearMenu(bottomNavigationContainer);
        clearMenu(additionalMenuView);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        // Number of bar buttons: capacity minus one when overflowing, otherwise all sections.
        // Example: a capacity of 5 with 7 enabled sections gives 4, so indices 0 to 3 go to the
        // bar and 4 to 6 to the additional menu; with exactly 5 enabled, all 5 stay in the bar.
        int DIS_COUNT = useAdditionalMenu ? maxBottomSectionCount - 1 : enabledSections.size();
        // Iterating backwards and inserting at index 0 leaves the buttons in enabledSections
        // order.
        for (int i = DIS_COUNT - 1; i >= 0; i--) {
            View view = createButton(inflater, R.layout.item_bottom_navigation_button, enabledSections.get(i));
            bottomNavigationContainer.addView(view, 0);
        }
        // Every child, including the kept last one, is cast to LinearLayout and given weight 1 so
        // that the items share the bar's width equally.
        for (int i = 0; i < bottomNavigationContainer.getChildCount(); i++) {
            LinearLayout view = (LinearLayout) bottomNavigationContainer.getChildAt(i);

            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            linearLayoutParams.weight = 1;

            view.setLayoutParams(linearLayoutParams);
        }
        if (useAdditionalMenu) {
            for (int i = enabledSections.size() - 1; i >= DIS_COUNT; i--) {
                View view = createButton(inflater, R.layout.item_additional_menu_button, enabledSections.get(i));
                additionalMenuView.addView(view, 0);
            }
        }

        // The rebuilt buttons start in the idle color, so the current selection must be recolored
        // on its new button.
        setColorFilter(mCurrentSelectedSection, R.color.navigation_on_bg_pressed);

        if (!cachedNotifications.isEmpty()) {
            showBadges();
        }
    }

    /**
     * Icon, label and badge are each optional, so this one routine serves both the bar layout and
     * the menu layout.
     */
    private View createButton(LayoutInflater inflater, @LayoutRes int layoutResId, NavigationSections section) {
        LinearLayout layout = (LinearLayout) inflater.inflate(layoutResId, this, false);
        layout.setTag(section);

        ImageView icon = layout.findViewById(R.id.icon);
        if (icon != null) {
            icon.setImageResource(section.iconResId);
            ImagesHelper.tintImageView(icon, R.color.navigation_on_bg_active);
        }
        TextView label = layout.findViewById(R.id.label);
        if (label != null) {
            label.setText(section.labelResId);
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_on_bg_active));
        }

        TextView badge = layout.findViewById(R.id.badge);
        if (badge != null) {
            badge.setVisibility(GONE);
        }

        layout.setOnClickListener(view -> selectSection(section));

        return layout;
    }

    private void clearMenu(ViewGroup menu) {
        // Example: a container with 4 buttons plus its kept child removes index 0 four times and
        // ends with only that child.
        while (menu.getChildCount() > 1) {//the last child of the menu is kept
            menu.removeViewAt(0);
        }
    }

    private void setupAdditionalMenu() {
        additionalMenuButton.setOnClickListener(view -> additionalMenuView.setVisibility(VISIBLE));
        additionalMenuView.findViewById(R.id.collapse_menu_button).setOnClickListener(view -> additionalMenuView.setVisibility(GONE));
        additionalMenuView.setVisibility(GONE);
    }

    private void deselectSection(NavigationSections sections) {
        setColorFilter(sections, R.color.navigation_on_bg_active);
    }

    /**
     * Colors are resolved with the application context; a section with no button, such as
     * HOUSE_INFO, changes nothing.
     */
    private void setColorFilter(NavigationSections section, @ColorRes int colorId) {
        Context context = App.Companion.getContext();
        View sectionView = findViewWithTag(section);
        if (sectionView != null) {
            TextView label = sectionView.findViewById(R.id.label);
            if (label != null) {
                label.setTextColor(ContextCompat.getColor(context, colorId));
            }
            ImageView icon = sectionView.findViewById(R.id.icon);
            if (icon != null) {
                ImagesHelper.tintImageView(icon, colorId);
            }
        }
    }

    /**
     * Sums counts of the sections whose buttons sit in the built additional menu for the "more"
     * badge.
     */
    private void showBadges() {
        // Example: REQUESTS with 3 in the additional menu and BILLS with 2 in the bar give the
        // more badge 3, while BILLS shows its own 2.
        int extraBadgeCount = 0;
        for (NavigationSections section : NavigationSections.values()) {
            showBadge(section);

            if (additionalMenuView.findViewWithTag(section) != null) {
                extraBadgeCount += getNotificationsCount(section);
            }
        }

        additionalMenuBadge.setVisibility(extraBadgeCount > 0 ? VISIBLE : GONE);
        additionalMenuBadge.setText(String.valueOf(extraBadgeCount));
    }

    private void showBadge(NavigationSections section) {
        int notificationsCount = getNotificationsCount(section);

        View sectionView = findViewWithTag(section);
        if (sectionView != null) {
            TextView badge = sectionView.findViewById(R.id.badge);
            if (badge != null) {
                badge.setText(String.valueOf(notificationsCount));
                badge.setVisibility(notificationsCount > 0 ? VISIBLE : GONE);
            }
        }
    }

    /**
     * A section that was never reported gives 0, and the try turns any failure while unboxing the
     * stored value into 0.
     */
    private int getNotificationsCount(NavigationSections section) {
        int result = 0;
        if (cachedNotifications.containsKey(section)) {
            try {
                //noinspection ConstantConditions
                result = cachedNotifications.get(section);
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    public NavigationSections getCurrentSelectedSection() {
        return mCurrentSelectedSection;
    }

    public interface SelectedSectionListener {
        void showSelectedSectionFragment(NavigationSections section, PlaceholderFragment fragment);
    }
}

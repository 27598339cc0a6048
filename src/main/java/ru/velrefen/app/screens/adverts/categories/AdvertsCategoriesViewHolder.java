/*
 * Shows one advert category row: the background is tinted by selection state, the name is shown,
 * and a lock appears on private categories while the user is not verified. A tap passes the bound
 * category to the listener given at bind time.
 */
package ru.velrefen.app.screens.adverts.categories;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AdvertCategory;

public class AdvertsCategoriesViewHolder extends SelfInflatingViewHolder {

    private final TextView categoryNameView;
    private final View lockView;
    private boolean userVerified;

    AdvertsCategoriesViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        super(R.layout.item_advert_category, layoutInflater, parent);
        categoryNameView = itemView.findViewById(R.id.category_name);
        lockView = itemView.findViewById(R.id.lock_image);
    }

    void setUserVerified(boolean userVerified) {
        this.userVerified = userVerified;
    }

    public void bind(AdvertCategory category, AdvertsCategoriesViewHolder.OnItemClickListener listener) {
        // Selected rows take the emphasis colour and the others the main background colour,
        // resolved through the application context.
        @ColorInt int bkgColor = ContextCompat.getColor(
                App.Companion.getContext(),
                category.isSelected() ? R.color.bkg_emphasis_basic : R.color.bkg_main_basic
        );
        // SRC_IN keeps the background drawable's shape and alpha but replaces its colour with
        // bkgColor.
        itemView.getBackground().setColorFilter(bkgColor, PorterDuff.Mode.SRC_IN);
        categoryNameView.setText(category.getName());
        // Example: an unverified user and a private category show the lock; a verified user, or a
        // category that is not private, hides it with GONE so it takes no space.
        lockView.setVisibility(!userVerified && category.isPrivate() ? View.VISIBLE : View.GONE);
        // Set again on every bind so a reused row reports its current category; a null listener
        // makes taps do nothing.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(category);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClicked(AdvertCategory advertCategory);
    }
}

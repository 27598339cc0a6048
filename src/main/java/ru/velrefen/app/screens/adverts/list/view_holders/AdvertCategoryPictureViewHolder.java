/*
 * Shows one advert category as a picture row in the adverts list: the constructor inflates the
 * item layout and finds its image view, then bind loads the category file's URL into it with
 * Glide. The fit-then-crop transformation is built once per holder and reused on every bind.
 */
package ru.velrefen.app.screens.adverts.list.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.domain.models.AdvertCategory;

public class AdvertCategoryPictureViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private MultiTransformation multiTransformation;

    AdvertCategoryPictureViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(createView(inflater, parent));
        imageView = (ImageView) itemView.findViewById(R.id.advert_image);
        multiTransformation = new MultiTransformation(new FitCenter(), new CenterCrop());
    }

    public void bind(AdvertCategory advertCategory) {
        // Glide gets the application context rather than the view, so the request follows the
        // application's lifecycle, not a screen's.
        Glide
                .with(App.Companion.getContext())
                .load(advertCategory.getFile().getUrl())
                .transform(multiTransformation)
                .into(imageView);
    }

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // passed so the layout params resolve.
        return inflater.inflate(R.layout.item_advert_category_picture, parent, false);
    }
}

/*
 * Turns a list of AttachedFile items into ImageViewHolder rows for the horizontal photo strip.
 * Items come from MainAdapter's list, and the listener set here is handed to each holder on bind.
 */
package ru.velrefen.app.screens.house_info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.AttachedFile;

public class ImagesRecyclerViewPagerAdapter extends MainAdapter {

    enum ViewTypes {
        IMAGE
    }

    private ImageViewHolder.ImageClickListener imageClickListener;

    public ImagesRecyclerViewPagerAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type number is an ordinal of ViewTypes, so 0 selects IMAGE, which inflates
        // item_image without attaching it to the parent.
        switch (ViewTypes.values()[viewType]) {
            case IMAGE:
                holder = new ImageViewHolder(
                        getInflater().inflate(R.layout.item_image, parent, false)
                );
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Object item = getItems().get(position);
        switch (ViewTypes.values()[getItemViewType(position)]) {
            case IMAGE:
                ((ImageViewHolder) holder).bind((AttachedFile) item, imageClickListener);
                break;
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // AttachedFile items map to IMAGE's ordinal, 0; any other item returns -1.
        if (getItems().get(pos) instanceof AttachedFile)
            return ViewTypes.IMAGE.ordinal();
        return -1;
    }

    /**
     * Holders already bound keep the listener they got until they are bound again.
     */
    public void setImageClickListener(ImageViewHolder.ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}

/*
 * A dashboard footer row showing a fixed caption and the base logo. Its content is set once in the
 * constructor, and bind only attaches the click callback to the powered_layout container.
 */
package ru.velrefen.app.screens.dashboard.view_holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

public class PoweredViewHolder extends SelfInflatingViewHolder {

    /**
     * Looked up once in the field initializer, after the super constructor has set itemView.
     */
    private final View poweredLayout = itemView.findViewById(R.id.powered_layout);

    public PoweredViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_powered, inflater, parent);
        // These views are local because their content never changes after construction, so no
        // later bind needs them.
        TextView textPowered = itemView.findViewById(R.id.textPowered);
        ImageView poweredImage = itemView.findViewById(R.id.image_powered);
        final Context context = itemView.getContext();
        textPowered.setText(context.getString(R.string.powered));
        poweredImage.setImageResource(R.drawable.ic_velrefen_base_logo);
        // Only the displayed text is upper-cased; the string resource itself is unchanged.
        textPowered.setAllCaps(true);
    }

    public void bind(OnPoweredClickListener listener) {
         // Each bind replaces the previous listener. A null listener leaves the layout clickable
         // but doing nothing.
         poweredLayout.setOnClickListener(view -> {
             if (listener != null) {
                 listener.onPoweredClicked();
             }
         });
    }

    public interface OnPoweredClickListener {
        void onPoweredClicked();
    }
}

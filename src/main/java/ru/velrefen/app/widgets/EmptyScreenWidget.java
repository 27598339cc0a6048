/*
 * Builds a placeholder panel with an icon, a title and a subtitle. These are read from the
 * EmptyView XML attributes at inflation and can be changed later through the setters. Each element
 * is hidden when it has nothing to show, so an empty title or a missing icon takes up no space.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.velrefen.R;

public class EmptyScreenWidget extends RelativeLayout {

    private ImageView iconView;
    private TextView titleTextView;
    private TextView subtitleTextView;

    public EmptyScreenWidget(Context context) {
        this(context, null);
    }

    public EmptyScreenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.widget_empty_screen, this);

        iconView = this.findViewById(R.id.empty_screen_image);
        titleTextView = this.findViewById(R.id.empty_screen_text);
        subtitleTextView = this.findViewById(R.id.empty_screen_extra_text);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        final int count = attributes.getIndexCount();

        // The value -1 stands for "no icon" and is also the default when the attribute is absent,
        // so setIcon then hides the image.
        int imageResource = -1;
        String textText = null;
        String extraTextText = null;

        // attribute indices within the EmptyView styleable: 0 - image, 1 - extra text, 2 - text
        for (int i = 0; i < count; i++) {
            int index = attributes.getIndex(i);
            switch (index) {
                case 0:
                    imageResource = attributes.getResourceId(index, -1);
                    break;
                case 1:
                    extraTextText = attributes.getString(index);
                    break;
                case 2:
                    textText = attributes.getString(index);
                    break;
            }
        }
        // The typed array is released once all values have been copied into locals.
        attributes.recycle();

        setIcon(imageResource);
        setTitle(textText);
        setSubtitle(extraTextText);
    }

    /**
     * Being final, this method cannot be overridden, so the constructor call always runs this
     * code. An argument of -1 hides the icon, and any other value is shown as a drawable resource.
     */
    public final void setIcon(int iconResId) {
        if (iconResId == -1) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconResId);
        }
    }

    /**
     * Null and empty strings both hide the title instead of showing blank text; setSubtitle
     * follows the same rule.
     */
    public final void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
    }

    public final void setSubtitle(String subtitle) {
        if (TextUtils.isEmpty(subtitle)) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(subtitle);
        }
    }
}

/*
 * Header row of the comment list that offers an underlined "more" link. bind hides the link when
 * there is no listener or when hasMore returns false. Otherwise it sets the link text and sends
 * clicks to onMoreClick.
 */
package ru.velrefen.app.screens.requests.details.chat.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class RequestCommentsHeaderViewHolder extends SelfInflatingViewHolder {

    private final TextView more;


    public RequestCommentsHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_request_comments_header, inflater, parent);
        more = itemView.findViewById(R.id.more);
    }

    public void bind(MoreListener listener) {
        if (listener != null) {
            if (listener.hasMore()) {
                more.setVisibility(View.VISIBLE);
                // The string is wrapped in u tags and parsed with Html.fromHtml to underline it.
                // The context comes from VelrefenSdkConfigManager rather than from the view.
                more.setText(Html.fromHtml(String.format(Locale.US, "<u>%s</u>", VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.more))));
                more.setOnClickListener(view -> listener.onMoreClick());
            } else {
                more.setVisibility(View.GONE);
            }
        } else {
            more.setVisibility(View.GONE);
        }
    }

    public interface MoreListener {
        boolean hasMore();
        void onMoreClick();
    }
}

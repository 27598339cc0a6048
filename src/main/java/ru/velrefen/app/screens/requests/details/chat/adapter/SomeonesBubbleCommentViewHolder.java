/*
 * Bubble holder for comments by other people, using the others layout and the others background
 * colour for the tint.
 */
package ru.velrefen.app.screens.requests.details.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;

public class SomeonesBubbleCommentViewHolder extends BubbleCommentViewHolder {
    public SomeonesBubbleCommentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_someones_bubble_comment, R.color.bkg_main_chat_others, inflater, parent);
    }
}

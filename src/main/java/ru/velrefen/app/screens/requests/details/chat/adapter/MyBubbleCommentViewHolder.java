/*
 * Bubble holder for the current user's own comments, using the mine layout and the mine background
 * colour for the tint.
 */
package ru.velrefen.app.screens.requests.details.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;

public class MyBubbleCommentViewHolder extends BubbleCommentViewHolder {
    public MyBubbleCommentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_my_bubble_comment, R.color.bkg_main_chat_mine, inflater, parent);
    }
}

/*
 * Holds the CheckedTextView of one row from Android's simple_list_item_single_choice layout, found
 * by android.R.id.text1; SecondsAdapter fills it with a duration and its checked state.
 */
package com.ralviria.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

public final class SecondsViewHolder extends RecyclerView.ViewHolder {
    final SecondsAdapter adapter;
    CheckedTextView checkedText;

    public SecondsViewHolder(SecondsAdapter secondsAdapter, View view) {
        super(view);
        this.adapter = secondsAdapter;
        this.checkedText = (CheckedTextView) view.findViewById(android.R.id.text1);
    }
}

/*
 * Bare holder for divider rows, with no views to look up.
 */
package ru.sytevio.screens.baseContacts.adapter.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(final View itemView) {
        super(itemView);
    }
}

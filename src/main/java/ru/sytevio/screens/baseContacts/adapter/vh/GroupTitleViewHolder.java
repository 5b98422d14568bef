/*
 * Holds the title TextView of a group row. ButterKnife fills it from R.id.text_view_title when the
 * holder is built.
 */
package ru.sytevio.screens.baseContacts.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.renvazo.R;

public class GroupTitleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so that GroupTitleViewHolder_ViewBinding in this package can assign it
     * directly.
     */
    @BindView(R.id.text_view_title)
    TextView textViewTitle;

    public GroupTitleViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

}

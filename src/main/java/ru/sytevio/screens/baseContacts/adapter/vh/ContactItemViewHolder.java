/*
 * Holds the single value TextView of a contact row. ButterKnife fills it from R.id.text_view_value
 * when the holder is built.
 */
package ru.sytevio.screens.baseContacts.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.renvazo.R;

public class ContactItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so that ContactItemViewHolder_ViewBinding in this package can assign it
     * directly.
     */
    @BindView(R.id.text_view_value)
    TextView textViewValue;

    public ContactItemViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getTextViewValue() {
        return textViewValue;
    }

}

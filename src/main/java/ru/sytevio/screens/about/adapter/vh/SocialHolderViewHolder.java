/*
 * Holds the social row's LinearLayout, which ButterKnife looks up by R.id.social_holder as soon as
 * the holder is constructed.
 */
package ru.sytevio.screens.about.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.renvazo.R;

public class SocialHolderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.social_holder)
    LinearLayout socialHolder;
    public SocialHolderViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means getSocialHolder returns the looked-up layout from the
        // first bind onward.
        ButterKnife.bind(this, itemView);
    }

    public LinearLayout getSocialHolder() {
        return socialHolder;
    }
}

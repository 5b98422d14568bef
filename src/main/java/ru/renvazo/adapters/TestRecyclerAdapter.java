/*
 * Binds a list of strings into a RecyclerView, one TextView per row, inflating item_recycler_test
 * for each holder and setting its text from the string at that position.
 */
package ru.renvazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.renvazo.R;

public class TestRecyclerAdapter extends RecyclerView.Adapter<TestRecyclerAdapter.MyHolder> {

    private List<String> mContent;

    public TestRecyclerAdapter(List<String> content) {
        // The constructor goes through setContent, so the list is stored the same way as later
        // replacements; the notify call has no effect before the adapter is attached.
        setContent(content);
    }

    public void setContent(List<String> content) {
        mContent = content;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_test, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        String itemText = mContent.get(position);
        holder.mTextView.setText(itemText);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, as its size is read directly.
        return mContent.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public MyHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.textView);
        }
    }
}

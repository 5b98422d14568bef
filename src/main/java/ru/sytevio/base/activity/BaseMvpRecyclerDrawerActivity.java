/*
 * Hosts a list screen inside the drawer activity. onCreate inflates the layout from getLayoutId
 * and binds the recycler and empty-text views. Subclasses then push item lists through
 * showItemsInAdapter: the first push builds the adapter via prepareAdapter, and later pushes only
 * replace the items.
 */
package ru.sytevio.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.renvazo.R;
import ru.sytevio.base.moxy.view.MvpBaseDrawerActivity;
import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;

public abstract class BaseMvpRecyclerDrawerActivity<T extends Enum> extends MvpBaseDrawerActivity {

    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;

    @BindView(R.id.empty_text)
    TextView emptyText;

    private BaseTypableWithBinderRecyclerView<T> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because binding looks the views up in
        // the inflated layout. An overriding getLayoutId must still supply content_recycler_view
        // and empty_text, or binding throws.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    protected abstract BaseTypableWithBinderRecyclerView<T> prepareAdapter(List<BaseViewItem<T>> items);

    protected void showItemsInAdapter(List<BaseViewItem<T>> items) {
        // The adapter and a vertical LinearLayoutManager are set up only on the first call, which
        // hands its items to prepareAdapter. Every later call reuses that adapter through
        // setItems.
        if (adapter == null) {
            adapter = prepareAdapter(items);
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            contentRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    protected RecyclerView getContentRecyclerView() {
        return contentRecyclerView;
    }

    protected TextView getEmptyText() {
        return emptyText;
    }

    protected int getLayoutId() {
        return R.layout.activity_with_recycler_content;
    }
}

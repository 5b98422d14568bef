/*
 * Adapts a list of enum-typed items for a RecyclerView: each item's enum ordinal is its view type
 * and is mapped back to the enum constant before the abstract create and bind methods run.
 * initList, overridden by subclasses, builds the row list at construction and in setItems; add,
 * append and remove change that list and send the matching notifications.
 */
package ru.sytevio.base.recyclerView.typableAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;

public abstract class BaseTypableRecyclerView<T extends Enum> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<BaseViewItem<T>> items;


	protected BaseTypableRecyclerView(List<? extends BaseViewItem<T>> data) {
		// initList runs inside this constructor, before any subclass constructor body or field
		// initializer, so overrides must not rely on those.
		this.items = initList(data);
	}

	public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, T type);
	public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T type, int position);
	protected abstract List<BaseViewItem<T>> initList(List<? extends BaseViewItem<T>> data);

	public void setItems(List<? extends BaseViewItem<T>> items) {
		this.items = initList(items);
		notifyDataSetChanged();
	}

	public void addItem(BaseViewItem<T> item) {
		this.items.add(item);
		notifyItemInserted(getItems().size() - 1);
	}

	public void appendItems(List<? extends BaseViewItem<T>> items) {
		int startSize = getItems().size();
		this.items.addAll(items);
		notifyItemRangeInserted(startSize, getItems().size() - startSize);
	}

	public void removeItemsByType(T... types) {
		List<T> toDismissList = Arrays.asList(types);
		Iterator<BaseViewItem<T>> iterator = this.items.iterator();

		// position counts only kept rows, so it is each item's current index after earlier
		// removals: removing A from [A, B, A] notifies 0, then 1.
		int position = 0;
		while (iterator.hasNext()) {
			BaseViewItem<T> item = iterator.next();
			if (toDismissList.contains(item.getType())) {
				iterator.remove();
				notifyItemRemoved(position);
			} else {
				position++;
			}
		}
	}

	public final void notifyItemChanged(BaseViewItem item) {
		notifyItemChanged(getItems().indexOf(item));
	}

	@Override
	public int getItemViewType(int position) {
		return getItems().get(position).getType().ordinal();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// viewType is the ordinal from getItemViewType, mapped back through the enum's constants
		// in declaration order.
		return onCreateViewHolder(viewGroup, getViewType(viewType));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		onBindViewHolder(holder, getViewTypeByPosition(position), position);
	}

	protected T getViewType(int index) {
		return getTypesEnumClass().getEnumConstants()[index];
	}

	protected T getViewTypeByPosition(int position) {
		return getItems().get(position).getType();
	}

	@Override
	public int getItemCount() {
		return getItems().size();
	}

	// Resolves the enum class from the concrete subclass's generic type argument
	private Class<T> getTypesEnumClass() {
		// Reads the direct superclass's first type argument, so the concrete class must extend a
		// parameterized parent with the enum there.
		return (Class<T>)
				((ParameterizedType) getClass()
						.getGenericSuperclass()).getActualTypeArguments()[0];
	}

	protected boolean isPreviousElementIs(int position, T expected) {
		// Needs position of at least 1; position 0 makes get fail on index -1.
		return getViewTypeByPosition(position - 1).equals(expected);
	}

	protected boolean isNextElementIs(int position, T expected) {
		return getViewTypeByPosition(position + 1).equals(expected);
	}

	protected boolean isElementIs(int position, T expected) {
		return getViewTypeByPosition(position).equals(expected);
	}

	protected boolean isFirstElementInList(int position, T expected) {
		// True when no earlier row has the expected type, including at position 0.
		for (int i = 0; i < position; i++) {
			if (isElementIs(i, expected)) {
				return false;
			}
		}
		return true;
	}


	public List<? extends BaseViewItem<T>> getItems() {
		return items;
	}
}

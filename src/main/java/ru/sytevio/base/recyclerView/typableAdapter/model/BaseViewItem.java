/*
 * Base list item that carries the enum type used to choose its view, writing that type to a Parcel
 * as a Serializable and reading it back in the Parcel constructor.
 */
package ru.sytevio.base.recyclerView.typableAdapter.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseViewItem<T extends Enum> implements Parcelable {
    private T type;

    protected BaseViewItem(T type) {
        this.type = type;
    }

    public T getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.type);
    }

    protected BaseViewItem(Parcel in) {
        this.type = (T) in.readSerializable();
    }
}

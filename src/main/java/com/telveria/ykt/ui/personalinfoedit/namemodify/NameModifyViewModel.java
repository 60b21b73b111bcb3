/*
 * Holds the name being edited and its length as text for data binding, and forwards submit clicks
 * to the presenter. Every setter ends in notifyBindings so the layout rereads its values. For
 * example, setName("Li Lei") stores the name and sets nameLength to "6".
 */
package com.telveria.ykt.ui.personalinfoedit.namemodify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NameModifyViewModel extends BaseObservable {

    private Context context;

    private NameModifyContract.NameModifyPresenterApi presenter;

    public NameModifyViewModel(Context context, NameModifyContract.NameModifyPresenterApi presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    private String nameLength;

    @Bindable
    public String getNameLength() {
        return nameLength;
    }

    public void setNameLength(String nameLength) {
        this.nameLength = nameLength;
        notifyBindings();
    }

    private String name;

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * name must be non-null because its length is read; an empty string gives nameLength "0" and
     * makes isNameFilled false.
     */
    public void setName(String name) {
        this.name = name;
        nameLength = String.valueOf(name.length());
        notifyBindings();
    }

    @Bindable
    public boolean isNameFilled() {
        return !TextUtils.isEmpty(name);
    }

    /**
     * Shaped as a click handler; the view argument is ignored and name is sent as it is held here.
     */
    public void onSubmit(View view){
        presenter.updateName(name);
    }

    public boolean isNameEmpty() {
        return TextUtils.isEmpty(name);
    }

    /**
     * The same three ids are fired after every setter, whichever field changed.
     */
    private void notifyBindings() {
        // generated data binding ids of the bindable properties
        notifyPropertyChanged(36);
        notifyPropertyChanged(8);
        notifyPropertyChanged(9);
    }


}

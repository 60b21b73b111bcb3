/*
 * Keeps the nickname being edited and its length as text for data binding, and passes submit
 * clicks to the presenter. Each setter finishes with notifyBindings so the layout refreshes. For
 * example, setNickName("Momo") stores it and sets nickNameLength to "4".
 */
package com.telveria.ykt.ui.personalinfoedit.nicknamemodify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NickNameModifyViewModel extends BaseObservable {

    private Context context;

    private NickNameModifyContract.NickNameModifyPresenterApi presenter;

    public NickNameModifyViewModel(Context context, NickNameModifyContract.NickNameModifyPresenterApi presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    private String nickNameLength;

    @Bindable
    public String getNickNameLength() {
        return nickNameLength;
    }

    public void setNickNameLength(String nickNameLength) {
        this.nickNameLength = nickNameLength;
        notifyBindings();
    }

    private String nickName;

    @Bindable
    public String getNickName() {
        return nickName;
    }

    /**
     * nickName must not be null because its length is taken; an empty string yields "0" and
     * isNickNameFilled false.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        nickNameLength = String.valueOf(nickName.length());
        notifyBindings();
    }

    @Bindable
    public boolean isNickNameFilled() {
        return !TextUtils.isEmpty(nickName);
    }

    /**
     * Click-handler shape; the view is ignored and the stored nickName is sent unchanged.
     */
    public void onSubmit(View view){
        presenter.updateNickName(nickName);
    }

    public boolean isNickNameEmpty() {
        return TextUtils.isEmpty(nickName);
    }

    /**
     * All three ids are refreshed together after any setter.
     */
    private void notifyBindings() {
        // generated data binding ids of the bindable properties
        notifyPropertyChanged(36);
        notifyPropertyChanged(8);
        notifyPropertyChanged(9);
    }

}

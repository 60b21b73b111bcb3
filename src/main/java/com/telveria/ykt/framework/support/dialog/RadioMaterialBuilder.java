/*
 * Single-choice MaterialDialog builder over CodeName items: setDatas shows their names and
 * setItemSelectedAction reports the CodeName at the chosen index. A null or empty title or button
 * text falls back to the defaults.
 */
package com.telveria.ykt.framework.support.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class RadioMaterialBuilder extends MaterialDialog.Builder {

    private String title = "请选择：";
    private String positiveText = "确定";
    private List<CodeName> datas = new ArrayList<>();

    public RadioMaterialBuilder(@NonNull Context context, String title, String positiveText) {
        super(context);
        this.title = TextUtils.isEmpty(title) ? this.title : title;
        this.positiveText = TextUtils.isEmpty(positiveText) ? this.positiveText : positiveText;
        setTitle(this.title);
        positiveText(this.positiveText);
    }

    public RadioMaterialBuilder setTitle(String title) {
        this.title = title;
        title(title);
        return this;
    }

    public RadioMaterialBuilder setDatas(List<CodeName> datas) {
        // Kept by reference; the callback indexes into it, so its order must still match the names
        // given to items().
        this.datas = datas;
        List<String> items = new ArrayList<>();
        for (CodeName codeName : datas) {
            items.add(codeName.getName());
        }
        items(items);
        return this;
    }

    public RadioMaterialBuilder setItemSelectedAction(int initItem, SelectAction action) {
        itemsCallbackSingleChoice(initItem, (dialog, itemView, which, text) -> {
            // A negative index or an empty list skips the action; returning true keeps the
            // selection.
            if (which >= 0 && datas != null && !datas.isEmpty()) {
                action.onSelected(datas.get(which));
            }
            return true;
        });
        return this;
    }

    public interface SelectAction {
        void onSelected(CodeName item);
    }

}

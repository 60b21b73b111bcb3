/*
 * MaterialDialog builder preset with a title, positive button text and a caller-supplied
 * RecyclerView adapter laid out as a vertical list. setDatas also installs CodeName names as plain
 * items, and setItemSelectedAction maps a chosen index back to the CodeName at that position.
 */
package com.telveria.ykt.framework.support.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapterMaterialBuilder extends MaterialDialog.Builder {

    private String title = "请选择：";
    private String positiveText = "确定";
    private List<CodeName> datas = new ArrayList<>();

    public CustomAdapterMaterialBuilder(@NonNull Context context, String title, String positiveText, RecyclerView.Adapter adapter) {
        super(context);
        // TextUtils.isEmpty treats null and "" alike, so both keep the default; the value then
        // goes through setTitle so the field and the dialog title stay in step.
        this.title = TextUtils.isEmpty(title) ? this.title : title;
        this.positiveText = TextUtils.isEmpty(positiveText) ? this.positiveText : positiveText;
        setTitle(this.title);
        positiveText(this.positiveText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter(adapter, layoutManager);
    }

    public CustomAdapterMaterialBuilder setTitle(String title) {
        this.title = title;
        title(title);
        return this;
    }

    public CustomAdapterMaterialBuilder setDatas(List<CodeName> datas) {
        // Kept by reference for index lookup, so later changes to the caller's list reach the
        // selection callback but not the names already shown.
        this.datas = datas;
        List<String> items = new ArrayList<>();
        for (CodeName codeName : datas) {
            items.add(codeName.getName());
        }
        items(items);
        return this;
    }

    public CustomAdapterMaterialBuilder setItemSelectedAction(int initItem, SelectAction action) {
        itemsCallbackSingleChoice(initItem, (dialog, itemView, which, text) -> {
            // A negative index or an empty list skips the action; returning true lets the
            // selection stand.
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

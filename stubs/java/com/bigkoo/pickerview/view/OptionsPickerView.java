// Stand-in for Android-PickerView (not served here): a dialog with up to three linked wheels
// (NumberPickers); confirming hands the selected indexes to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final PickerDialog picker;
    private List<? extends T> items1;
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor,
                             int cancelColor, int titleBgColor, int textSize) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setOnValueChangedListener((p, o, n) -> refresh(1));
        wheels[1].setOnValueChangedListener((p, o, n) -> refresh(2));
        picker = new PickerDialog(context, row, submitColor, cancelColor, titleBgColor);
        picker.submit.setOnClickListener(v -> {
            picker.dialog.dismiss();
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        });
    }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        refresh(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setValue(option1);
        refresh(1);
        wheels[1].setValue(option2);
        refresh(2);
        wheels[2].setValue(option3);
    }

    public void show() {
        picker.dialog.show();
    }

    /** Fills the wheel at level and those after it from the selection before it. */
    private void refresh(int level) {
        for (int i = level; i < 3; i++) {
            List<?> list = null;
            if (i == 0) list = items1;
            else if (i == 1 && items2 != null && wheels[0].getValue() < items2.size()) list = items2.get(wheels[0].getValue());
            else if (i == 2 && items3 != null && wheels[0].getValue() < items3.size()) {
                List<? extends List<? extends T>> cities = items3.get(wheels[0].getValue());
                if (wheels[1].getValue() < cities.size()) list = cities.get(wheels[1].getValue());
            }
            fill(wheels[i], list);
        }
    }

    private static void fill(NumberPicker wheel, List<?> list) {
        // A null level still gets a shown wheel with one blank entry here, whereas
        // Android-PickerView hides the wheel of a null level.
        int n = list == null || list.isEmpty() ? 1 : list.size();
        String[] names = new String[n];
        for (int i = 0; i < n; i++) names[i] = list == null || list.isEmpty() ? "" : String.valueOf(list.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(n - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(wheel.getValue(), n - 1));
    }
}

// Stand-in for com.bigkoo.pickerview (Android-PickerView): up to three linked wheels (e.g. province,
// city, district). The second wheel lists options2.get(first pick), the third
// options3.get(first pick).get(second pick); "确定" reports the three indexes.
// Items with a getPickerViewText() method (the app's JsonBean) show that text, others toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> showSecond());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> showThird());
        setPicker(options1);
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        setItems(wheel1, texts(this.options1), 0);
        showSecond();
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null && !options1.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), picked(wheel2), picked(wheel3), v);
        }
    }

    private void showSecond() {
        int first = wheel1.getValue();
        List<?> items = options2 != null && first < options2.size() ? options2.get(first) : null;
        setItems(wheel2, texts(items), 0);
        showThird();
    }

    private void showThird() {
        int first = wheel1.getValue();
        int second = wheel2.getValue();
        List<?> items = null;
        if (options3 != null && first < options3.size() && options3.get(first) != null
                && second < options3.get(first).size()) {
            items = options3.get(first).get(second);
        }
        setItems(wheel3, texts(items), 0);
    }

    private static int picked(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(pickerText(item));
            }
        }
        return texts;
    }

    private static String pickerText(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any item class with a public getPickerViewText method shows that method's result
            // here. The library's wheel uses that text only for items that implement its
            // IPickerViewData interface, and uses toString() for everything else.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}

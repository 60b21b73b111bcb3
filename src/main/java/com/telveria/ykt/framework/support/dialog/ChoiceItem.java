/*
 * Holds one entry of a menu or choice dialog: the value to submit, the title to show, and whether
 * it is selected and whether it can be chosen. It implements Serializable, so a list of items can
 * be put into a Bundle or Intent.
 */
package com.telveria.ykt.framework.support.dialog;

import java.io.Serializable;

/**
 * 菜单/选择框的一项：提交的值、显示的标题、是否选中；不可用的项不能选择
 */
public class ChoiceItem implements Serializable {

    private String value;
    private String title;
    private boolean selected;
    /**
     * The constructor does not set this, so every item starts enabled until setEnabled(false) is
     * called.
     */
    private boolean enabled = true;

    public ChoiceItem(String value, String title, boolean selected) {
        this.value = value;
        this.title = title;
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

/*
 * Serializable code/name pair with a mutable selected flag, used as the item type of the selection
 * dialogs in this package: builders show getName() and hand the whole object back when it is
 * chosen.
 */
package com.telveria.ykt.framework.support.dialog;

import java.io.Serializable;

public class CodeName implements Serializable {
    private static final long serialVersionUID = 6821722457418796834L;
    private boolean isSelected;
    private String Code;
    private String Name;


    public CodeName(String code, String name, boolean isSelected) {
        Code = code;
        Name = name;
        this.isSelected = isSelected;
    }

    public String getCode() {
        return Code;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}

/*
 * Serializable holder for a code, a display name, and selected and enabled flags, each read and
 * written through plain accessors.
 */
package com.telveria.ykt.base.model;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    /**
     * Fixed, so serialized instances still deserialize after compatible edits to the class;
     * changing it makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 6821722457418796834L;

    private String Code;
    private String Name;
    private boolean isSelected;
    private boolean isEnable;

    /**
     * isEnable is not set here, so a new item starts disabled (false) until setEnable is called.
     */
    public SelectableItem(String code, String name, boolean selected) {
        this.Code = code;
        this.Name = name;
        this.isSelected = selected;
    }

    public String getCode() {
        return Code;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}

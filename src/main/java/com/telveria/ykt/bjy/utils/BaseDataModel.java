/*
 * Abstract serializable base for live-core data models; each subclass must supply a name, type,
 * size, enabled flag and content.
 */
package com.telveria.ykt.bjy.utils;

import com.baijiayun.livecore.models.LPDataModel;

import java.io.Serializable;

abstract public class BaseDataModel extends LPDataModel implements Serializable {

    public abstract String getName();

    public abstract int getType();

    public abstract int getSize();

    public abstract boolean isEnabled();

    public abstract String getContent();

}

/*
 * Holds three levels of ProvinceJsonBean entries as lists nested one, two and three deep. The
 * constructor sets all three together, and each setter can replace one level alone. Nothing here
 * checks that the levels line up, so callers that index a lower level by an upper level's position
 * depend on how the lists were built.
 */
package com.telveria.ykt.network.entity;

import com.telveria.ykt.user.data.bean.ProvinceJsonBean;

import java.util.ArrayList;

public class ProvinceOptionsEntity {
    private ArrayList<ProvinceJsonBean> options1Items;
    private ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX>> options2Items;
    /**
     * Three levels deep, so an element is reached as options3Items.get(i).get(j).get(k).
     */
    private ArrayList<ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>>> options3Items;

    /**
     * Keeps the three lists by reference, so later changes a caller makes to them show through the
     * getters; null arguments are stored as null.
     */
    public ProvinceOptionsEntity(ArrayList<ProvinceJsonBean> options1Items, ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX>> options2Items, ArrayList<ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public ArrayList<ProvinceJsonBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(ArrayList<ProvinceJsonBean> options1Items) {
        this.options1Items = options1Items;
    }

    public ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX>> options2Items) {
        this.options2Items = options2Items;
    }

    public ArrayList<ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>>> options3Items) {
        this.options3Items = options3Items;
    }
}

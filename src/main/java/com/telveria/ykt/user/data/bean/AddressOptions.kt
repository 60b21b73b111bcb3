/*
 * Groups three option lists, each level nested one list deeper than the level before.
 */
package com.telveria.ykt.user.data.bean

class AddressOptions(
    var options1Items: ArrayList<ProvinceJsonBean>,
    var options2Items: ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX?>>,
    var options3Items: ArrayList<ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>>>
)

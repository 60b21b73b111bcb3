/*
 * Three nested levels of the region data, each holding a label and a value; toString returns the
 * label, so a picker that shows items through toString displays the name.
 */
package com.telveria.ykt.user.data.bean

/**
 * 省市区数据（assets/province.json）：省 -> 市 -> 区，选择器显示 lable
 */
data class ProvinceJsonBean(
    var lable: String = "",
    var value: String = "",
    var children: List<ChildrenBeanX> = ArrayList()
) {
    override fun toString() = lable

    data class ChildrenBeanX(
        var lable: String = "",
        var value: String = "",
        var children: List<ChildrenBean> = ArrayList()
    ) {
        override fun toString() = lable

        data class ChildrenBean(
            var lable: String = "",
            var value: String = ""
        ) {
            override fun toString() = lable
        }
    }
}

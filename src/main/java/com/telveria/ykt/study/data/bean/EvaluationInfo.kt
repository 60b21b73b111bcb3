/*
 * Holds one submitted chapter evaluation: score, comment, user and chosen label ids. newVersion
 * has no @SerializedName, so Gson uses its field name as the key.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName

class EvaluationInfo(
        @SerializedName("id")
        val id: Int,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("offeringChapterId")
        val offeringChapterId: Int,
        @SerializedName("score")
        val score: Float,
        @SerializedName("userId")
        val userId: Int,
        @SerializedName("labelIds")
        val labelIds: Set<Int>,

        val newVersion: Int,
) {
        /**
         * Sits outside the constructor and starts empty, with names kept beside the integer
         * labelIds.
         */
        val labelNames: MutableSet<String> = mutableSetOf()
}

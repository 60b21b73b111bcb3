/*
 * Carries one evaluation (comment, chapter ID, fractional score and user ID), which Gson reads and
 * writes under the same field names.
 */
package com.telveria.te_mark.data.entity

import com.google.gson.annotations.SerializedName

data class TeEvaluationEntity(
        @SerializedName("comment")
        val comment: String,
        @SerializedName("offeringChapterId")
        val offeringChapterId: Long,
        @SerializedName("score")
        val score: Float,
        @SerializedName("userId")
        val userId: Int
)

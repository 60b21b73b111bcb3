/*
 * Declares the suspending Retrofit calls for reading and adding a teacher's evaluation of a class
 * chapter, each routed through the interceptor tagged "token" and wrapped in BaseEntity.
 */
package com.telveria.te_mark.api

import com.telveria.te_mark.data.entity.ScoreBean
import com.telveria.te_mark.data.entity.TeEvaluationEntity
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.network.interceptor.Interceptors
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MarkApis {

    /**
     * 根据课堂ID获取作答评价
     */
    @Interceptors("token")
    @GET("cc/teacherevaluation/zc/getByOfferingChapterId/{offeringChapterId}")
    suspend fun getTeEvaluation(@Path("offeringChapterId") offeringChapterId: String): BaseEntity<TeEvaluationEntity>

    /**
     * Sends the whole evaluation as the request body; the reply is a ScoreBean, not the saved
     * evaluation.
     */
    @Interceptors("token")
    @POST("cc/teacherevaluation/zc/addScore")
    suspend fun addTeEvaluation(@Body body: TeEvaluationEntity): BaseEntity<ScoreBean>
}

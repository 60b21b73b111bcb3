/*
 * Two suspend calls that switch to the IO dispatcher, build the MarkApis service through
 * NetWork.create and return its response unchanged. There is no catch, so a failing call throws to
 * the caller.
 */
package com.telveria.te_mark.data

import com.telveria.te_mark.api.MarkApis
import com.telveria.te_mark.data.entity.ScoreBean
import com.telveria.te_mark.data.entity.TeEvaluationEntity
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.network.NetWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 教师评价数据：按课堂读取已有评价，提交新评价
 */
object EvaluationRepository {

    /**
     * Callers can invoke this from the main thread, because withContext moves the request onto
     * Dispatchers.IO and resumes with the result.
     */
    suspend fun loadEvaluation(offeringChapterId: String): BaseEntity<TeEvaluationEntity> = withContext(Dispatchers.IO) {
        NetWork.create(MarkApis::class.java, MarkApis::getTeEvaluation).getTeEvaluation(offeringChapterId)
    }

    suspend fun submitEvaluation(body: TeEvaluationEntity): BaseEntity<ScoreBean> = withContext(Dispatchers.IO) {
        NetWork.create(MarkApis::class.java, MarkApis::addTeEvaluation).addTeEvaluation(body)
    }
}

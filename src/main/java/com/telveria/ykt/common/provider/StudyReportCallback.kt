/*
 * Reports study activity: reportStudyEvent sends duration, progress and position for a class
 * point, and reportProgress records a position and whether it finished.
 */
package com.telveria.ykt.common.provider

import android.content.Context

interface StudyReportCallback {
    fun reportStudyEvent(
        context: Context,
        classID: String,
        pointID: Long,
        duration: Long,
        progress: Int,
        position: Long,
        timeKey: String
    )
    
    fun reportProgress(classID: String, pointID: String, position: Long, isFinish: Boolean)
}

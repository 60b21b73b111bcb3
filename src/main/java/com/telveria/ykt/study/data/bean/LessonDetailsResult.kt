package com.telveria.ykt.study.data.bean

/**
 * 课程详情
 */
data class LessonDetailsResult(
    /*
     *
     *  课程信息
    */
    var offeringChapterInfo: LessonBean? = null,

    //课后回放数据
    var playback: PlayBackInfo? = null,

    //是否有课堂表现
    var existsPerformance: Boolean = false,

    //作业
    var homeworkInfo: HomeworkInfo? = null,

    //评价
    var evaluationInfo: EvaluationInfo? = null

)

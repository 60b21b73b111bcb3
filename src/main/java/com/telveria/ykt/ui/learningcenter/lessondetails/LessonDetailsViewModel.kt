/*
 * Loads a lesson's details for a chapter through MessageRepository and publishes the results to
 * observers through LiveData. The first read of the details property starts the load, so chapterId
 * must be set before that read. Once the details arrive, the load fills offeringChapterId and
 * roomId from them. It then starts separate loads for the courseware files, the room info and the
 * quiz check. Each of these loads runs in its own launch.
 */
package com.telveria.ykt.ui.learningcenter.lessondetails

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch
import com.telveria.ykt.network.entity.ChapterFileInfo
import com.telveria.ykt.network.entity.LessonDetailsResult
import com.telveria.ykt.ui.download.CustomDownloadService

class LessonDetailsViewModel : BaseViewModel() {

    private val detailsLiveData: MutableLiveData<LessonDetailsResult> by lazy {
        // The load runs only once, when the lazy value is first created; if chapterId is still
        // null then, nothing is fetched and later reads will not retry.
        loadLessonDetails()
        MutableLiveData<LessonDetailsResult>()
    }

    /**
     * 回放课件返回信息
     */
    private val chapterFilesLiveData = MutableLiveData<List<ChapterFileInfo>>()

    /**
     * 是否存在未作答的测验题
     */
    private val loadingLiveData = MutableLiveData(false)

    /**
     * 回放状态为100时置为true
     */
    val playbackEndedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    // 章节id.
    var chapterId: Long? = null

    // 开通章节id.
    var offeringChapterId: Long? = null

    /**
     * Filled from the playback section of the details response; loadRoomInfo and
     * createDownloadTask do nothing while it is null.
     */
    var roomId: String? = null

    // 回放token.
    var token: String? = null

    //偏移量
    private var timeOffset: Long = 0L

    private var downloadTask: CustomDownloadService.DownloadItem? = null

    /**
     * Reading this property for the first time triggers loadLessonDetails through the lazy
     * delegate.
     */
    val detailsLiveDataa: MutableLiveData<LessonDetailsResult>
        get() = detailsLiveData

    val chapterFiles: MutableLiveData<List<ChapterFileInfo>>
        get() = chapterFilesLiveData

    val loadingState: MutableLiveData<Boolean>
        get() = loadingLiveData

    val downloadTaskLiveData: MutableLiveData<CustomDownloadService.DownloadItem> by lazy {
        MutableLiveData<CustomDownloadService.DownloadItem>()
    }

    /**
     * 获取回放课程详细
     */
    fun loadLessonDetails() = chapterId?.let { id ->
        launch(block = {
            val response = MessageRepository.getLessonDetails(id)
            val lessonDetails = response.data
            lessonDetails?.let { detailsLiveData.postValue(it) }
            offeringChapterId = lessonDetails?.offeringChapterInfo?.chapterId
            roomId = lessonDetails?.playback?.roomId
            loadPlayback()
            loadRoomInfo()
            checkQuiz()
            lessonDetails?.playback?.let { playback ->
                if (playback.status == 100) playbackEndedLiveData.postValue(true)
                // The token is stored only when the response contains playback info.
                token = playback.token
                //生成下载任务
                createDownloadTask()?.let {
                    // A value is posted only when a matching download item exists for the room.
                    downloadTaskLiveData.postValue(it)
                }
            }
        }, error = { })
    }

    /**
     * 获取回放信息(课件)
     */
    private fun loadPlayback() = chapterId?.let { id ->
        offeringChapterId?.let { offeringChapterId ->
            launch(block = {
                val response = MessageRepository.getChapterFiles(offeringChapterId, id)
                response?.data?.let { chapterFilesLiveData.postValue(it) }
            }, error = {})
        }

    }


    /**
     * 获取房间信息
     */
    fun loadRoomInfo() = roomId?.let { roomId ->
        launch(block = {
            MessageRepository.getRoomInfo(roomId)
        }, error = {})
    }


    /**
     * 检查测验中是否有未作答的题目
     */
    fun checkQuiz() = chapterId?.let { id ->
        launch(block = {
            MessageRepository.getQuizResult(id).let {
                // Only the first section is inspected; isCountdown holds its first question whose
                // answer is null.
                val isCountdown = it.data?.sections?.get(0)?.questions?.first {
                    (it.answer == null)
                }
                // Posts true when an unanswered question was found.
                loadingLiveData.postValue(isCountdown != null)
            }
        }, error = {})
    }

    private fun createDownloadTask(): CustomDownloadService.DownloadItem? {
        return roomId?.let {
            // The roomId string goes through toLong, which throws for a non-numeric id; timeOffset
            // is passed as 0 because nothing here changes it.
            CustomDownloadService.findItemByRoom(
                it.toLong(),
                timeOffset,
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun reset() {

    }
}

/*
 * Describes one video download: its source (url, definition, file type, token, CDN list), its
 * output (target folder and name), its progress (total and downloaded lengths, speed,
 * DownloadState status), plus course, room and player details. It can also link to a following
 * download record. Identity rests on roomId and sessionId alone.
 */
package com.telveria.ykt.study.data.bean

import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.constant.FileType
import com.baijiayun.videoplayer.bean.PlayItem
import com.baijiayun.videoplayer.bean.SubtitleItem
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService.DownloadState
import java.io.Serializable
import java.util.LinkedList

class DownloadModel {
    var videoId: Long = 0
    var sessionId: Long = 0
    var roomId: Long = 0
    var url: String? = null
    var definition: VideoDefinition? = null
    var videoDuration: Long = 0
    var fileType: FileType? = null
    var targetName: String? = null
    var status: DownloadState? = null
    var targetFolder: String? = null
    var totalLength: Long = 0
    var downloadLength: Long = 0
    var speed: Long = 0

    //特有字段
    var guid: String? = null
    var coverUrl: String? = null
    var isEncrypt = false
    var subtitleItems: List<SubtitleItem>? = null
    var playItem: PlayItem? = null
    var videoToken: String? = null
    var extraInfo: String? = null
    var partnerId: Long = 0
    var videoName: String? = null
    var liveId: Long = 0
    var aRoomId: String? = null
    var courseId: Long = 0
    var data: Serializable? = null

    var recordType = 0

    //next download model
    var nextModel: com.baijiayun.download.DownloadModel? = null

    //video info
    @Transient
    var availableCDN: LinkedList<String>? = null

    // Resets the status to New and starts an empty CDN list
    fun DownloadModel() {
        // This is an ordinary method that shares the class name, not a constructor, so it runs
        // only when called; until then status and availableCDN are null.
        status = DownloadState.New
        availableCDN = LinkedList()
    }

    override fun equals(obj: Any?): Boolean {
        // Two models are equal whenever roomId and sessionId both match, whatever their url,
        // definition or progress.
        return obj != null && obj is DownloadModel && roomId == obj.roomId && sessionId == obj.sessionId
    }

    override fun toString(): String {
        // Prints a subset of fields; guid, subtitleItems, playItem, partnerId, videoName, liveId,
        // aRoomId, courseId, recordType and availableCDN are left out.
        return ("DownloadModel{" +
                "videoId=" + videoId +
                ", sessionId=" + sessionId +
                ", roomId=" + roomId +
                ", url='" + url + '\'' +
                ", definition=" + definition +
                ", videoDuration=" + videoDuration +
                ", fileType=" + fileType +
                ", targetName='" + targetName + '\'' +
                ", status=" + status +
                ", targetFolder='" + targetFolder + '\'' +
                ", totalLength=" + totalLength +
                ", downloadLength=" + downloadLength +
                ", speed=" + speed +
                ", data=" + data +
                ", coverUrl=" + coverUrl + '\'' +
                ", isEncrypt=" + isEncrypt +
                ", videoToken='" + videoToken + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", nextModel=" + nextModel +
                '}')
    }
}

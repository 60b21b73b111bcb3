/*
 * Stand-in for the Baijiayun SDK's download record (the SDK is not served): one file of a
 * download task (a replay's video or its signal file), where it comes from, where it goes and how
 * far it got.
 */
package com.baijiayun.download;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.bean.SubtitleItem;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class DownloadModel implements Serializable {
    public long videoId;
    public long sessionId;
    public long roomId;
    public String url;
    public VideoDefinition definition;
    public long videoDuration;
    public FileType fileType;
    public String targetName;
    public String videoName;
    public TaskStatus status;
    public String targetFolder;
    public long totalLength;
    public long downloadLength;
    public long speed;
    public Serializable data;
    public boolean isEncrypt;
    public String videoToken;
    public String extraInfo;
    public String coverUrl;
    public PlayItem playItem;
    public LinkedList<String> availableCDN;
    public int recordType;
    public long partnerId;
    public String guid;
    public DownloadModel nextModel;
    public List<SubtitleItem> subtitleItems;
}

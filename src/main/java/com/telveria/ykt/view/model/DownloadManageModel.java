/*
 * Serves the download management screen from two sources: the download manager's task list and the
 * local course, lesson and dictionary tables. Most methods read every task, keep those in one
 * status, and then either wrap the result in an Observable or delete tasks through the same
 * manager. Finished tasks are grouped into per-course entries by mapping each task's room id to a
 * stored lesson and then to that lesson's course. The network path first rebuilds those tables
 * from the server's offering data and writes them back, so a later local load can group by them.
 * Reading finished tasks also deletes any task whose video or signal file is gone.
 */
package com.telveria.ykt.view.model;

import android.content.Context;
import android.os.Environment;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.google.gson.Gson;
import com.telveria.ykt.db.entity.Course;
import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.entity.Lesson;
import com.telveria.ykt.db.helper.CourseHelper;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.db.helper.LessonHelper;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.network.entity.DownloadExtraInfo;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.network.entity.OfferingLiveResult;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityDownloadManageContract;
import com.telveria.ykt.view.download.CustomDownloadService;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Description:download manage Model
 */

public class DownloadManageModel implements IActivityDownloadManageContract.Model {

    private Context context;
    private DictionaryHelper dictionaryHelper;
    private LessonHelper lessonHelper;
    private CourseHelper courseHelper;
    private Gson mGson;

    /**
     * Keys of the map built by getAllRoomInfo and read by saveCourseLesson: key_room holds the
     * first task per room id, key_course the first task of any status per course id, and
     * key_download_course the first finished task per course id.
     */
    private static final String key_room = "key_room";
    private static final String key_course = "key_course";
    private final String key_download_course = "key_download_course";

    public DownloadManageModel(Context context) {
        this.context = context;
        dictionaryHelper = new DictionaryHelper();
        lessonHelper = new LessonHelper();
        courseHelper = new CourseHelper();
        mGson = new Gson();
    }

    @Override
    public Observable<List<DownloadTask>> getAllDownloadingTaskSize() {
        return Observable.just(getDownloadingTasks());
    }

    @Override
    public Observable<List<CodeName>> getAllSubjectsMenu() {
        return Observable.just(initSubjects());
    }

    @Override
    public Observable<List<DownloadCourseInfo>> initFinishDownloadTasksLocal() {
        return loadFromLocal();
    }

    @Override
    public Observable<List<DownloadCourseInfo>> initFinishDownloadTasksHttp() {
        return loadFromHttp();
    }

    @Override
    public Observable<List<DownloadCourseInfo>> getFinishTasksBySubject(String subject) {
        return Observable.just(getFinishInfoBySubject(subject));
    }

    @Override
    public Observable<Boolean> deleteCheckedCourse(Map<Long, Boolean> map) {
        return Observable.just(getCheckedFinishTasks(map))
                .flatMap(tasks -> deleteTasks(tasks));
    }

    @Override
    public Observable<Boolean> deleteCheckedLesson(Map<Long, Boolean> map) {
        List<DownloadTask> tasks = CustomDownloadService.getDownloadManager(context).getAllTasks();
        List<DownloadTask> deleteTasks = new ArrayList<>();
        for (DownloadTask task : tasks) {
            if (task != null) {
                DownloadModel downloadModel = task.getDownloadInfo();
                switch (task.getTaskStatus()) {
                    case Finish:
                        if (map.containsKey(downloadModel.roomId)) {
                            // The task is looked up again by room and session id; if that lookup
                            // returns null, the second loop skips it.
                            deleteTasks.add(CustomDownloadService.getDownloadManager(context).getTaskByRoom(downloadModel.roomId, downloadModel.sessionId));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        for (DownloadTask task : deleteTasks) {
            if (task != null) {
                CustomDownloadService.getDownloadManager(context).deleteTask(task);
            }
        }
        return Observable.just(true);
    }

    /*获取到完成下载的课时*/
    @Override
    public Observable<List<DownloadLessonInfo>> getDownloadLessons() {
        // Each entry is built from the task alone, not from the lesson table: course id and title
        // come from the JSON extra info, room id from the model, and size, duration and both file
        // paths from the task. A task whose extra info parses to null is left out.
        List<DownloadTask> tasks = CustomDownloadService.getDownloadManager(context).getAllTasks();
        List<DownloadLessonInfo> lessonInfos = new ArrayList<>();
        for (DownloadTask downloadTask : tasks) {
            if (downloadTask != null) {
                switch (downloadTask.getTaskStatus()) {
                    case Finish:
                        DownloadModel model = downloadTask.getDownloadInfo();
                        String extra = model.extraInfo;
                        DownloadExtraInfo extraInfo = mGson.fromJson(extra, DownloadExtraInfo.class);
                        if (extraInfo != null) {
                            Lesson lesson = new Lesson();
                            lesson.setCourseId(extraInfo.getCourseId());
                            lesson.setTitle(extraInfo.getTitle());
                            lesson.setRoomId(model.roomId);
                            DownloadLessonInfo lessonInfo = new DownloadLessonInfo(lesson, downloadTask.getTotalLength()
                                    , downloadTask.getVideoDuration(), downloadTask.getVideoFilePath(), downloadTask.getSignalFilePath());
                            lessonInfos.add(lessonInfo);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return Observable.just(lessonInfos);
    }

    @Override
    public Observable<UserResult> getUserInfo() {
        // The request is wrapped by Network.checkNetwork and its response passed through
        // Network.check; the two null arguments are sent unchanged.
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null, null))
                .compose(Network.check());
    }

    /*获取可用存储大小*/
    @Override
    public Observable<String> getAvailableFileSize() {
        // Combines the size of this user's folder (external storage, then ykt_video_downloaded,
        // then the user id) with the card's free space, both formatted by CommonUtils, into the
        // text 已下载<size>，剩余<free>可用.
        StringBuffer size = new StringBuffer();
        size.append("已下载")
                .append(CommonUtils.getFileSize(CommonUtils.getFolderSize(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ykt_video_downloaded/" + SharedCacheUtils.getInstance(context).getUserId()))))
                .append("，")
                .append("剩余")
                .append(CommonUtils.getSdcardAvailableSize())
                .append("可用");

        return Observable.just(size.toString());
    }

    @Override
    public Observable<List<DownloadTask>> getAllFinishTasks() {
        // Like loadFromLocal, this deletes finished tasks whose video or signal file no longer
        // exists.
        return Observable.just(getFinishDownloadTasks());
    }

    /**
     * Null entries are skipped, and true is emitted whatever deleteTask does.
     */
    private Observable<Boolean> deleteTasks(List<DownloadTask> tasks) {
        for (DownloadTask task : tasks) {
            if (task != null) {
                CustomDownloadService.getDownloadManager(context).deleteTask(task);
            }
        }
        return Observable.just(true);
    }

    /**
     * Resolves course ids to room ids through the lesson table and then picks the finished tasks
     * for those rooms. Example: course 5 has lessons in rooms 11 and 12, and finished tasks exist
     * for rooms 11 and 13, so only the task for room 11 is returned.
     */
    private List<DownloadTask> getCheckedFinishTasks(Map<Long, Boolean> map) {
        Iterator iterator = map.keySet().iterator();
        Map<Long, Lesson> lessonMap = new HashMap<>();
        while (iterator.hasNext()) {
            Long courseId = (Long) iterator.next();
            List<Lesson> lessons = lessonHelper.getLessonsByCourseId(courseId);
            for (Lesson lesson : lessons) {
                // Only the first lesson seen for a room id is kept.
                if (!lessonMap.containsKey(lesson.getRoomId()) && lesson != null) {
                    lessonMap.put(lesson.getRoomId(), lesson);
                }
            }
        }
        List<DownloadTask> tasks = CustomDownloadService.getDownloadManager(context).getAllTasks();

        List<DownloadTask> deleteTasks = new ArrayList<>();
        for (DownloadTask task : tasks) {
            if (task != null) {
                DownloadModel downloadModel = task.getDownloadInfo();
                switch (task.getTaskStatus()) {
                    case Finish:
                        if (lessonMap.containsKey(downloadModel.roomId)) {
                            deleteTasks.add(CustomDownloadService.getDownloadManager(context).getTaskByRoom(downloadModel.roomId, downloadModel.sessionId));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return deleteTasks;
    }

    /**
     * Groups finished tasks by course: the first task of a course creates an entry with count 1
     * and its size, and each later task adds 1 and its size. Example: three finished tasks of
     * course 7 with sizes 100, 200 and 300 give count 3 and size 600.
     */
    private List<DownloadCourseInfo> getFinishInfoBySubject(String subject) {
        List<DownloadTask> tasks = CustomDownloadService.getDownloadManager(context).getAllTasks();
        Map<Long, DownloadCourseInfo> courseInfoMap = new HashMap<>();
        for (DownloadTask task : tasks) {
            if (task != null) {
                switch (task.getTaskStatus()) {
                    case Finish:
                        DownloadModel downloadModel = task.getDownloadInfo();
                        // Tasks whose room has no stored lesson, or whose lesson's course is not
                        // stored, are not counted.
                        Lesson lesson = lessonHelper.getLessonByRoomId(downloadModel.roomId);
                        if (lesson != null) {
                            if (!courseInfoMap.containsKey(lesson.getCourseId())) {
                                Course course = courseHelper.getCourseById(lesson.getCourseId());
                                if (course != null) {
                                    // A course that fails the subject test is never put in the
                                    // map, so each of its later tasks looks it up again and is
                                    // dropped again.
                                    if (StringUtils.isBlank(subject) || course.getSubject().equals(subject)) {
                                        DownloadCourseInfo courseInfo = new DownloadCourseInfo(course, 1, task.getTotalLength());
                                        courseInfoMap.put(course.getId(), courseInfo);
                                    }
                                }
                            } else {
                                DownloadCourseInfo info = courseInfoMap.get(lesson.getCourseId());
                                int num = info.getDownloadNum();
                                long size = info.getDownloadSize();
                                info.setDownloadNum(++num);
                                info.setDownloadSize(size += task.getTotalLength());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The order of the list follows HashMap iteration, not task or course order.
        List<DownloadCourseInfo> courseInfos = new ArrayList<DownloadCourseInfo>(courseInfoMap.values());
        return courseInfos;
    }

    /**
     * Returns the finished tasks whose files are both present and deletes the other finished tasks
     * from the manager; tasks in any other status are neither returned nor removed.
     */
    private List<DownloadTask> getFinishDownloadTasks() {
        List<DownloadTask> tasks = CustomDownloadService.getDownloadManager(context).getAllTasks();
        List<DownloadTask> resultTasks = new ArrayList<>();
        List<DownloadTask> removeTasks = new ArrayList<>();
        for (DownloadTask task : tasks) {
            if (task != null) {
                switch (task.getTaskStatus()) {
                    case Finish:
                        String signalFilePath = task.getSignalFilePath();
                        String videoFilePath = task.getVideoFilePath();
                        // Both the video file and the signal file must exist; a task with only one
                        // of them counts as broken.
                        if (new File(videoFilePath).exists() && new File(signalFilePath).exists()) {
                            resultTasks.add(task);
                        } else {
                            removeTasks.add(task);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Deletion runs after the scan, so every caller of this method prunes the task list as a
        // side effect.
        for (DownloadTask task : removeTasks) {
            CustomDownloadService.getDownloadManager(context).deleteTask(task);
        }
        return resultTasks;
    }

    private Observable<List<DownloadCourseInfo>> loadFromHttp() {
        // zip emits once both sources have a value. getAllRoomInfo is built at call time, while
        // the offering request is sent on subscription, and its error ends the whole stream.
        return Observable.zip(getAllRoomInfo(), getOfferingLiveInfo(), (map, offeringLives) -> saveCourseLesson(map, offeringLives));
    }

    private Observable<List<OfferingLiveResult>> getOfferingLiveInfo() {
        // The room ids are sent as one comma-separated string; this request does not go through
        // Network.checkNetwork.
        return Network.getApis(context).getOfferingLiveInfo(getAllRoomIds()).compose(Network.check());
    }

    /**
     * Rebuilds Course and Lesson rows from the server's offerings and saves them. It returns one
     * entry per course that has at least one finished task, with that course's count and total
     * size of finished lessons.
     */
    private List<DownloadCourseInfo> saveCourseLesson(HashMap<String, HashMap<Long, DownloadTask>> map, List<OfferingLiveResult> offeringLiveResults) {
        List<Course> courses = new ArrayList<>();
        List<Lesson> lessons = new ArrayList<>();
        List<DownloadCourseInfo> courseInfos = new ArrayList<>();
        Map<Long, Integer> courseNumMap = new HashMap<>();

        List<OfferingLiveResult> filterResults = new ArrayList<>();

        Map<Long, DownloadTask> courseInfoMap = map.get(key_course);
        Map<Long, DownloadTask> downloadCourseInfoMap = map.get(key_download_course);
        Map<Long, DownloadTask> downloadInfoMap = map.get(key_room);

        // Keeps only the offerings for courses that have some local download task, whatever its
        // status.
        for (OfferingLiveResult offeringLiveResult : offeringLiveResults) {
            if (offeringLiveResult != null) {
                Long id = offeringLiveResult.getId();
                if (courseInfoMap.containsKey(id)) {
                    filterResults.add(offeringLiveResult);
                }
            }
        }

        for (OfferingLiveResult offeringLiveResult : filterResults) {
            if (offeringLiveResult != null) {
                Course course = new Course();
                course.setId(offeringLiveResult.getId());
                course.setName(offeringLiveResult.getName());
                course.setSubject(offeringLiveResult.getSubject());
                course.setChapterNumber(offeringLiveResult.getChapterNumber());
                course.setTeacherId(offeringLiveResult.getTeacherId());
                course.setStartDate(offeringLiveResult.getStartDate());
                course.setEndDate(offeringLiveResult.getEndDate());
                course.setTimeDesc(offeringLiveResult.getTimeDesc());
                courses.add(course);
                // A course with no lives is still saved, but it gets no entry in the returned
                // list.
                if (offeringLiveResult.getLives() != null && offeringLiveResult.getLives().size() > 0) {
                    long size = 0;
                    int num = 0;
                    for (Lesson lesson : offeringLiveResult.getLives()) {
                        // Only the first task stored per room in getAllRoomInfo is checked here,
                        // so a later task for the same room is not counted.
                        DownloadTask task = downloadInfoMap.get(lesson.getRoomId());
                        // lessons of the course that were never downloaded have no task
                        if (task != null && task.getTaskStatus() == TaskStatus.Finish) {
                            size += task.getTotalLength();
                            num++;
                        }
                        lesson.setCourseId(offeringLiveResult.getId());
                        lessons.add(lesson);
                    }
                    // Example: course 9 has lives in rooms 1, 2 and 3; room 1 is finished with 100
                    // bytes and room 2 is downloading, so the entry is count 1, size 100. With no
                    // finished room, the course would be saved but not returned.
                    if (downloadCourseInfoMap.containsKey(course.getId())) {
                        DownloadCourseInfo info = new DownloadCourseInfo(course, num, size);
                        courseInfos.add(info);
                    }
                }
            }
        }
        // The writes only happen when there is something to write, and they run inside the zip
        // function on whatever thread delivers the second value.
        if (courses.size() > 0) {
            courseHelper.insertOrReplace(courses);
        }
        if (lessons.size() > 0) {
            lessonHelper.insertOrReplace(lessons);
        }
        return courseInfos;
    }

    private Observable<List<DownloadCourseInfo>> loadFromLocal() {
        // The pruning in getFinishDownloadTasks runs at call time; grouping runs on subscription.
        return Observable.just(getFinishDownloadTasks())
                .flatMap(tasks -> Observable.just(getDownloadInfoFromLocal(tasks)));
    }

    /**
     * Uses the same grouping as getFinishInfoBySubject but with no subject test, because the tasks
     * passed in are already limited to finished ones whose files exist.
     */
    private List<DownloadCourseInfo> getDownloadInfoFromLocal(List<DownloadTask> tasks) {
        Map<Long, DownloadCourseInfo> courseInfoMap = new HashMap<>();
        for (DownloadTask task : tasks) {
            if (task != null) {
                DownloadModel downloadModel = task.getDownloadInfo();
                Lesson lesson = lessonHelper.getLessonByRoomId(downloadModel.roomId);
                if (lesson != null) {
                    if (!courseInfoMap.containsKey(lesson.getCourseId())) {
                        Course course = courseHelper.getCourseById(lesson.getCourseId());
                        if (course != null) {
                            DownloadCourseInfo courseInfo = new DownloadCourseInfo(course, 1, task.getTotalLength());
                            courseInfoMap.put(course.getId(), courseInfo);
                        }
                    } else {
                        DownloadCourseInfo info = courseInfoMap.get(lesson.getCourseId());
                        int num = info.getDownloadNum();
                        long size = info.getDownloadSize();
                        info.setDownloadNum(++num);
                        info.setDownloadSize(size += task.getTotalLength());
                    }
                }
            }
        }
        return new ArrayList<DownloadCourseInfo>(courseInfoMap.values());
    }

    private List<CodeName> initSubjects() {
        // The menu starts with a selected entry whose code is null, labelled 全部, followed by each
        // stored subject dictionary entry with its value as code and its label as text, none
        // selected.
        List<Dictionary> dictionaries = dictionaryHelper.getListByType("subject");
        List<CodeName> subjects = new ArrayList<>();
        subjects.add(new CodeName(null, "全部", true));
        for (Dictionary dictionary : dictionaries) {
            CodeName codeName = new CodeName(dictionary.getValue(), dictionary.getLabel(), false);
            subjects.add(codeName);
        }
        return subjects;
    }

    /**
     * New, Downloading, Error and Pause count as still downloading; Finish and every other status
     * are left out.
     */
    private List<DownloadTask> getDownloadingTasks() {
        DownloadManager downloadManager = CustomDownloadService.getDownloadManager(context);
        List<DownloadTask> downloadingTasks = new ArrayList<>();
        for (DownloadTask task : downloadManager.getAllTasks()) {
            if (task != null) {
                switch (task.getTaskStatus()) {
                    case New:
                    case Downloading:
                    case Error:
                    case Pause:
                        downloadingTasks.add(task);
                        break;
                    default:
                        break;
                }
            }
        }
        return downloadingTasks;
    }

    /**
     * Joins the non-zero room ids of all tasks, whatever their status, with commas. Repeated rooms
     * are kept. Example: tasks for rooms 12, 0 and 34 give "12,34".
     */
    private String getAllRoomIds() {
        StringBuffer sb = new StringBuffer();
        List<DownloadTask> tasks = CustomDownloadService.getDownloadManager(context).getAllTasks();
        for (DownloadTask task : tasks) {
            if (task != null) {
                DownloadModel downloadModel = task.getDownloadInfo();
                if (downloadModel.roomId != 0) {
                    sb.append(downloadModel.roomId).append(",");
                }
            }
        }
        // With no ids the buffer is empty and "" is returned; otherwise only the trailing comma is
        // removed.
        return StringUtils.isBlank(sb.toString()) ? "" : sb.deleteCharAt(sb.lastIndexOf(",")).toString();
    }

    /**
     * Indexes every task with a non-zero room id three ways, always keeping the first task seen
     * for each key. Tasks whose extra info parses to null appear only in the room map.
     */
    private Observable<HashMap<String, HashMap<Long, DownloadTask>>> getAllRoomInfo() {
        HashMap<String, HashMap<Long, DownloadTask>> map = new HashMap<>();
        HashMap<Long, DownloadTask> downloadTaskHashMap = new HashMap<>();
        HashMap<Long, DownloadTask> downloadCourseMap = new HashMap<>();
        HashMap<Long, DownloadTask> downloadFinishCourseMap = new HashMap<>();
        List<DownloadTask> tasks = CustomDownloadService.getDownloadManager(context).getAllTasks();
        for (DownloadTask task : tasks) {
            if (task != null) {
                DownloadModel model = task.getDownloadInfo();
                if (model.roomId != 0) {
                    if (!downloadTaskHashMap.containsKey(model.roomId)) {
                        downloadTaskHashMap.put(model.roomId, task);
                    }
                    String info = model.extraInfo;
                    DownloadExtraInfo downloadExtraInfo = mGson.fromJson(info, DownloadExtraInfo.class);
                    if (downloadExtraInfo != null) {
                        if (!downloadCourseMap.containsKey(downloadExtraInfo.getCourseId())) {
                            downloadCourseMap.put(downloadExtraInfo.getCourseId(), task);
                        }
                        if (task.getTaskStatus() == TaskStatus.Finish) {
                            if (!downloadFinishCourseMap.containsKey(downloadExtraInfo.getCourseId())) {
                                downloadFinishCourseMap.put(downloadExtraInfo.getCourseId(), task);
                            }
                        }
                    }
                }
            }
        }
        map.put(key_room, downloadTaskHashMap);
        map.put(key_course, downloadCourseMap);
        map.put(key_download_course, downloadFinishCourseMap);
        return Observable.just(map);
    }

}

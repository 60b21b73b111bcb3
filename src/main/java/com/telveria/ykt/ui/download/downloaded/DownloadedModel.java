/*
 * Builds the data for the downloaded-courses screen from the tasks held by CustomDownloadService
 * and the local dictionary, lesson, live lesson and course tables: unfinished and finished task
 * lists, per-course counts and sizes, subject filters, a storage summary, and deletion of a
 * course's finished tasks. OkDownloadItem tasks map to courses through ALesson by live room id,
 * other tasks through Lesson by room id. Most public methods wrap a result in Observable.just that
 * is already computed when the method is called, so that work runs on the calling thread.
 * getCoursesWithLives zips local task maps with a server reply and writes the returned courses and
 * lessons back to the database.
 */
package com.telveria.ykt.ui.download.downloaded;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telveria.db.entity.ALesson;
import com.telveria.db.entity.Course;
import com.telveria.db.entity.Dictionary;
import com.telveria.db.entity.Lesson;
import com.telveria.db.helper.ALessonHelper;
import com.telveria.db.helper.CourseHelper;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.db.helper.LessonHelper;
import com.telveria.ykt.framework.support.dialog.ChoiceItem;
import com.telveria.ykt.framework.utils.DensityUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.network.entity.DownloadExtraInfo;
import com.telveria.ykt.network.entity.OfferingLiveResult;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.ui.download.CustomDownloadService;
import com.telveria.ykt.ui.download.CustomDownloadService.DownloadItem;
import com.telveria.ykt.ui.download.CustomDownloadService.DownloadState;
import com.telveria.ykt.ui.download.DownloadInfo;
import com.telveria.ykt.ui.download.DownloadManager2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps one helper per table it reads and a Gson instance that only buildTaskMaps uses, to parse
 * each task's extra info JSON.
 */
public class DownloadedModel implements DownloadContract.DownloadContractModel {
    private Context context;
    private DictionaryHelper dictionaryHelper;
    private LessonHelper lessonHelper;
    private ALessonHelper aLessonHelper;
    private CourseHelper courseHelper;
    private Gson gson;

    /**
     * Keys of the map of maps built by buildTaskMaps and read back by buildDownloadCourses; both
     * sides must use these same constants, or the lookup returns null.
     */
    private static final String roomKey = "key_room";
    private static final String courseKey = "key_course";

    /**
     * Key for the map that holds only finished tasks, which decides which server courses get a
     * result entry.
     */
    private final String downloadCourseKey = "key_download_course";

    public DownloadedModel(Context context) {
        this.context = context;
        this.dictionaryHelper = new DictionaryHelper();
        this.lessonHelper = new LessonHelper();
        this.aLessonHelper = new ALessonHelper();
        this.courseHelper = new CourseHelper();
        this.gson = new Gson();
    }

    @Override
    public Observable<List<DownloadItem>> getUnfinishedTasks() {
        // filterUnfinishedTasks runs as soon as this method is called, not on subscription; a
        // scheduler the caller adds only moves the emission of the finished list.
        return Observable.just(filterUnfinishedTasks());
    }

    @Override
    public Observable<List<ChoiceItem>> getSubjectFilters() {
        return Observable.just(buildSubjectFilters());
    }

    @Override
    public Observable<List<DownloadCourseInfo>> getDownloadCourses() {
        // The finished tasks are filtered at call time, and broken finished tasks are deleted from
        // the service as a side effect.
        return buildDownloadCourseInfos();
    }

    /**
     * 获取有已完成下载任务的课程信息（结合服务器直播课程数据）
     *
     * @return 服务器返回且包含已完成下载任务的课程信息
     */
    @Override
    public Observable<List<DownloadCourseInfo>> getCoursesWithLives() {
        // A course is returned only if it appears in the server reply and has at least one
        // finished task whose extra info carries its course id; a network error ends the stream
        // with an error.
        return zipCoursesWithLives();
    }

    @Override
    public Observable<List<DownloadCourseInfo>> getDownloadCoursesBySubject(String subject) {
        // An empty or null subject returns every course that has finished tasks.
        return Observable.just(buildCoursesBySubject(subject));
    }

    @Override
    public Observable<Boolean> deleteSelected(Map<Long, Boolean> selectedCourseMap) {
        // The tasks to delete are gathered when this is called; the deletes themselves happen in
        // flatMap once the Observable is subscribed.
        return Observable.just(getTasksForSelectedCourses(selectedCourseMap))
                .flatMap(list -> deleteTasks(list));
    }

    @Override
    public Observable<String> getStorageInfo() {
        // Counts the per-user folder under external storage plus the download manager's own
        // directory; for example, 100 MB and 50 MB give a summary that starts with 150 MB
        // downloaded, followed by the free space.
        StringBuffer pathBuffer = new StringBuffer();
        pathBuffer.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append("/")
                .append("ykt_video_downloaded")
                .append("/")
                .append(SharedCacheUtils.getInstance(context).getUserId());

        String customPath = DownloadManager2.getInstance().getDownloadDir();

        long videoSize = DensityUtils.getFileSize(new File(pathBuffer.toString()));
        videoSize += DensityUtils.getFileSize(new File(customPath));

        StringBuffer storageBuffer = new StringBuffer();
        storageBuffer.append("已下载").append(DensityUtils.formatFileSize(videoSize))
                .append("，剩余").append(DensityUtils.getAvailableSize())
                .append("可用");

        return Observable.just(storageBuffer.toString());
    }

    @Override
    public Observable<List<DownloadItem>> getFinishedTasks() {
        return Observable.just(filterValidFinishedTasks());
    }

    /**
     * Deletes each non-null task through the service and then emits true; no per-item result is
     * checked, so true is emitted unless deleteItem throws.
     */
    private Observable<Boolean> deleteTasks(List<DownloadItem> tasks) {
        //删除所选课程
        for (DownloadItem item : tasks) {
            if (item != null) {
                CustomDownloadService.deleteItem(item);
            }
        }

        return Observable.just(true);
    }

    /**
     * Only the map keys are read, so every course id present counts as selected whatever its
     * Boolean value. The rooms and live ids of those courses are collected first, and the
     * service's finished tasks are then matched against them.
     */
    private List<DownloadItem> getTasksForSelectedCourses(Map<Long, Boolean> selectedCourseMap) {
        Iterator<Long> i = selectedCourseMap.keySet().iterator();
        // Used as sets keyed by room id and by live id; the value kept is the first lesson seen
        // for that key.
        Map<Object, Object> roomCourseMap = new HashMap<>();
        Map<Object, Object> liveCourseMap = new HashMap<>();

        while (i.hasNext()) {
            Long courseId = i.next();

            //对应课程下的课节
            List<Lesson> lessons = lessonHelper.getLessonsByCourseId(courseId);
            for (Lesson item : lessons) {
                if (!roomCourseMap.containsKey(item.getRoomId()) && item != null) {
                    roomCourseMap.put(item.getRoomId(), item);
                }
            }

            List<ALesson> aLessons = aLessonHelper.getALessonsByCourseId(courseId);
            for (ALesson aLesson : aLessons) {
                if (!liveCourseMap.containsKey(aLesson.getLiveId()) && aLesson != null) {
                    liveCourseMap.put(aLesson.getLiveId(), aLesson);
                }
            }
        }

        //查找课程对应的所有已完成任务
        List<DownloadItem> tasks = CustomDownloadService.getAllItems();
        List<DownloadItem> targetTasks = new ArrayList<>();
        for (DownloadItem item : tasks) {
            if (item != null) {
                // Only Finish tasks are considered; tasks that are still downloading, paused or
                // failed are left alone.
                switch (item.getState()) {
                    case Finish:
                        DownloadInfo info = item.getSignalInfo();
                        // A room match is resolved again through findItemByRoom with the room and
                        // session ids; a null result is still added, but deleteTasks skips nulls.
                        if (roomCourseMap.containsKey(info.getRoomId())) {
                            DownloadItem targetItem = CustomDownloadService.findItemByRoom(info.getRoomId(), info.getSessionId());

                            targetTasks.add(targetItem);
                        }

                        // A live id match is resolved through DownloadManager2 by task id and is
                        // added only when found.
                        if (liveCourseMap.containsKey(info.getLiveId())) {
                            DownloadItem targetItem = DownloadManager2.getInstance().findItem(info.getTaskId());
                            if (targetItem != null) {
                                targetTasks.add(targetItem);
                            }
                        }

                        break;
                }
            }
        }

        return targetTasks;
    }

    /**
     * Groups finished tasks by course: three finished tasks of course 7 with lengths 10, 20 and 30
     * give one entry with count 3 and size 60. If the first task of a course fails the subject
     * check, nothing is stored, so each later task of that course repeats the course lookup and is
     * dropped as well.
     */
    private List<DownloadCourseInfo> buildCoursesBySubject(String subject) {
        HashMap<Long, DownloadCourseInfo> courseInfoMap = new HashMap<>();
        List<DownloadItem> tasks = CustomDownloadService.getAllItems();

        for (DownloadItem item : tasks) {
            if (item != null) {
                switch (item.getState()) {
                    case Finish:
                        DownloadInfo info = item.getSignalInfo();
                        // OkDownloadItem tasks are resolved via the live room id; all other tasks
                        // via the plain room id.
                        if (item instanceof CustomDownloadService.OkDownloadItem) {
                            addALessonToCourseInfo(subject, courseInfoMap, item, info);
                        } else {
                            addLessonToCourseInfo(subject, courseInfoMap, item, info);
                        }
                        break;
                }
            }
        }

        return new ArrayList<>(courseInfoMap.values());
    }

    /**
     * Finds the live lesson by live room id. It adds a new entry when the course exists and
     * matches the subject (any subject when the subject is empty), or raises the count and size of
     * an entry already present; tasks with no matching live lesson or course are skipped.
     */
    private void addALessonToCourseInfo(String subject, HashMap<Long, DownloadCourseInfo> courseInfoMap, DownloadItem item, DownloadInfo info) {
        ALesson aLesson = aLessonHelper.getALessonByRoomId(info.getLiveRoomId());
        if (aLesson != null) {
            if (!courseInfoMap.containsKey(aLesson.getCourseId())) {
                //查询课程信息表
                Course course = courseHelper.getCourseById(aLesson.getCourseId());
                if (course != null) {
                    if (!TextUtils.isEmpty(subject)) {
                        if (course.getSubject().equals(subject)) {
                            DownloadCourseInfo courseInfo = new DownloadCourseInfo(course, 1, item.getTotalLength());

                            courseInfoMap.put(course.getId(), courseInfo);
                        }
                    } else {
                        DownloadCourseInfo courseInfo = new DownloadCourseInfo(course, 1, item.getTotalLength());

                        courseInfoMap.put(course.getId(), courseInfo);
                    }
                }
            } else {
                // The entry already passed the subject check when it was created, so only the
                // count and size are updated here.
                DownloadCourseInfo info1 = courseInfoMap.get(aLesson.getCourseId());
                int downloadNum = info1.getDownloadNum();
                long totalLength = info1.getDownloadSize();

                info1.setDownloadNum(downloadNum + 1);
                info1.setDownloadSize(totalLength + item.getTotalLength());
            }
        }
    }

    /**
     * Works the same way as addALessonToCourseInfo but resolves the task through Lesson by plain
     * room id.
     */
    private void addLessonToCourseInfo(String subject, HashMap<Long, DownloadCourseInfo> courseInfoMap, DownloadItem item, DownloadInfo info) {
        //查看对应房间课节
        Lesson lesson = lessonHelper.getLessonByRoomId(info.getRoomId());

        if (lesson != null) {
            if (!courseInfoMap.containsKey(lesson.getCourseId())) {
                //查询课程信息表
                Course course = courseHelper.getCourseById(lesson.getCourseId());
                if (course != null) {
                    if (!TextUtils.isEmpty(subject)) {
                        if (course.getSubject().equals(subject)) {
                            DownloadCourseInfo courseInfo = new DownloadCourseInfo(course, 1, item.getTotalLength());

                            courseInfoMap.put(course.getId(), courseInfo);
                        }
                    } else {
                        DownloadCourseInfo courseInfo = new DownloadCourseInfo(course, 1, item.getTotalLength());

                        courseInfoMap.put(course.getId(), courseInfo);
                    }
                }
            } else {
                DownloadCourseInfo info1 = courseInfoMap.get(lesson.getCourseId());
                int downloadNum = info1.getDownloadNum();
                long totalLength = info1.getDownloadSize();

                info1.setDownloadNum(downloadNum + 1);
                info1.setDownloadSize(totalLength + item.getTotalLength());
            }
        }
    }

    @Override
    public Observable<UserResult> getUserInfo2() {
        // Both request arguments are null; Network.checkNetwork wraps the request, and
        // Network.check is applied to the reply before it reaches the presenter.
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null, null))
                .compose(Network.check());
    }

    /**
     * Keeps finished tasks whose video file and signal file both exist. A finished task that is
     * missing either file is deleted from the service after the scan, so calling this has a side
     * effect; unfinished tasks are neither returned nor deleted.
     */
    private List<DownloadItem> filterValidFinishedTasks() {
        List<DownloadItem> items = new ArrayList<>();
        List<DownloadItem> signalItems = new ArrayList<>();
        List<DownloadItem> tasks = CustomDownloadService.getAllItems();

        for (DownloadItem item : tasks) {
            if (item != null) {
                switch (item.getState()) {
                    case Finish:
                        String signalPath = item.getSignalFilePath();
                        String videoPath = item.getVideoFilePath();

                        File videoFile = new File(videoPath);
                        File signalFile = new File(signalPath);
                        if (videoFile.exists() && signalFile.exists()) {
                            items.add(item);
                        } else {
                            signalItems.add(item);
                        }
                        break;
                }
            }
        }

        //删除无效显示项
        for (DownloadItem item : signalItems) {
            CustomDownloadService.deleteItem(item);
        }

        return items;
    }

    /**
     * 同时获取本地和服务器课程信息
     */
    private Observable<List<DownloadCourseInfo>> zipCoursesWithLives() {
        // buildTaskMaps and fetchOfferingLives are both called while this Observable is assembled,
        // so the local maps and the room id query reflect the tasks at call time. zip emits once,
        // after both the local maps and the server reply arrive, and an error from the request
        // fails the whole result.
        return Observable
                .zip(buildTaskMaps(),
                        fetchOfferingLives(),
                        (taskMap, offeringLives) -> buildDownloadCourses(taskMap, offeringLives));
    }

    /**
     * 获取直播数据
     */
    private Observable<List<OfferingLiveResult>> fetchOfferingLives() {
        // The query is the comma-joined room ids from joinRoomIds; when no task has a room id it
        // is an empty string.
        return Network.getApis(context).getOfferingLiveInfo(joinRoomIds())
                .compose(Network.check());
    }

    /**
     * 整理统计信息
     */
    private List<DownloadCourseInfo> buildDownloadCourses(HashMap<String, HashMap<Long, DownloadItem>> taskMaps, List<OfferingLiveResult> offeringLives) {
        // Keeps server courses that have any local task by course id, turns each into a Course,
        // and for each live adds the size of the task kept for that room when it is finished.
        // Lives in rooms 11, 12 and 13, with 11 and 13 finished at 40 and 60, give count 2 and
        // size 100. A result entry is created only when the course has a finished task in
        // downloadCourseTaskMap and at least one live.
        List<Course> courses = new ArrayList<>();
        List<Lesson> lessons = new ArrayList<>();
        List<DownloadCourseInfo> courseInfos = new ArrayList<>();
        Map<Long, Long> courseDownloadSize = new HashMap<>();
        ArrayList<OfferingLiveResult> offeringLiveResults = new ArrayList<>();

        //获取对应的task
        HashMap<Long, DownloadItem> courseTaskMap = taskMaps.get(courseKey);
        HashMap<Long, DownloadItem> downloadCourseTaskMap = taskMaps.get(downloadCourseKey);
        HashMap<Long, DownloadItem> roomTaskMap = taskMaps.get(roomKey);

        for (OfferingLiveResult item : offeringLives) {
            if (item != null) {
                if (courseTaskMap.containsKey(item.getId())) {
                    offeringLiveResults.add(item);
                }
            }
        }

        for (OfferingLiveResult item : offeringLiveResults) {
            if (item != null) {
                Course course = new Course();
                course.setId(item.getId());
                course.setName(item.getName());
                course.setSubject(item.getSubject());
                course.setChapterNumber(item.getChapterNumber());
                course.setTeacherId(item.getTeacherId());
                course.setStartDate(item.getStartDate());
                course.setEndDate(item.getEndDate());
                course.setTimeDesc(item.getTimeDesc());
                courses.add(course);

                if (item.getLives() != null && item.getLives().size() > 0) {
                    long totalLength = 0;
                    int downloadNum = 0;

                    for (Lesson lesson : item.getLives()) {
                        DownloadItem downloadItem = roomTaskMap.get(lesson.getRoomId());
                        if (downloadItem != null && downloadItem.getState() == DownloadState.Finish) {
                            totalLength += downloadItem.getTotalLength();
                            downloadNum++;
                        }

                        // The course id is set from the parent result before the lesson is stored,
                        // so that later lesson lookups by course id find it.
                        lesson.setCourseId(item.getId());
                        lessons.add(lesson);
                    }

                    if (downloadCourseTaskMap.containsKey(course.getId())) {
                        courseInfos.add(new DownloadCourseInfo(course, downloadNum, totalLength));
                    }
                }
            }
        }

        // Every kept course and all of its lives are written to the database, including courses
        // with no finished task; the writes are skipped when a list is empty.
        if (courses.size() > 0) {
            courseHelper.insertOrReplace(courses);
        }

        if (lessons.size() > 0) {
            lessonHelper.insertOrReplace(lessons);
        }

        return courseInfos;
    }

    /**
     * 获取已下载的课程信息
     *
     * @return 返回已下载完成的课程信息
     */
    private Observable<List<DownloadCourseInfo>> buildDownloadCourseInfos() {
        // filterValidFinishedTasks runs when this method is called; flatMap then groups the
        // remaining tasks by course.
        return Observable.just(filterValidFinishedTasks())
                .flatMap(downloadItems -> toCourseInfoSingle(downloadItems));
    }

    /**
     * Returns a raw ObservableSource that emits the grouped list once.
     */
    private ObservableSource toCourseInfoSingle(List<DownloadItem> downloadItems) throws Exception {
        List<DownloadCourseInfo> infos = buildCourseInfos(downloadItems);
        return Observable.just(infos);
    }

    /**
     * Groups already-filtered finished tasks by course, with no state or subject check and the
     * same lookup rules as buildCoursesBySubject. A new course entry starts at count 1 with that
     * task's length, and each later task adds 1 and its own length.
     */
    private List<DownloadCourseInfo> buildCourseInfos(List<DownloadItem> tasks) {
        HashMap<Long, DownloadCourseInfo> courseInfoMap = new HashMap<>();
        for (DownloadItem item : tasks) {
            if (item != null) {
                DownloadInfo info = item.getSignalInfo();
                if (item instanceof CustomDownloadService.OkDownloadItem) {
                    ALesson aLesson = aLessonHelper.getALessonByRoomId(info.getLiveRoomId());
                    if (aLesson != null) {
                        if (!courseInfoMap.containsKey(aLesson.getCourseId())) {
                            //查询课程信息表
                            Course course = courseHelper.getCourseById(aLesson.getCourseId());
                            if (course != null) {
                                DownloadCourseInfo courseInfo = new DownloadCourseInfo(course, 1, item.getTotalLength());

                                courseInfoMap.put(course.getId(), courseInfo);
                            }
                        } else {
                            DownloadCourseInfo info1 = courseInfoMap.get(aLesson.getCourseId());
                            int downloadNum = info1.getDownloadNum() ;
                            long totalLength = info1.getDownloadSize();

                            info1.setDownloadNum(downloadNum + 1);
                            info1.setDownloadSize(totalLength + item.getTotalLength());
                        }
                    }
                } else {
                    //查看对应房间课节
                    Lesson lesson = lessonHelper.getLessonByRoomId(info.getRoomId());

                    if (lesson != null) {
                        if (!courseInfoMap.containsKey(lesson.getCourseId())) {
                            //查询课程信息表
                            Course course = courseHelper.getCourseById(lesson.getCourseId());
                            if (course != null) {
                                DownloadCourseInfo courseInfo = new DownloadCourseInfo(course, 1, item.getTotalLength());

                                courseInfoMap.put(course.getId(), courseInfo);
                            }
                        } else {
                            DownloadCourseInfo info1 = courseInfoMap.get(lesson.getCourseId());
                            int downloadNum = info1.getDownloadNum();
                            long totalLength = info1.getDownloadSize();

                            info1.setDownloadNum(downloadNum + 1);
                            info1.setDownloadSize(totalLength + item.getTotalLength());
                        }
                    }
                }

            }
        }

        return new ArrayList<>(courseInfoMap.values());
    }

    private List<ChoiceItem> buildSubjectFilters() {
        // Entries come from the dictionary type "subject"; each one becomes a choice built from
        // its value and label and is not selected.
        List<Dictionary> items = dictionaryHelper.getListByType("subject");
        List<ChoiceItem> filters = new ArrayList<>();

        // The first choice has a null value and is the only one created selected;
        // buildCoursesBySubject treats a null or empty subject as no filter.
        filters.add(new ChoiceItem(null, "全部", true));

        for (Dictionary item : items) {
            ChoiceItem filter = new ChoiceItem(item.getValue(), item.getLabel(), false);
            filters.add(filter);
        }
        return filters;
    }

    /**
     * New, Downloading, Pause and Error tasks are returned; Finish and any other state are left
     * out.
     */
    private List<DownloadItem> filterUnfinishedTasks() {
        List<DownloadItem> items = new ArrayList<>();
        List<DownloadItem> tasks = CustomDownloadService.getAllItems();

        for (DownloadItem item : tasks) {
            if (item != null) {
                switch (item.getState()) {
                    case New:
                    case Downloading:
                    case Pause:
                    case Error:
                        items.add(item);
                        break;
                }
            }
        }

        return items;
    }

    /**
     * Joins the room ids of all tasks in any state, skipping 0 and keeping duplicates: rooms 11, 0
     * and 12 give "11,12". If no room qualifies, the result is an empty string.
     */
    private String joinRoomIds() {
        StringBuffer queryBuffer = new StringBuffer();
        List<DownloadItem> items = CustomDownloadService.getAllItems();

        for (DownloadItem item : items) {
            if (item != null) {
                DownloadInfo info = item.getSignalInfo();
                if (info.getRoomId() != 0) {
                    queryBuffer.append(info.getRoomId());
                    queryBuffer.append(",");
                }
            }
        }

        // Removes the trailing comma left by the loop; the empty check prevents lastIndexOf from
        // returning -1 and deleteCharAt from failing.
        String queryIds = TextUtils.isEmpty(queryBuffer.toString()) ? ""
                : queryBuffer.deleteCharAt(queryBuffer.lastIndexOf(",")).toString();

        return queryIds;
    }

    /**
     * 构建任务映射集
     */
    private Observable<HashMap<String, HashMap<Long, DownloadItem>>> buildTaskMaps() {
        HashMap<String, HashMap<Long, DownloadItem>> taskMaps = new HashMap<>();
        HashMap<Long, DownloadItem> roomTaskMap = new HashMap<>();
        HashMap<Long, DownloadItem> courseTaskMap = new HashMap<>();
        HashMap<Long, DownloadItem> downloadCourseTaskMap = new HashMap<>();

        List<DownloadItem> tasks = CustomDownloadService.getAllItems();
        for (DownloadItem item : tasks) {
            if (item != null) {
                DownloadInfo info = item.getSignalInfo();
                if (info.getRoomId() != 0) {
                    if (!roomTaskMap.containsKey(info.getRoomId())) {
                        roomTaskMap.put(info.getRoomId(), item);
                    }

                    DownloadExtraInfo extraInfo = gson.fromJson(info.getExtraInfo(), DownloadExtraInfo.class);

                    if (extraInfo != null) {
                        if (!courseTaskMap.containsKey(extraInfo.getCourseId())) {
                            courseTaskMap.put(extraInfo.getCourseId(), item);
                        }

                        if (item.getState() == DownloadState.Finish) {
                            if (!downloadCourseTaskMap.containsKey(extraInfo.getCourseId())) {
                                downloadCourseTaskMap.put(extraInfo.getCourseId(), item);
                            }
                        }
                    }
                }
            }
        }

        taskMaps.put(roomKey, roomTaskMap);
        taskMaps.put(courseKey, courseTaskMap);
        taskMaps.put(downloadCourseKey, downloadCourseTaskMap);

        // Wrapped in just after the scan, so the maps reflect the tasks at the moment this method
        // is called.
        return Observable.just(taskMaps);
    }
}

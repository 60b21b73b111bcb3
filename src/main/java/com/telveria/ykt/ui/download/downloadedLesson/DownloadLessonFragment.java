/*
 * Lists the downloaded lessons of one course and lets the user play them offline, or select and
 * delete them. newInstance puts the course id and name into the arguments. initBinding reads them
 * back, posts a DownloadManagerToolbar with the name and builds a DownloadLessonViewModel for that
 * id. bindViewModel turns the view model's property-change ids into adapter calls, and a confirmed
 * delete dialog passes the adapter's selection back to the view model. Replay progress events are
 * saved as records for the current user, and then the list is redrawn so the watched percentages
 * update.
 */
package com.telveria.ykt.ui.download.downloadedLesson;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.db.entity.Course;
import com.telveria.db.entity.ReplayRecord;
import com.telveria.db.helper.ReplayRecordHelper;
import com.telveria.provide.BjyLiveProvider;
import com.telveria.ykt.R;
import com.telveria.ykt.databinding.DownloadLessonFragmentDataBinding;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.network.entity.DownloadManagerSelectState;
import com.telveria.ykt.network.entity.DownloadManagerToolbar;
import com.telveria.ykt.playback.event.ReplayProgressEvent;
import com.telveria.ykt.playback.ui.PlaybackLauncher;
import com.telveria.ykt.ui.dialog.DownloadDeleteDialog;
import com.telveria.ykt.ui.download.CustomDownloadService;
import com.telveria.ykt.ui.download.DownloadManager2;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DownloadLessonFragment extends BaseLessonFragment {
    private final static String ARG_COURSE_ID = "course_id_key";
    private final static String ARG_COURSE_NAME = "course_name_key";

    private DownloadLessonFragmentDataBinding binding;
    private DownloadLessonViewModel viewModel;
    private DownloadLessonAdapter adapter;
    @Inject
    BjyLiveProvider router;

    public static DownloadLessonFragment newInstance(Course course) {
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, course.getId());
        args.putString(ARG_COURSE_NAME, course.getName());
        DownloadLessonFragment fragment = new DownloadLessonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBinding(View view) {
        binding = DataBindingUtil.bind(view);

        // A missing id falls back to 0.
        long courseId = getArguments().getLong(ARG_COURSE_ID, 0);
        String courseName = getArguments().getString(ARG_COURSE_NAME);
        RxBus.getInstance().post(new DownloadManagerToolbar(false, courseName));

        viewModel = new DownloadLessonViewModel(getContext(), this, courseId);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViews() {
        setupRecyclerView();
    }

    @Override
    protected void onReady() {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download_lesson;
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the first included, gets this top margin.
                outRect.top = (int)getResources().getDimension(R.dimen.margin_12);
            }
        });
        // Starts empty; rows arrive through setLessons when the view model reports its lessons.
        adapter = new DownloadLessonAdapter(getContext(), null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DownloadLessonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, DownloadLessonInfo lessonInfo) {
                // In select mode a click only toggles the row's check box, and the box's listener
                // updates the selection.
                if (adapter.isSelectMode()) {
                    CheckBox checkBox = view.findViewById(R.id.cb_download_manage);
                    checkBox.setChecked(!checkBox.isChecked());
                } else {
                    if (lessonInfo != null) {
                        if (lessonInfo.getLesson() != null) {
                            // The video file and the signal file must both exist before playback
                            // starts; if either is missing a toast is shown instead.
                            File videoInfoFile = new File(lessonInfo.getVideoInfo().getFilePath());
                            File signalInfoFile = new File(lessonInfo.getSignalInfo().getFilePath());
                            if (!videoInfoFile.exists() || !signalInfoFile.exists()) {
                                ToastUtils.show("文件不存在，请重新下载");
                            } else {
                                PlaybackLauncher.start(getContext(),
                                        CustomDownloadService.toDownloadInfo(lessonInfo.getVideoInfo()),
                                        CustomDownloadService.toDownloadInfo(lessonInfo.getSignalInfo()),
                                        lessonInfo.getLesson() == null ? "" : lessonInfo.getLesson().getTitle());

                            }
                        }
                        // Checked apart from getLesson, so an item with both kinds runs both
                        // branches.
                        if (lessonInfo.getALesson() != null) {
                            // Offline lessons open a local index.html under the download
                            // directory, in a folder named by the room id, through the injected
                            // provider.
                            router.openOfflineLesson(
                                    "file:///"+ DownloadManager2.getInstance().getDownloadDir() + "/" + lessonInfo.getALesson().getRoomId() +"/index.html",
                                    lessonInfo.getALesson().getRoomId(),
                                    lessonInfo.getALesson().getCourseId(),
                                    true);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void bindViewModel() {
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // ids of the view model's bindable properties
                switch (i){
                case 28: {
                    // Select mode follows the view model's isSelectAll value.
                    boolean selectMode = viewModel.isSelectAll();
                    adapter.setSelectMode(selectMode);
                }
                break;
                case 53:
                    DownloadManagerSelectState state = viewModel.getSelectState();
                    // Select states other than these two make no adapter call.
                    switch (state){
                    case SELECT_ALL:
                        adapter.selectAll();
                        break;
                    case UN_SELECT_ALL:
                        adapter.clearSelection();
                        break;
                    }
                    break;
                case 31:{
                    List<DownloadLessonInfo> lessons = viewModel.getLessons();
                    adapter.setLessons(lessons);
                }

                break;
                case 50: {
                    // Removes the rows whose ids are in the view model's map and empties the
                    // adapter's selection.
                    Map<Long, Boolean> selectedMap = viewModel.getSelectedMap();
                    adapter.removeSelected(selectedMap);
                }

                break;
                case 16: {
                    // Only shows the confirmation; deletion starts on confirm, when the adapter's
                    // selection at that moment goes to the view model.
                    DownloadDeleteDialog dialog = new DownloadDeleteDialog(getContext());
                    dialog.setMessage("确认要删除所选课次的回放吗?");
                    dialog.setConfirmListener(new DownloadDeleteDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Map<Long, Boolean> selectedMap = adapter.getSelectedMap();
                            viewModel.setSelectedMap(selectedMap);
                        }
                    });
                    dialog.showDialog();
                }
                break;
            }
        }
        });


        // Uses the view model's auto-dispose converter, so this subscription ends with the scope
        // that converter is bound to.
        RxBus.getInstance().toObservable(ReplayProgressEvent.class)
                .as(viewModel.bindAutoDispose())
                .subscribe(this::saveReplayRecord);
    }

    private void saveReplayRecord(ReplayProgressEvent event) throws Exception {
        // Writes one record per event with the current user id; notifyDataSetChanged then makes
        // every row read its record again and recompute the watched percentage.
        ReplayRecordHelper replayRecordHelper = new ReplayRecordHelper();
        ReplayRecord replayRecord = new ReplayRecord();
        replayRecord.setRoomId(event.getRoomId());
        replayRecord.setProgressTime(event.getProgressTime());
        replayRecord.setUserId(SharedCacheUtils.getInstance(getContext()).getUserId());
        replayRecordHelper.insertOrReplace(replayRecord);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Runs the playback screen for a recorded class. It builds a PBRoom from intent extras, using
 * either an online room id, session id and token or downloaded models for offline play, binds a
 * player to it and enters the room. Once launch succeeds it lays out the courseware view, the
 * teacher small window and the chat and Q&A tabs. Player status drives the play/pause icon, the
 * seek bar, the definition list and a ServerTime countdown that adds playRate to viewTime on each
 * tick. On back, exit or countdown end, viewing is reported through PBViewModel as an online
 * record update or an offline local save. The view model's state observers then either finish the
 * activity, when exiting is set, or restart the countdown. Answer-sheet and quiz events from the
 * room's toolbox are throttled and shown as dialog fragments unless the quiz switch is off.
 */
package com.telveria.ykt.playback.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.playback.ppt.PPTView;
import com.baijiayun.playback.util.DisplayUtils;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telveria.ykt.base.event.RxBus;
import com.telveria.ykt.base.entity.PBRecordBody;
import com.telveria.ykt.base.entity.SaltScoreEntity;
import com.telveria.ykt.base.utils.AppPreferences;
import com.telveria.ykt.base.utils.CommonUtils;
import com.telveria.ykt.base.utils.DateUtils;
import com.telveria.ykt.base.utils.OrientationLocker;
import com.telveria.ykt.base.utils.log.LogUtils;
import com.telveria.ykt.base.utils.time.ServerTime;
import com.telveria.ykt.base.widget.NoSwipeableViewPager;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.common.bean.dto.PlaybackDTO;
import com.telveria.ykt.common.dialog.SaltScoreDialog;
import com.telveria.ykt.network.BaseNetwork;
import com.telveria.ykt.playback.base.PlaybackDialogPresenter;
import com.telveria.ykt.playback.base.PlaybackDialogView;
import com.telveria.ykt.playback.base.PlaybackMvpPresenter;
import com.telveria.ykt.playback.base.PlaybackMvpView;
import com.telveria.ykt.playback.ui.R;
import com.telveria.ykt.playback.ui.adapters.DefinitionAdapter;
import com.telveria.ykt.playback.ui.chat.ChatPresenter;
import com.telveria.ykt.playback.ui.chat.PBChatFragment;
import com.telveria.ykt.playback.ui.listener.PlaybackRoomListener;
import com.telveria.ykt.playback.ui.questionanswer.QuestionAnswerFragment;
import com.telveria.ykt.playback.ui.questionanswer.QuestionAnswerPresenter;
import com.telveria.ykt.playback.ui.toolbox.answersheet.AnswerSheetPresenter;
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionNoAnswerDialog;
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionToolFragment;
import com.telveria.ykt.playback.ui.toolbox.quiz.QuizDialogFragment;
import com.telveria.ykt.playback.ui.toolbox.quiz.QuizPresenter;
import com.telveria.ykt.playback.util.DefinitionFormatter;
import com.telveria.ykt.playback.util.PlaybackRoomManager;
import com.telveria.ykt.playback.widget.BJYPlaybackContainer;
import com.telveria.ykt.playback.widget.BJYVideoView;
import com.telveria.ykt.playback.widget.InterceptTouchFrameLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 回放活动类。
 */
public class PBRoomActivity extends Hilt_PBRoomActivity
        implements PlaybackRoomListener, ReceiverListener, DefinitionAdapter.DefinitionSelectListener {

    private InterceptTouchFrameLayout smallContainer;//老师视频小窗
    private BJYPlaybackContainer playbackContainer;//回放课件+播放器区域
    private FrameLayout questionToolContainer;//答题工具区域
    private RelativeLayout discussionLayout;//聊天和问答那块区域
    private FrameLayout chatContainer;// 聊天+问答

    private ImageView playPauseView;//播放暂停按钮
    private SeekBar progressSeekBar;//播放进度条
    private TextView currentTimeView;//当前时间
    private TextView totalTimeView;//总时长

    private ImageView backView;//回退图标
    private TextView titleView;//视频名称

    private RelativeLayout topBar;//顶部
    private LinearLayout bottomBar;//底部

    private TextView definitionView;//清晰度
    private FrameLayout definitionContainer;//清晰度、倍速、设置的抽屉容器
    private RecyclerView definitionRecycler;//清晰度列表
    private DefinitionAdapter definitionAdapter;//清晰度adapter

    private TextView rateView; // 倍速
    private LinearLayout rateContainer; // 倍速区域的容器

    private RelativeLayout definitionLayout; // 清晰度布局
    private NestedScrollView settingContainer; // 设置面板
    private ImageView moreView; // 更多：打开设置面板
    private CheckBox blueFilterCheckBox; // 开启蓝光过滤
    private FrameLayout blueFilterLayout; // 蓝光过滤遮罩层
    private CheckBox discussionCheckBox; // 显示或隐藏聊天和问答区域
    private CheckBox teacherVideoCheckBox; // 显示或隐藏老师的视频
    private CheckBox quizCheckBox; // 是否显示答题卡和小测
    private RelativeLayout quizLayout; // 答题卡和小测开关所在行，离线回放时隐藏
    private DrawerLayout drawerLayout;

    private MaterialDialog loadingDialog;
    /**
     * Speed option views. Index i is paired with rates[i] in bindListeners, so this array and the
     * rates array must stay the same length and in the same order.
     */
    private TextView[] rateTextViews;
    private String roomId;
    private String title;
    private PBViewModel viewModel;
    private PBRoom room;
    private BJYVideoView videoView;
    private IBJYVideoPlayer player;
    private PPTView pptView;
    private PBChatFragment chatFragment;
    private TabLayout tabLayout;
    private NoSwipeableViewPager viewPager;
    private SeekBar brightnessSeekBar;
    /**
     * Becomes true only in onLaunchSuccess. Until then showSmallWindowMenu ignores taps on the
     * small window.
     */
    private boolean roomReady = false;
    /**
     * Flipped on every swapContainers call and starts as true. No branch in this class reads it.
     */
    private boolean containersSwapped = true;
    /**
     * Stays 0 until onLaunchSuccess sets it from the intent extra (offline) or from the room
     * (online). A value of 2 selects the single-video layout that drops the PPT view and the tabs.
     */
    private int recordType = 0;
    /**
     * Mirrors the quiz switch. When it is false, showAnswerSheet and showQuiz still close any open
     * sheet or quiz, but then return without showing a new one.
     */
    private boolean dialogEnabled = true;
    /**
     * Definitions reported by the player at STATE_INITIALIZED. onSelectDefinition indexes into
     * this list with the adapter position, so the adapter must be built from the same list.
     */
    private List<VideoDefinition> definitions; // 清晰度列表
    private QuestionAnswerFragment questionAnswerFragment;
    /**
     * Backing list for the pager adapter. Chat is appended before Q&A, and the tabs are added in
     * the same order, so tab position i always equals fragment index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Viewing amount shared by both countdowns. Each tick adds playRate, so 10 ticks at 1.5x add
     * 15. It is sent as a truncated int and is never reset, so each report carries the running
     * total for the session.
     */
    private float viewTime = 0f;

    /**
     * These subscriptions are also bound to the lifecycle through AutoDispose. onDestroy disposes
     * them again explicitly; a field stays null when its subscription was never made.
     */
    Disposable statusDisposable;
    Disposable answerDisposable;
    Disposable quizDisposable;
    private Disposable answerEndDisposable;


    /**
     * Window flags are set before super.onCreate and setContentView so that the first layout pass
     * already uses them. After that the order matters: views are found first, then listeners are
     * bound on them, then the player and room are built using the pptView that initViews creates.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 开启硬件加速
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 不恢复已保存的 Fragment 状态
        if (savedInstanceState != null) {
            // The pager fragments are created fresh on launch, with setRoom and a presenter
            // attached. Removing this key stops the FragmentManager from restoring copies that
            // have neither.
            savedInstanceState.remove("android:support:fragments");
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_playback);

        initViews();
        setGestureEnabled(true);
        bindListeners();
        initPlayer();
        // isLandscape comes from the parent class. When the activity starts already in landscape,
        // the full-screen handling runs once here so the container and PPT view match the current
        // orientation.
        if (isLandscape) {
            onFullScreenChanged(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is kept awake only while the activity is in the foreground. onPause clears
        // the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (player != null){
            // Publishes the current playback position together with the room id on RxBus. roomId
            // must be a numeric string here, because Long.valueOf throws a NumberFormatException
            // otherwise.
            RxBus.getInstance().post(new PlaybackRoomManager(player.getCurrentPosition(),Long.valueOf(roomId)));
        }
    }

    private void initViews() {
        // The orientation locker is enabled before any views are looked up, so it is active for
        // the whole life of the screen.
        orientationHelper = new OrientationLocker(this);
        orientationHelper.enable();

        smallContainer = findViewById(R.id.rl_pb_container_small);
        playbackContainer = findViewById(R.id.fl_pb_container_big);
        questionToolContainer = findViewById(R.id.activity_dialog_question_tool);
        discussionLayout = findViewById(R.id.rl_pb_discussion);
        chatContainer = findViewById(R.id.fl_pb_chat_content_container);

        playPauseView = findViewById(R.id.iv_pb_progress_start_pause);
        progressSeekBar = findViewById(R.id.sb_pb_progress_main);
        currentTimeView = findViewById(R.id.tv_pb_progress_current_time);
        totalTimeView = findViewById(R.id.tv_pb_progress_total_time);

        backView = findViewById(R.id.activity_pbrom_back);
        titleView = findViewById(R.id.activity_pbrom_title);

        topBar = findViewById(R.id.ll_pbroom_top_bar);
        bottomBar = findViewById(R.id.ll_pbroom_bottom_bar);
        definitionView = findViewById(R.id.tv_pb_progress_definition);
        rateContainer = findViewById(R.id.fl_pb_container_rate);
        rateView = findViewById(R.id.tv_pb_progress_rate);
        settingContainer = findViewById(R.id.fl_pb_container_setting);

        rateView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        definitionContainer = findViewById(R.id.pb_container_definition_and_rate);
        drawerLayout = findViewById(R.id.drawer_layout);
        // A scrim color of 0 leaves the content under the drawer undimmed. The closed lock mode
        // blocks edge swipes, so the drawer opens only through the openDrawer calls in the
        // definition, speed and settings click handlers.
        drawerLayout.setScrimColor(0);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        definitionRecycler = findViewById(R.id.fl_pb_container_definition);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        definitionRecycler.setLayoutManager(linearLayoutManager);

        brightnessSeekBar = findViewById(R.id.sb_pb_progress_brightness);
        tabLayout = findViewById(R.id.activity_pb_room_tab);
        viewPager = findViewById(R.id.activity_pb_room_viewpager);

        rateTextViews = new TextView[]{
                findViewById(R.id.fragment_definition_0_7x),
                findViewById(R.id.fragment_definition_1_0x),
                findViewById(R.id.fragment_definition_1_2x),
                findViewById(R.id.fragment_definition_1_5x),
                findViewById(R.id.fragment_definition_2_0x)};

        definitionLayout = findViewById(R.id.fl_pb_container_definition_rl);
        settingContainer = findViewById(R.id.fl_pb_container_setting);
        moreView = findViewById(R.id.activity_pbrom_more);
        blueFilterCheckBox = findViewById(R.id.cb_switch_blue_filter);
        blueFilterLayout = findViewById(R.id.activity_blue_filter_layout);
        blueFilterLayout.setBackgroundColor(CommonUtils.getColorForLevel(40));
        discussionCheckBox = findViewById(R.id.cb_switch_discussion);
        teacherVideoCheckBox = findViewById(R.id.cb_switch_teacher_video);
        quizCheckBox = findViewById(R.id.cb_switch_quiz);
        quizLayout = findViewById(R.id.rl_quiz);

        // These switches are checked before bindListeners attaches their listeners, so the initial
        // state triggers no toggle callbacks.
        discussionCheckBox.setChecked(true);
        teacherVideoCheckBox.setChecked(true);
        quizCheckBox.setChecked(true);

        // The PPT view is created in code rather than inflated. It is placed in the playback
        // container only in onLaunchSuccess, and only when recordType is not 2.
        pptView = new PPTView(this);
        pptView.setBackgroundColor(ContextCompat.getColor(this, R.color.bjy_pb_ppt_white));

        videoView = findViewById(R.id.pb_bjy_videoview);
        // An indeterminate progress dialog that can be dismissed by touching outside it. It is
        // shown before enterRoom and dismissed by both launch callbacks.
        loadingDialog = new MaterialDialog.Builder(this).content("正在加载...").progress(true, 100, false).canceledOnTouchOutside(true).build();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // These sizing calls read the cached long and short screen sides, so they size the layout
        // from the landscape dimensions whatever the current orientation is.
        updateDiscussionLayout();//更新聊天和问答ui
        updateContainerLayout();//更新老师和ppt组合ui
        updateSmallContainerLayout();//更新老师ui
        initBrightness();//初始化亮度调节
        initViewPager();
    }

    private void initViewPager() {
        // The adapter reads the fragments list on every call, so appending to the list and then
        // calling notifyDataSetChanged is enough to add a page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Tabs drive the pager one way only. Selecting a tab moves the pager; the pager does not
        // update the tabs, because NoSwipeableViewPager is not moved by swiping.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab
                        .getPosition());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化亮度面板
     */
    private void initBrightness() {
        // Only the seek bar is set here, using 0 to 100 for a 0.0 to 1.0 window brightness. A
        // value of 0 or below, such as the -1 a window reports when it follows the system, is
        // shown as 50. A value like 0.005 is raised to 0.01 and shown as 1, and 0.73 is shown as
        // 73. When this runs from the settings button the listener is already attached, so a
        // changed progress also writes the brightness to the window.
        float currentBrightness = getWindow().getAttributes().screenBrightness;
        if (currentBrightness <= 0) {
            currentBrightness = 0.5f;
        } else if (currentBrightness < 0.01f) {
            currentBrightness = 0.01f;
        }

        brightnessSeekBar.setMax(100);
        brightnessSeekBar.setProgress((int) (currentBrightness * 100));
    }

    private void bindListeners() {
        quizCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onQuizSwitchChanged(buttonView, isChecked));

        playPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });

        pptView.setOnClickListener(v -> onPptClick(v));
        smallContainer.setOnClickListener(v -> showSmallWindowMenu(v));
        playbackContainer.setComponentEventListener((code, bundle) -> onContainerEvent(code, bundle));
        playbackContainer.setExternalComponentCallback(this);
        backView.setOnClickListener(v -> onBackClicked(v));

        // The five speed options apply to the player and are also stored in playRate, which the
        // countdowns use to scale viewTime. The chosen option is highlighted, the drawer closes
        // and the bars come back.
        final float[] rates = {0.7f, 1.0f, 1.25f, 1.5f, 2.0f};
        for (int i = 0; i < rateTextViews.length; ++i) {
            final int index = i;
            rateTextViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < rateTextViews.length; ++j) {
                        if (index == j) {
                            rateTextViews[index].setTextColor(ContextCompat.getColor(PBRoomActivity.this, R.color.colorPrimary));
                        } else {
                            rateTextViews[j].setTextColor(ContextCompat.getColor(PBRoomActivity.this, R.color.pb_live_white));
                        }
                    }
                    setControlsVisible(true);
                    if (drawerLayout.isDrawerOpen(definitionContainer)) {
                        drawerLayout.closeDrawer(definitionContainer);
                    }
                    // player is built in initPlayer after bindListeners has run, so the null check
                    // covers any click that arrives before that.
                    if (player != null) {
                        player.setPlayRate(rates[index]);
                    }
                    playRate = rates[index];
                    rateView.setText(rateTextViews[index].getText().toString());
                }
            });
        }

        // The definition, speed and settings buttons share one drawer. Each shows only its own
        // panel inside it and then toggles the drawer. The bars are hidden on every click,
        // including a click that closes the drawer.
        definitionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateContainer.setVisibility(View.GONE);
                settingContainer.setVisibility(View.GONE);
                definitionLayout.setVisibility(View.VISIBLE);
                if (drawerLayout.isDrawerOpen(definitionContainer)) {
                    drawerLayout.closeDrawer(definitionContainer);
                } else {
                    drawerLayout.openDrawer(definitionContainer);
                }
                setControlsVisible(false);
            }
        });

        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                definitionLayout.setVisibility(View.GONE);
                settingContainer.setVisibility(View.GONE);
                rateContainer.setVisibility(View.VISIBLE);
                if (drawerLayout.isDrawerOpen(definitionContainer)) {
                    drawerLayout.closeDrawer(definitionContainer);
                } else {
                    drawerLayout.openDrawer(definitionContainer);
                }
                setControlsVisible(false);
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brightness slider is read again from the window each time the settings panel
                // opens, so it reflects any change made elsewhere.
                initBrightness();
                settingContainer.setVisibility(View.VISIBLE);
                definitionLayout.setVisibility(View.GONE);
                rateContainer.setVisibility(View.GONE);
                if (drawerLayout.isDrawerOpen(definitionContainer)) {
                    drawerLayout.closeDrawer(definitionContainer);
                } else {
                    drawerLayout.openDrawer(definitionContainer);
                }
                setControlsVisible(false);
            }
        });

        blueFilterCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onBlueFilterToggled(buttonView, isChecked));
        discussionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onDiscussionToggled(buttonView, isChecked));
        teacherVideoCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTeacherVideoToggled(buttonView, isChecked));
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0 to 100 onto window brightness, with a floor of 0.01. Progress 0
                // therefore gives 0.01 rather than 0, and progress 100 gives 1.0. The upper clamp
                // only matters if the seek bar maximum is raised above 100.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = progress / 100f;
                if (lp.screenBrightness > 1f) {
                    lp.screenBrightness = 1f;
                } else if (lp.screenBrightness < 0.01f) {
                    lp.screenBrightness = 0.01f;
                }
                getWindow().setAttributes(lp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void onQuizSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Only future answer sheets and quizzes are affected. A dialog already on screen stays
        // open.
        dialogEnabled = isChecked;
    }

    // PPT点击事件
    private void onPptClick(View v) {
        // Tapping the PPT view does nothing locally; the event is passed to the playback container
        // to handle.
        playbackContainer.sendEvent(-80016, null);
    }

    private void showSmallWindowMenu(View v) {
        if (!roomReady) {
            return;
        }

        List<String> items = new ArrayList<>();
        // The menu has two entries. Only position 0 acts, by swapping the views of the main area
        // and the small window; the cancel entry just dismisses the menu.
        items.add(getString(R.string.full_screen));
        items.add(getString(R.string.cancel));

        new MaterialDialog.Builder(this)
                .items(items)
                .itemsCallback((dialog, itemView, position, text) -> onMenuItemSelected(dialog, itemView, position, text)).show();
    }

    private void onMenuItemSelected(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == 0) {
            swapContainers();
        }
        dialog.dismiss();
    }

    private void onContainerEvent(int event, Bundle bundle) {
        switch (event) {
            case -80006:
                //切换横竖屏
                setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case -80007:
                // exiting must be set before any report is sent. The update and save observers
                // read it to decide whether to finish the activity or restart the countdown. When
                // the device is online without a network, the activity finishes without sending an
                // end record.
                exiting = true;
                if (!offline) {
                    if (BaseNetwork.isAvailable(this)){
                        endPlaybackRecord();
                    }else {
                        finish();
                    }
                } else {
                    submitPlaybackDto();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same exit path as the container's exit event and the back key.
     */
    private void onBackClicked(View v) {
        exiting = true;
        if (!offline) {
            if (BaseNetwork.isAvailable(this)){
                endPlaybackRecord();
            }else {
                finish();
            }
        } else {
            submitPlaybackDto();
        }
    }

    private void onBlueFilterToggled(CompoundButton buttonView, boolean isChecked) {
        // Shows or removes the tinted overlay. The overlay color was set once in initViews.
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        blueFilterLayout.setVisibility(visibility);
    }

    /**
     * The whole discussion area is removed only when both the discussion switch and the teacher
     * video switch are off. The tabs and pager become INVISIBLE rather than GONE, so they keep
     * their space. updateContainerLayout then resizes the playback area to the new visibility.
     */
    private void onDiscussionToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            if (chatContainer.getVisibility() == View.VISIBLE) {

            }

            if (discussionLayout.getVisibility() == View.GONE) {
                discussionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            viewPager.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.INVISIBLE);
            if (!teacherVideoCheckBox.isChecked()) {
                discussionLayout.setVisibility(View.GONE);
            }
        }
        updateContainerLayout();
    }

    private void onTeacherVideoToggled(CompoundButton buttonView, boolean isChecked) {
        // The mirror of onDiscussionToggled. Turning the teacher video on brings the discussion
        // area back if it was hidden, and turning it off hides the area only when the discussion
        // switch is also off.
        if (isChecked) {
            smallContainer.setVisibility(View.VISIBLE);
            if (discussionLayout.getVisibility() == View.GONE) {
                discussionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            smallContainer.setVisibility(View.GONE);
            if (!discussionCheckBox.isChecked()) {
                discussionLayout.setVisibility(View.GONE);
            }
        }
        updateContainerLayout();
    }

    private void togglePlayPause() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                playPauseView.setBackgroundResource(R.drawable.ic_video_back_play);
            } else {
                // Playback starts only once the player has video info with a non-zero video id.
                // Before that the tap is ignored and the icon is left unchanged.
                if (player.getVideoInfo() == null || player.getVideoInfo().getVideoId() == 0L) {
                    return;
                } else {
                    player.play();
                }

                playPauseView.setBackgroundResource(R.drawable.ic_video_back_pause);
            }
        }
    }

    /**
     * A width of 0 in a ConstraintLayout means the width follows the constraints. A fixed 3/4
     * width is used only when the short side is more than 9/16 of the long side. Integer math
     * gives 1920x1080 as 1440 * 0.75 = 1080, which is not more than 1080, so the width stays 0.
     * For 1920x1200 the check passes and the width becomes 1440. With no discussion area, the full
     * long side is used.
     */
    private void updateContainerLayout() {
        //获取屏幕宽高
        int width = getScreenLongSide();
        int height = getScreenShortSide();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playbackContainer.getLayoutParams();
        if (discussionLayout.getVisibility() == View.VISIBLE) {
            params.width = 0;
            if (height > width * 3 / 4 * 0.75) {
                params.width = (width * 3) / 4;
            }
        } else {
            params.width = width;
        }
        playbackContainer.setLayoutParams(params);
    }

    /**
     * Both sides are computed together on the first call of either getter and are cached for the
     * life of the activity. They are orientation-independent (the max and min of width and
     * height), so rotation does not invalidate them.
     */
    private int screenLongSide = -1;
    private int screenShortSide = -1;
    private int getScreenLongSide() {
        if (screenLongSide < 0) {
            int width = DisplayUtils.getScreenWidthPixels(this);
            int height = DisplayUtils.getScreenHeightPixels(this);
            screenLongSide = Math.max(width, height);
            screenShortSide = Math.min(width, height);
        }
        return screenLongSide;
    }

    private int getScreenShortSide() {
        if (screenShortSide < 0) {
            int width = DisplayUtils.getScreenWidthPixels(this);
            int height = DisplayUtils.getScreenHeightPixels(this);
            screenLongSide = Math.max(width, height);
            screenShortSide = Math.min(width, height);
        }
        return screenShortSide;
    }

    private void updateBigContainerLayout() {
        int width = discussionLayout.getVisibility() == View.VISIBLE ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playbackContainer.getLayoutParams();

        params.width = width;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        playbackContainer.setLayoutParams(params);
    }

    private void initPlayer() {
        // The room must exist before the player is bound to it, so initRoom runs first. The player
        // is tied to the activity lifecycle and has break-point resume enabled, with looping and
        // background audio off.
        initRoom();
        setTitle(title);

        player = new VideoPlayerFactory.Builder()
                .setSupportBackgroundAudio(false)
                .setSupportLooping(false)
                .setSupportBreakPointPlay(true, this) // 断点播放
                .setLifecycle(this.getLifecycle())
                .build();
        videoView.setupPlayer(player, false);

        player.addOnPlayerStatusChangeListener(status -> onPlayerStatusChanged(status));

        player.addOnPlayingTimeChangeListener(new OnPlayingTimeChangeListener() {
            @Override
            public void onPlayingTimeChange(int curr, int duration) {
                // The player's own duration is used instead of the callback's duration argument,
                // so the seek bar maximum always matches player.getDuration.
                PBRoomActivity.this.updateProgress(curr, player.getDuration());

                // On completion at the final position the UI is reset to the start, the buffer bar
                // is cleared and both countdowns stop, so no viewing time is added while playback
                // is finished.
                if (player.getPlayerStatus() == PlayerStatus.STATE_PLAYBACK_COMPLETED &&
                        curr == player.getDuration()) {
                    PBRoomActivity.this.playPauseView.setBackgroundResource(R.drawable.ic_video_back_play);
                    PBRoomActivity.this.progressSeekBar.setProgress(0);
                    PBRoomActivity.this.progressSeekBar.setSecondaryProgress(0);

                    PBRoomActivity.this.updateCurrentTime(0, PBRoomActivity.this.player.getDuration());
                    stopOnlineTimer();
                    stopOfflineTimer();
                }
            }
        });

        player.addOnBufferUpdateListener(new OnBufferedUpdateListener() {
            @Override
            public void onBufferedPercentageChange(int percentage) {
                PBRoomActivity.this.updateBufferedProgress(percentage);
            }
        });

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the user drags, only the labels and the bar follow the thumb. The actual
                // seek happens once, when the drag is released.
                if (fromUser) {
                    PBRoomActivity.this.updateProgress(progress, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int pos = seekBar.getProgress();
                if (pos < 0) {
                    return;
                }

                if (player != null) {
                    player.seek(pos);
                    PBRoomActivity.this.updateProgress(pos, PBRoomActivity.this.player.getDuration());
                }
            }
        });

        // The player is bound to the room, and the room attached to the container and the PPT
        // view, before entering. This way the launch callbacks find everything connected.
        room.bindPlayer(this.player);
        playbackContainer.attachRoom(room);
        pptView.attachRoom(room);

        // Offline rooms are entered at once. An online room is entered here only when the
        // container allows it; otherwise entry waits for the container's retry callback.
        if (room.isPlayBackOffline() || playbackContainer.canEnterRoom()) {
            loadingDialog.show();
            enterRoom();
        }

        playbackContainer.setRetryEnterRoomCallback(() -> onRetryEnterRoom());

        subscribeObservables();

        // The quiz switch row is hidden offline because subscribeObservables skips the answer and
        // quiz streams for offline rooms.
        if (room.isPlayBackOffline()){
            quizLayout.setVisibility(View.GONE);
        }
    }

    private void onPlayerStatusChanged(PlayerStatus status) {
        switch (status) {
            // Each start restarts the matching countdown, and each pause stops it, so viewTime
            // grows only during actual playback.
            case STATE_STARTED:
                playPauseView.setBackgroundResource(R.drawable.ic_video_back_pause);
                if (!offline) {
                    startOnlineTimer();
                } else {
                    startOfflineTimer();
                }
                break;
            case STATE_PAUSED:
                playPauseView.setBackgroundResource(R.drawable.ic_video_back_play);
                if (!offline) {
                    stopOnlineTimer();
                } else {
                    stopOfflineTimer();
                }
                break;
            case STATE_INITIALIZED:
                // A new video resets the stored buffer percentage and the progress before the
                // definition list is rebuilt. With no video info or no supported list, the
                // definition button is hidden and no adapter is set.
                bufferedPercent = 0;
                updateProgress(0, 0);
                BJYVideoInfo info = player.getVideoInfo();
                if (info == null || info.getSupportedDefinitionList() == null) {
                    definitionView.setVisibility(View.GONE);
                    return;
                }

                definitions = info.getSupportedDefinitionList();
                definitionView.setText(DefinitionFormatter.getDefinitionLabel(this, info.getDefinition()));
                definitionAdapter = new DefinitionAdapter(this, definitions);
                definitionAdapter.setOnDefinitionSelectListener(this);

                definitionRecycler.setAdapter(definitionAdapter);
                VideoDefinition currDefinition = info.getDefinition();
                // Marks the definition currently in use as selected. Reference equality is enough
                // because VideoDefinition is an enum. If no entry matches, nothing is marked.
                for (int i = 0; i < definitions.size(); ++i) {
                    if (definitions.get(i) == currDefinition) {
                        definitionAdapter.setSelectedIndex(i);
                        definitionAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
        }
    }

    private void onRetryEnterRoom() {
        enterRoom();
    }

    private int bufferedPercent;

    private void updateBufferedProgress(int bufferedPercent) {
        // The percentage is kept so that updateSeekBar can rescale it when the maximum changes.
        // For example, 40 percent with a maximum of 3600 gives a secondary progress of 1440.
        this.bufferedPercent = bufferedPercent;
        float percent = bufferedPercent * 1f / 100f;
        int secondaryProgress = (int) (percent * progressSeekBar.getMax());
        progressSeekBar.setSecondaryProgress(secondaryProgress);
    }

    private void updateProgress(int curr, int duration) {
        updateSeekBar(curr, duration);
        updateCurrentTime(curr, duration);
        updateTotalTime(duration);
    }

    private void updateCurrentTime(int curr, int duration) {
        // The second argument is true once the duration reaches 3600.
        currentTimeView.setText(Utils.formatDuration(curr, duration >= 3600));
    }

    private void updateTotalTime(int duration) {
        totalTimeView.setText(Utils.formatDuration(duration));
    }

    private void updateSeekBar(int curr, int duration) {
        // The maximum is set before the progress so the new progress is not clamped to the old
        // maximum. The buffer bar is recomputed from the stored percentage: 25 percent of 2000
        // gives 500.
        progressSeekBar.setMax(duration);
        progressSeekBar.setProgress(curr);
        float percent = bufferedPercent * 1f / 100f;
        int secondaryProgress = (int) (percent * duration);
        progressSeekBar.setSecondaryProgress(secondaryProgress);
    }

    private void enterRoom() {
        room.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int currentStep, int totalStep) {
            }

            @Override
            public void onLaunchError(LPError error) {
                // On failure the loading dialog closes, the error message is shown, and the
                // container is notified with its own event code.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                ToastUtils.show(error.getMessage());

                playbackContainer.sendEvent(-80018, null);
            }

            @Override
            public void onLaunchSuccess(PBRoom room) {
                // From this point the small-window menu responds, and the layout is chosen from
                // recordType.
                roomReady = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (room.isPlayBackOffline()) {
                    // The offline record type comes from the intent, and the online one from the
                    // room. The intent extra defaults to 0 when it is absent.
                    recordType = getIntent().getIntExtra("pb_room_record_type", 0);
                } else {
                    recordType = room.getRecordType();
                }

                if (recordType == 2) {
                    // In this layout the PPT view is destroyed and nulled, and the small window's
                    // first child moves to index 0 of the main container. The small window is then
                    // hidden and landscape is forced. Later code checks pptView for null for this
                    // reason.
                    pptView.destroy();
                    pptView = null;
                    View smallContainerView = smallContainer.getChildAt(0);
                    smallContainer.removeAllViews();
                    smallContainer.setVisibility(View.GONE);
                    playbackContainer.addView(smallContainerView, 0);
                    playbackContainer.setGestureEnable(true);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);

                    // The PPT fills the main area. The chat tab is then added before the Q&A tab,
                    // so they take pager positions 0 and 1.
                    playbackContainer.addMainView(pptView, params);
                    playbackContainer.setGestureEnable(true);

                    // 添加聊天面板
                    addChatTab();
                    // 添加问答面板
                    addQuestionAnswerTab();
                }
            }
        });
    }


    private void setTitle(String title) {
        titleView.setText(title);
    }

    private boolean offline = false;
    private boolean exiting = false;

    @SuppressWarnings("unchecked")
    private void initRoom() {
        // Offline play reads both downloaded models from serializable extras, and the video model
        // supplies the room id. Online play parses the room id and session id with Long.valueOf,
        // so both extras must be numeric strings.
        if (getIntent().getBooleanExtra("isOffline", false)) {
            offline = true;
            DownloadModel videoDownloadModel = (DownloadModel) getIntent().getSerializableExtra("videoDownloadModel");
            roomId = String.valueOf(videoDownloadModel.roomId);
            room = BJYPlayerSDK.newPlayBackRoom(this, videoDownloadModel,
                    (DownloadModel) getIntent().getSerializableExtra("signalDownloadModel"));
        } else {
            offline = false;
            roomId = getIntent().getStringExtra("pb_room_id");
            String token = getIntent().getStringExtra("pb_room_token");
            String sessionId = getIntent().getStringExtra("pb_room_session_id");

            room = BJYPlayerSDK.newPlayBackRoom(this, Long.valueOf(roomId), Long.valueOf(sessionId), token);
            offeringChapterId = getIntent().getLongExtra("offeringChapterId", 0);
        }

        title = getIntent().getStringExtra("pb_room_title");

        viewModel = new ViewModelProvider(this).get(PBViewModel.class);
        // The salt score observer is registered before loadPlayback so that a result posted for
        // this load reaches showSaltScore.
        viewModel.getSaltScoreLive().observe(this, entity -> showSaltScore(entity));

        if (BaseNetwork.isAvailable(this)){
            viewModel.loadPlayback(roomId);
        }

        //上报观看开始记录
        String userId = AppPreferences.getInstance(this).getId();
        PBRecordBody recordBody = new PBRecordBody();
        // The start record's flag is the calibrated server time, kept in recordFlag. Both end
        // reports send the same flag, which pairs them with this start. The start record is sent
        // only when a network is available.
        recordBody.setFlag(recordFlag = ServerTime.getCalibratedTimeMillis());
        recordBody.setRoomId(roomId);
        recordBody.setType(2);
        recordBody.setUserId(Integer.parseInt(userId));
        recordBody.setStartTime(DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        if (BaseNetwork.isAvailable(this)){
            viewModel.addRecord(recordBody);
        }

        // Together with endPlaybackRecord this forms the periodic report loop. The countdown ends,
        // the record is updated, this observer fires, and the countdown restarts, unless exiting
        // is set, in which case the activity finishes. The offline observer below loops the same
        // way with local saves.
        viewModel.getUpdateState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (exiting) {
                    finish();
                }else {
                    startOnlineTimer();
                }
            }
        });
        viewModel.getLocalSaveState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (exiting) {
                    finish();
                }else {
                    startOfflineTimer();
                }
            }
        });
    }

    private void showSaltScore(SaltScoreEntity entity) {
        // A null entity or a score of -1 shows nothing.
        if (entity != null && entity.getScore() != -1) {
            SaltScoreDialog
                    .newInstance(entity.getMessage(), entity.getScore())
                    .show(getSupportFragmentManager(), "saltScoreDialog");
        }
    }

    private ObjectAnimator bottomAnimator, topAnimator;
    private long offeringChapterId = 0;

    private void subscribeObservables() {
        // Each subscription is observed on the main thread and disposed automatically with the
        // lifecycle. The answer, answer-end and quiz streams are subscribed only for online rooms.
        if (recordType != 3) {
            statusDisposable = room.getObservableOfVideoStatus().observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(videoStatus -> onVideoStatusChanged(videoStatus));
        }

        if (!room.isPlayBackOffline()) {
            answerDisposable = room.getToolBoxVM().getObservableOfAnswerStart().observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(model -> onAnswerStart(model));

            answerEndDisposable = room.getToolBoxVM().getObservableOfAnswerEnd().observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(model -> onAnswerEnd(model));

            quizDisposable = room.getToolBoxVM().getObservableOfQuizStart().observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(model -> onQuizStart(model));
        }

        // Seeking is disabled until the room reports a non-empty document list; onDocListChanged
        // then enables it.
        progressSeekBar.setClickable(false);
        progressSeekBar.setEnabled(false);
        progressSeekBar.setFocusable(false);

        room.getDocListVM().getObservableOfDocListChanged().observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(docs -> onDocListChanged(docs));
    }

    // 视频状态变化无需处理
    private static void onVideoStatusChanged(Boolean videoStatus) throws Exception {
    }


    /**
     * Throttle state for the answer and quiz streams. An event is shown only if more than 1000 ms
     * have passed since the last one shown. For example, events at 5000, 5500 and 6200 ms show the
     * first and third and drop the second.
     */
    private long lastAnswerTime = 0;
    private long lastJsonTime = 0;
    private long answerIntervalMs = 1000; // 1s
    private long jsonIntervalMs = 1000;

    private void onAnswerStart(LPAnswerModel answerModel) throws Exception {
        LogUtils.log(answerModel.toString());
        if ((ServerTime.getCalibratedTimeMillis() - lastAnswerTime) > answerIntervalMs) {
            lastAnswerTime = ServerTime.getCalibratedTimeMillis();
            showAnswerSheet(answerModel);
        }
    }

    private void onAnswerEnd(LPAnswerEndModel answerEndModel) throws Exception {
        // A revoked answer closes the sheet silently. Any other end closes it with the time-up
        // toast and the no-answer dialog.
        onAnswerSheetClosed(!answerEndModel.isRevoke);
    }

    private void onQuizStart(LPJsonModel jsonModel) throws Exception {
        LogUtils.log(jsonModel.toString());
        if ((ServerTime.getCalibratedTimeMillis() - lastJsonTime) > jsonIntervalMs) {
            lastJsonTime = ServerTime.getCalibratedTimeMillis();
            showQuiz(jsonModel);
        }
    }


    private void onDocListChanged(List docList) throws Exception {
        // Any non-empty document list enables seeking. An empty list leaves the current state
        // unchanged; it never disables the bar again.
        if (docList.size() > 0) {
            progressSeekBar.setClickable(true);
            progressSeekBar.setEnabled(true);
            progressSeekBar.setFocusable(true);
        }
    }

    private void addChatTab() {
        // The presenter is attached before the fragment is added to the pager. The tab and the
        // list entry are added together so that positions stay aligned, and the adapter is
        // notified last.
        chatFragment = new PBChatFragment();
        chatFragment.setRoom(room);
        attachPlaybackPresenter(chatFragment, new ChatPresenter(chatFragment));
        tabLayout.addTab(tabLayout.newTab().setText("聊天"));
        fragments.add(chatFragment);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    private void addQuestionAnswerTab() {
        questionAnswerFragment = new QuestionAnswerFragment();
        questionAnswerFragment.setRoom(room);
        attachPlaybackPresenter(questionAnswerFragment, new QuestionAnswerPresenter(questionAnswerFragment));
        tabLayout.addTab(tabLayout.newTab().setText("问答"));
        fragments.add(questionAnswerFragment);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Exchanges the first child of the main container and of the small window. Both views are
     * removed before being added back, because a view that still has a parent makes addView throw
     * an IllegalStateException.
     */
    private void swapContainers() {
        containersSwapped = !containersSwapped;
        View view1 = playbackContainer.getChildAt(0);
        View view2 = smallContainer.getChildAt(0);

        playbackContainer.removeView(view1);
        smallContainer.removeView(view2);

        playbackContainer.addView(view2, 0);
        smallContainer.addView(view1, 0);
    }

    @Override
    protected void onFullScreenChanged(boolean landscape) {
        super.onFullScreenChanged(landscape);
        // The container receives the new orientation in a pooled bundle. The PPT view is resized
        // only when it exists; it is null after the single-video layout is chosen.
        playbackContainer.sendEvent(-80006, BundlePool.obtain(landscape));

        if (pptView != null) {
            pptView.sizeChange();
        }

    }

    private void updateSmallContainerLayout() {
        // The small window is pinned to the top at a quarter of the long side by three tenths of
        // the short side, so 1920x1080 gives 480x324.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) smallContainer.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int width = getScreenLongSide();
        int height = getScreenShortSide();

        params.width = (width) / 4;
        params.height = height * 3 / 10;
        smallContainer.setLayoutParams(params);

    }

    private void updateDiscussionLayout() {
        // The discussion area takes a quarter of the long side and full height, the same quarter
        // that updateContainerLayout leaves free when it uses 3/4 of the width.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) discussionLayout.getLayoutParams();
        params.width = getScreenLongSide() / 4;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        discussionLayout.setLayoutParams(params);
    }

    private void updateSmallContainerForOrientation(Configuration newConfig) {
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 150), DisplayUtils.dip2px(this, 90));
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.BELOW, R.id.fl_pb_container_big);
        }
        smallContainer.setLayoutParams(params);
    }

    private void setGestureEnabled(boolean enabled) {
        // The argument is passed negated. The call in onCreate with true therefore turns container
        // gestures off, and onLaunchSuccess turns them on by calling the container directly.
        playbackContainer.setGestureEnable(!enabled);
    }

    private OrientationLocker orientationHelper = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: the offline countdown stops, the dialog and PPT view are released, the
        // room quits before the player is released, and the subscriptions are disposed. Two
        // LiveEventBus keys are then posted with true for other screens to observe.
        stopOfflineTimer();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (pptView != null) {
            pptView.destroy();
        }

        if (room != null) {
            room.quitRoom();
        }

        if (player != null) {
            player.release();
        }

        playbackContainer.release();
        LPRxUtils.dispose(statusDisposable);
        LPRxUtils.dispose(answerDisposable);
        LPRxUtils.dispose(quizDisposable);
        LPRxUtils.dispose(answerEndDisposable);
        LiveEventBus.get("add_evaluation", boolean.class).post(true);
        LiveEventBus.get("seePlayback", boolean.class).post(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private <V extends PlaybackMvpView, P extends PlaybackMvpPresenter> void attachPlaybackPresenter(V fragment, P presenter) {
        // Each tab presenter gets the shared callback, which exposes the room and routes the close
        // requests back to this activity.
        presenter.setCallback(playbackCallback);
        fragment.setPresenter(presenter);
    }

    /**
     * One callback instance serves all presenters. getRoom returns the room field as it is at call
     * time, so it reflects the room built in initRoom.
     */
    private PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public PBRoom getRoom() {
            return room;
        }

        @Override
        public void onAnswerSheetClosed(boolean activeStopAnswering) {
            PBRoomActivity.this.onAnswerSheetClosed(activeStopAnswering);
        }

        @Override
        public void dismissQuiz() {
            PBRoomActivity.this.dismissQuiz();
        }

    };

    /**
     * 答题卡
     */
    private QuestionToolFragment answerSheetFragment;

    /**
     * 显示答题卡
     */
    private void showAnswerSheet(LPAnswerModel answerModel) {
        LogUtils.log(answerModel.toString());

        // clearScreen toggles the bars. The earlier sheet is closed with false, so replacing it
        // shows no time-up message. The dialogEnabled check comes after that close, so an old
        // sheet is removed even when the switch is off.
        clearScreen();
        onAnswerSheetClosed(false); // 打开新的答题卡之前，先关闭之前的答题卡
        if (!dialogEnabled) {
            return;
        }
        AnswerSheetPresenter answerSheetPresenter = new AnswerSheetPresenter();
        answerSheetPresenter.setCallback(playbackCallback);
        answerSheetPresenter.setAnswerModel(answerModel);
        answerSheetFragment = QuestionToolFragment.newInstance(answerModel.isShowAnswer);
        answerSheetPresenter.setView(answerSheetFragment);
        attachDialogPresenter(answerSheetFragment, answerSheetPresenter);
        // A no-answer dialog left over from the previous sheet is dismissed before the new sheet
        // appears, so the two are never shown together.
        if (noAnswerDialog != null && noAnswerDialog.isAdded()) {
            noAnswerDialog.dismiss();
            noAnswerDialog = null;
        }
        answerSheetFragment.show(getSupportFragmentManager(), QuestionToolFragment.class.getSimpleName());
    }

    /**
     * 提醒未作答弹窗
     */
    private QuestionNoAnswerDialog noAnswerDialog;

    /**
     * 关闭答题卡
     *
     * @param activeStopAnswering 作答结束且未撤回时为true，会提示答题时间已到
     */
    private void onAnswerSheetClosed(boolean activeStopAnswering) {
        // Does nothing unless a sheet is attached. The question and answer info are read for the
        // no-answer dialog before the sheet is dismissed, and the field is then nulled so repeated
        // calls are no-ops.
        if (answerSheetFragment != null && answerSheetFragment.isAdded()) {
            if (activeStopAnswering) {
                ToastUtils.show("答题时间已到");
                noAnswerDialog = QuestionNoAnswerDialog.newInstance(answerSheetFragment.getQuestionInfo(), answerSheetFragment.getAnswerInfo());
                noAnswerDialog.show(getSupportFragmentManager(), "QuestionNoAnswerDialog");
            }
            answerSheetFragment.dismiss();
            answerSheetFragment = null;
        }
    }

    /**
     * 课堂小测
     */
    private QuizDialogFragment quizFragment;

    /**
     * 显示小测弹窗
     */
    private void showQuiz(LPJsonModel jsonObject) {
        // Any open quiz is dismissed first. The new one cannot be cancelled by back or an outside
        // touch, so only its presenter or dismissQuiz can close it.
        dismissQuiz();
        if (!dialogEnabled) {
            return;
        }
        quizFragment = new QuizDialogFragment();
        quizFragment.setCancelable(false);
        QuizPresenter quizDialogPresenter = new QuizPresenter(quizFragment);
        quizFragment.setQuizModel(jsonObject);
        attachDialogPresenter(quizFragment, quizDialogPresenter);
        showDialogFragment(quizFragment);
    }

    public void quizEnd(LPJsonModel jsonObject) {
        // Forwards the end model only while the quiz fragment is still attached. Otherwise the
        // call is ignored.
        if (quizFragment != null && quizFragment.isAdded()) {
            quizFragment.endQuiz(jsonObject);
        }
    }

    private void dismissQuiz() {
        // Dismissal allows state loss, so it works even after the activity state has been saved.
        // The field is not cleared, so later checks rely on isAdded.
        if (quizFragment != null && quizFragment.isAdded()) {
            if (quizFragment.isVisible()) {
                quizFragment.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // The first code toggles the bars. The second toggles playback and then shows the bars
        // when paused or hides them when playing. Other codes are ignored.
        switch (eventCode) {
            case -90001:
                if (isBottomBarVisible()) {
                    setControlsVisible(false);
                } else {
                    setControlsVisible(true);
                }
                break;
            case -90002:
                togglePlayPause();
                if (player != null) {
                    if (player.isPlaying()) {
                        setControlsVisible(false);
                    } else {
                        setControlsVisible(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setControlsVisible(boolean visible) {
        // Both bars always animate together, so isBottomBarVisible also stands for the top bar.
        animateTopBar(visible);
        animateBottomBar(visible);
    }

    private void animateTopBar(final boolean show) {
        // The previous animator is cancelled and its listeners removed before a new one starts.
        // Without this, an old hide animation's end listener could set the bar to GONE after a
        // show had begun. The fade always starts from full or zero alpha, not from the current
        // alpha.
        topBar.clearAnimation();
        cancelTopAnimation();

        topAnimator = ObjectAnimator.ofFloat(topBar, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f);
        topAnimator.setDuration(300);
        topAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // A bar being shown becomes VISIBLE when the fade starts, and a bar being hidden
                // becomes GONE only when the 300 ms fade ends.
                if (show) {
                    topBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    topBar.setVisibility(View.GONE);
                }
            }
        });
        topAnimator.start();
    }

    private void cancelBottomAnimation() {
        if (bottomAnimator != null) {
            bottomAnimator.cancel();
            bottomAnimator.removeAllListeners();
            bottomAnimator.removeAllUpdateListeners();
        }
    }

    private void cancelTopAnimation() {
        if (topAnimator != null) {
            topAnimator.cancel();
            topAnimator.removeAllListeners();
            topAnimator.removeAllUpdateListeners();
        }
    }

    private void animateBottomBar(final boolean visible) {
        // Same cancel-then-restart pattern as animateTopBar, so rapid toggles leave only the
        // latest fade active.
        bottomBar.clearAnimation();

        cancelBottomAnimation();

        bottomAnimator = ObjectAnimator.ofFloat(bottomBar, "alpha", visible ? 0.0f : 1.0f, visible ? 1.0f : 0.0f);
        bottomAnimator.setDuration(300);
        bottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                if (visible) {
                    bottomBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (!visible) {
                    bottomBar.setVisibility(View.GONE);
                }
            }
        });
        bottomAnimator.start();
    }

    private boolean isBottomBarVisible() {
        // Checks visibility, not alpha. During a hide fade the bar still counts as visible until
        // the animation ends.
        return bottomBar.getVisibility() == View.VISIBLE;
    }


    @Override
    public void onSelectDefinition(int pos) {
        definitionAdapter.notifyDataSetChanged();
        definitionView.setText(DefinitionFormatter.getDefinitionLabel(this, definitions.get(pos)));
        player.changeDefinition(definitions.get(pos));
        setControlsVisible(true);

        if (drawerLayout.isDrawerOpen(definitionContainer)) {
            drawerLayout.closeDrawer(definitionContainer);
        }
    }

    private <V extends PlaybackDialogView, P extends PlaybackDialogPresenter> void attachDialogPresenter(V fragment, P presenter) {
        // Dialog presenters get the activity itself rather than the playback callback that the tab
        // presenters use.
        presenter.attachActivity(this);
        fragment.setPresenter(presenter);
    }

    @Override
    public void clearScreen() {
        if (isBottomBarVisible()) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key down is consumed here and runs the same exit and report path as the back
        // icon. onBackPressed is therefore not reached through the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exiting = true;
            if (!offline) {
                if (BaseNetwork.isAvailable(this)){
                    endPlaybackRecord();
                }else {
                    finish();
                }
            } else {
                submitPlaybackDto();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Observer<Long> onlineTimer;
    private Observer<Long> offlineTimer;
    private long recordFlag;

    private void endPlaybackRecord() {
        // The online countdown stops before reporting so that viewTime does not change while the
        // record is built. viewTime is truncated, so 37.5 is sent as 37. The result arrives
        // through getUpdateState, which finishes the activity or restarts the countdown.
        stopOnlineTimer();
        String userId = AppPreferences.getInstance(this).getId();
        PBRecordBody recordBody = new PBRecordBody();
        recordBody.setFlag(recordFlag);
        recordBody.setRoomId(roomId);
        recordBody.setType(2);
        if (!TextUtils.isEmpty(userId)) {
            recordBody.setUserId(Integer.parseInt(userId));
        }
        recordBody.setEndTime(DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        recordBody.setViewTime((int) viewTime);
        viewModel.updatePlayRecord(recordBody);
    }

    private void submitPlaybackDto() {
        // The offline path stops its countdown and saves locally. Its end time uses the device
        // clock, while the online path uses calibrated server time. startTime is null if the
        // offline countdown never started.
        stopOfflineTimer();
        String userId = AppPreferences.getInstance(this).getId();
        PlaybackDTO dto = new PlaybackDTO();
        dto.setStartTime(startTime);
        dto.setFlag(recordFlag);
        dto.setRoomId(roomId);
        dto.setType(2);
        if (!TextUtils.isEmpty(userId)) {
            dto.setUserId(Integer.parseInt(userId));
        }
        dto.setEndTime(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        dto.setViewTime((int) viewTime);
        viewModel.saveLocalRecord(dto);
    }

    private void startOnlineTimer() {
        // Stopping first ensures only one online countdown observer is active. Each tick adds
        // playRate to viewTime, and the completion callback reports the record, which leads to a
        // restart through the update-state observer unless exiting is set.
        stopOnlineTimer();
        onlineTimer = ServerTime.observeCountDown(this, 120, time -> {
            LogUtils.log(time);
            viewTime += 1f * playRate;
            return null;
        }, () -> {
            endPlaybackRecord();
            return null;
        });
    }

    private String startTime;

    private void startOfflineTimer() {
        stopOfflineTimer();
        // startTime is set only the first time the offline timer starts, so each saved record
        // covers the whole session, matching the cumulative viewTime.
        if (startTime == null) {
            startTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        }
        // Same per-tick accumulation as the online countdown, but completion saves a local record,
        // and getLocalSaveState then restarts the countdown or finishes the activity.
        offlineTimer = ServerTime.observeCountDown(this, 120, time -> {
            LogUtils.log(time);
            viewTime += 1f * playRate;
            return null;
        }, () -> {
            submitPlaybackDto();
            return null;
        });
    }

    private void stopOnlineTimer() {
        // The observer field is not cleared, so stopping twice passes the same observer to
        // removeObserver2 again.
        if (onlineTimer != null) {
            ServerTime.removeObserver2(onlineTimer);
        }
    }

    private void stopOfflineTimer() {
        if (offlineTimer != null) {
            ServerTime.removeObserver2(offlineTimer);
        }
    }

    private float lastRate = 0f;
    /**
     * Starts at normal speed and changes only through the speed options. Both countdowns read it
     * on every tick.
     */
    private float playRate = 1f;

}

/*
 * Binds lesson rows showing teacher and assistant teacher names looked up by id, the date with
 * start and end times, and either a status badge or an arrow. For a lesson not marked unenroll
 * whose end time plus 30 minutes still lies ahead, bind starts a one-second CountDownTimer. Its
 * ticks move the badge through not started, a ten-minute countdown, live, and finally the arrow,
 * and onFinish also posts CourseFragmentBannerReload on RxBus. Each started timer is kept on its
 * holder, so onBindViewHolder can cancel it before the holder is reused, and in countDownMap, so
 * cancelAllTimers can stop them all. Row clicks reach click through data binding and are passed to
 * an optional OnItemClickListener.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telveria.ykt.ItemCourseDetailsBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.AssistTeacher;
import com.telveria.ykt.db.entity.Teacher;
import com.telveria.ykt.db.helper.AssistTeacherHelper;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.db.helper.TeacherHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.utils.DateFormatUtils;
import com.telveria.ykt.network.entity.CourseFragmentBannerReload;
import com.telveria.ykt.network.entity.LessonInfo;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * desc   : CourseDetails
 */
public class CourseDetailsAdapter extends BaseAdapter<LessonInfo, RecyclerView.ViewHolder> {
    /**
     * Every timer started by bind, keyed by the timer's hashCode; cancelAllTimers cancels them but
     * leaves them in the map.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    private DictionaryHelper dictionaryHelper = new DictionaryHelper();
    private TeacherHelper teacherHelper = new TeacherHelper();
    private AssistTeacherHelper assistTeacherHelper = new AssistTeacherHelper();

    public CourseDetailsAdapter(Context context, List<LessonInfo> dataSource) {
        super(context, dataSource);
    }

    /**
     * 单击事件
     */
    public interface OnItemClickListener {

        void onItemClick(View view, LessonInfo list);

    }

    /**
     * Null until setOnItemClickListener is called; while null, click does nothing.
     */
    private OnItemClickListener mItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_course_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A reused holder may still be running the timer of the row it showed before; cancelling
        // it first stops that timer from writing an old lesson's status into this row.
        if (viewHolder.countDownTimer != null)
            viewHolder.countDownTimer.cancel();
        viewHolder.bind(getDataSource().get(position));
    }

    /**
     * 设置单击事件
     *
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 回收倒计时器
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        int size = countDownMap.size();
        // Walks the entries by index; each timer is cancelled but not removed, so a second call
        // cancels the same timers again.
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * 设置00格式
     *
     * @param v v
     * @return String
     */
    private String addZeroPrefix(int v) {
        // Pads to two digits for the mm:ss countdown, e.g. 7 gives "07" while 12 stays "12".
        StringBuffer countStr = new StringBuffer();
        if (v < 10) {
            countStr.append("0");
            countStr.append(v);
        } else {
            countStr.append(v);
        }
        return countStr.toString();
    }

    /**
     * Course Details ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCourseDetailsBinding binding;
        /**
         * Timer last started by bind; a bind that starts no timer leaves the earlier, already
         * cancelled reference here.
         */
        private CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * 绑定视图
         */
        public void bind(LessonInfo entity) {
            binding.setEntity(entity);
            // Lets the layout's click binding call click(View) on this holder.
            binding.setClick(this);

            Teacher teacher = teacherHelper.getTeacherById(entity.getTeacherId());
            AssistTeacher assistTeacher = assistTeacherHelper.getTeacherById(entity.getTutorId());
            binding.tvMineCourseTeacher.setText("授课：" + (teacher == null ? "" : teacher.getRealname()));
            binding.tvMineCourseAssistTeacher.setText("辅师：" + (assistTeacher == null ? "" : assistTeacher.getRealname()));
            // Drops everything from the last colon on, so "19:30:00" shows as "19:30"; a non-null
            // time must contain a colon, or substring(0, -1) throws.
            String startTimeStr = entity.getStartTime() == null ? "" : entity.getStartTime().substring(0, entity.getStartTime().lastIndexOf(":"));
            String endTimeStr = entity.getEndTime() == null ? "" : entity.getEndTime().substring(0, entity.getEndTime().lastIndexOf(":"));

            // Used as the lesson length in seconds: it is added to 30 * 60 below and compared with
            // whole seconds in onTick.
            int secondTime = DateFormatUtils.getDistanceTime(entity.getStartTime(), entity.getEndTime());
            String timeStr = DateFormatUtils.formatMinute(secondTime);
            binding.tvCourseLessonDate.setText(entity.getStartDate() + " " + startTimeStr + "-" + endTimeStr + timeStr);

            // A withdrawn lesson shows only the withdrawn badge, and no timer is started.
            if (StringUtils.isNotBlank(entity.getStatus()) && entity.getStatus().equals("unenroll")) {
                binding.tvCourseLessonStatus.setVisibility(View.VISIBLE);
                binding.ivCourseLessonArrow.setVisibility(View.INVISIBLE);
                setUnenrollStatus(binding.tvCourseLessonStatus);

            } else {

                // The end is the start date joined with the end time, so the lesson is taken to
                // end on the day it starts.
                String courseEndDateTime = entity.getStartDate() + " " + entity.getEndTime();
                // The seconds left to end plus 30 minutes at the moment the lesson starts, e.g.
                // 3600 + 1800 = 5400 for a one-hour lesson.
                final int courseTime = secondTime + (30 * 60);
                // Milliseconds until 30 minutes after the lesson end; the timer below runs over
                // this whole span.
                long leftTime = DateFormatUtils.getLeftTime(courseEndDateTime, "yyyy-MM-dd HH:mm:ss") + (30 * 60 * 1000L);

                // More than 30 minutes past the end: arrow only, no timer.
                if (leftTime <= 0) {
                    binding.tvCourseLessonStatus.setVisibility(View.INVISIBLE);
                    binding.ivCourseLessonArrow.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCourseLessonStatus.setVisibility(View.VISIBLE);
                    binding.ivCourseLessonArrow.setVisibility(View.INVISIBLE);
                    // Ticks every 1000 ms; the bands in onTick are measured in seconds left until
                    // end plus 30 minutes.
                    countDownTimer = new CountDownTimer(leftTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            // Rounds to whole seconds and subtracts one, e.g. 5,701,000 ms left
                            // gives 5700.
                            int secondTime = (int) (Math.round(millisUntilFinished * 1.0 / 1000) - 1);

                            // More than ten minutes before the start; for the one-hour example,
                            // any value above 6000.
                            if (secondTime > (courseTime + 10 * 60)) {
                                setNoStartStatus(binding.tvCourseLessonStatus);
                            } else if (secondTime <= (courseTime + 10 * 60) && secondTime > (courseTime)) {
                                //倒计时
                                int v = (secondTime - courseTime);
                                // Seconds until the start, split into minutes and seconds; with
                                // 5700 left, v = 300 and the badge reads 倒计时05:00.
                                int m = v / 60;
                                int s = v % 60;
                                StringBuffer sb = new StringBuffer();
                                sb.append("倒计时").append(addZeroPrefix(m)).append(":").append(addZeroPrefix(s));
                                setCountDownTimerStatus(sb, binding.tvCourseLessonStatus);
                            } else if (secondTime >= (30 * 60) && secondTime <= courseTime) {
                                // From the start (courseTime left) down to the end (30 * 60 left),
                                // the lesson is shown as live.
                                setLiveStatus(binding.tvCourseLessonStatus);
                            } else if (StringUtils.isNotBlank(entity.getStatus())) {

                                // Below 30 * 60 the lesson has ended; a playbacking or end status
                                // hides the badge, while any other status keeps it live.
                                switch (entity.getStatus()) {
                                    case "playbacking":
                                    case "end":
                                        binding.tvCourseLessonStatus.setVisibility(View.INVISIBLE);
                                        binding.ivCourseLessonArrow.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        setLiveStatus(binding.tvCourseLessonStatus);
                                }

                            } else {
                                // With a blank status, the lesson stays shown as live until the
                                // timer finishes.
                                setLiveStatus(binding.tvCourseLessonStatus);
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Reached 30 minutes after the end: show the arrow and ask RxBus
                            // listeners to reload.
                            binding.tvCourseLessonStatus.setVisibility(View.INVISIBLE);
                            binding.ivCourseLessonArrow.setVisibility(View.VISIBLE);
                            RxBus.getInstance().post(new CourseFragmentBannerReload());
                        }
                    }.start();
                    // Also recorded so that cancelAllTimers can stop it from outside the holder.
                    countDownMap.put(countDownTimer.hashCode(), countDownTimer);
                }
            }
        }

        /**
         * Countdown style: white 11sp text, smaller than the 13sp the other badges use.
         */
        private void setCountDownTimerStatus(StringBuffer sb, TextView textView) {
            textView.setText(sb);
            textView.setBackgroundResource(R.drawable.bg_course_banner_status_count_down);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(11f);
        }

        private void setNoStartStatus(TextView textView) {
            textView.setBackgroundResource(R.drawable.bg_course_banner_status_unstart);
            textView.setTextColor(getContext().getResources().getColor(R.color.text_second_title));
            textView.setTextSize(13f);
            textView.setText("未开始");
        }

        private void setUnenrollStatus(TextView textView) {
            textView.setBackgroundResource(R.drawable.bg_course_banner_status_unstart);
            textView.setTextColor(getContext().getResources().getColor(R.color.bg_course_banner_point_circle));
            textView.setTextSize(13f);
            textView.setText("已退课");
        }

        private void setLiveStatus(TextView textView) {
            textView.setBackgroundResource(R.drawable.bg_course_banner_status_live);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(13f);
            textView.setText("直播中");
        }

        /**
         * 单击
         *
         * @param v item view
         */
        public void click(View v) {
            if (null != mItemClickListener) {
                // Reads the lesson at the holder's current layout position, not the entity passed
                // to bind.
                mItemClickListener.onItemClick(v, getDataSource().get(getLayoutPosition()));
            }
        }
    }
}

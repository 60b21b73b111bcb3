/*
 * Shows a calendar list of lessons, one row per LessonInfo. Each row has teacher and tutor names
 * looked up by id, the date and time range, and a status badge driven by its own CountDownTimer.
 * Each bind of a lesson that has not ended starts a timer that runs until 30 minutes after the
 * lesson's end time. Every tick maps the seconds left to a not-started, countdown, live or ended
 * look, and finishing posts a banner reload event on RxBus. Timers are held both on their holder,
 * so a rebind cancels the old one, and in countDownMap, so cancelAllTimers can stop them together.
 * Clicks go to an optional OnItemClickListener with the row's current lesson.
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

import com.telveria.ykt.ItemCalendarCourseDetailsBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.AssistTeacher;
import com.telveria.ykt.db.entity.Teacher;
import com.telveria.ykt.db.helper.AssistTeacherHelper;
import com.telveria.ykt.db.helper.TeacherHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.utils.DateFormatUtils;
import com.telveria.ykt.network.entity.CourseFragmentBannerReload;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.view.custom.calendar.CalendarLoadMoreSwipeRefreshLayout;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CalendarCourseDetailsAdapter extends CalendarLoadMoreSwipeRefreshLayout.Adapter<LessonInfo, RecyclerView.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * Keyed by each timer's hashCode, with one entry added for each bind that starts a timer.
     * Entries are never removed, so cancelAllTimers also visits timers that a rebind already
     * cancelled.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    private TeacherHelper teacherHelper = new TeacherHelper();
    private AssistTeacherHelper  assistTeacherHelper = new AssistTeacherHelper();

    public CalendarCourseDetailsAdapter(Context context, List<LessonInfo> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_calendar_course_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder0 = (ViewHolder) holder;
        // A recycled holder still owns the timer of the lesson it showed before. Without this
        // cancel, both timers would keep writing to the same badge.
        if(holder0.countDownTimer != null){
            holder0.countDownTimer.cancel();
        }
        holder0.bind(getDataSource().get(position));
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    // 取消全部倒计时
    public void cancelAllTimers() {
        if(countDownMap == null) return;
        int size = countDownMap.size();
        // Walks by index with keyAt because the keys are hash codes, not positions.
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCalendarCourseDetailsBinding binding;
        /**
         * Last timer started by bind. It is not cleared when a later bind finds the lesson ended,
         * but onBindViewHolder has cancelled it by then.
         */
        private CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(LessonInfo entity) {
            binding.setEntity(entity);
            binding.setClick(this);

            // 查处老师、助教信息
            Teacher teacher = teacherHelper.getTeacherById(entity.getTeacherId());
            AssistTeacher assistTeacher = assistTeacherHelper.getTeacherById(entity.getTutorId());
            // A teacher or tutor that is not found leaves only the label prefix in the text.
            binding.tvMineCourseTeacher.setText("授课：" + (teacher == null ? "" : teacher.getRealname()));
            binding.tvMineCourseAssistTeacher.setText("辅师：" + (assistTeacher == null ? "" : assistTeacher.getRealname()));

            // 设置课程时间
            String startTime = entity.getStartTime() == null? "" : entity.getStartTime().substring(0,entity.getStartTime().lastIndexOf(":"));
            String endTime = entity.getEndTime() != null? entity.getEndTime().substring(0,entity.getEndTime().lastIndexOf(":")) : "";
            int minute = DateFormatUtils.getDistanceTime(entity.getStartTime(),entity.getEndTime());
            String duration = DateFormatUtils.formatMinute(minute);
            // The duration text follows the end time directly, with no separator.
            binding.tvCourseLessonDate.setText(entity.getStartDate()+ " " + startTime+"-"+endTime+duration);

            // 开始日期+结束时间
            String endTimeText = entity.getStartDate()+ " " + entity.getEndTime();
            // 课程时长加30分钟，以及距离课程结束后30分钟的剩余毫秒数
            minute = minute + 1800;
            long millsMinute = DateFormatUtils.getLeftTime(endTimeText,"yyyy-MM-dd HH:mm:ss") + 1800000;
            // A zero or negative result means no timer is created, and the row shows the ended
            // look at once.
            if(millsMinute <= 0){
                // 已结束
                binding.tvCourseLessonStatus.setVisibility(View.INVISIBLE);
                binding.ivCourseLessonArrow.setVisibility(View.VISIBLE);
            }else {
                binding.tvCourseLessonStatus.setVisibility(View.VISIBLE);
                binding.ivCourseLessonArrow.setVisibility(View.INVISIBLE);
                // The tick bands compare this value with whole seconds left, so it acts as a count
                // of seconds. The timer's last 1800 seconds fall after the end time, and the
                // lesson itself spans from 1800 up to this value.
                long finalMinute = minute;
                countDownTimer = new CountDownTimer(millsMinute,1000) {
                    @Override
                    public void onTick(long l) {
                        // Rounds the milliseconds left to whole seconds and subtracts one. For
                        // example, l = 5999 gives round(5.999) - 1 = 5.
                        int mills = (int)(Math.round(l / 1000d)-1);
                        // With finalMinute as F, the bands are: above F + 600 is not started, F +
                        // 1 to F + 600 is the countdown, 1800 to F is live, and below 1800 the
                        // lesson's status decides.
                        if(mills > (finalMinute + 600)){
                            // 显示未开始
                            setNoStartStatus(binding.tvCourseLessonStatus);
                        }else if(mills <= (finalMinute + 600) && mills > finalMinute){
                            // 显示倒计时
                            int remainTime = mills - (int) finalMinute;
                            // For example, F = 5400 with 5700 seconds left gives remainTime 300,
                            // shown as 倒计时05:00.
                            int minute = remainTime / 60;
                            int second = remainTime % 60;
                            StringBuffer timeBuffer = new StringBuffer();
                            timeBuffer.append("倒计时")
                                    .append(addZeroPrefix(minute))
                                    .append(":")
                                    .append(addZeroPrefix(second));
                            setCountDownTimerStatus(timeBuffer,binding.tvCourseLessonStatus);
                        }else if(mills >= 1800 && mills <= finalMinute){
                            // 直播中
                            binding.tvCourseLessonStatus.setVisibility(View.VISIBLE);
                            binding.ivCourseLessonArrow.setVisibility(View.INVISIBLE);
                            setLiveStatus(binding.tvCourseLessonStatus);
                        }else {
                            // 根据课程状态判断是否为直播课
                            if(StringUtils.isNotBlank(entity.getStatus())){
                                // "playbacking" and "end" replace the badge with the arrow. Any
                                // other status, blank or not, keeps showing live.
                                switch (entity.getStatus()){
                                    case "playbacking":
                                    case "end":
                                        binding.tvCourseLessonStatus.setVisibility(View.INVISIBLE);
                                        binding.ivCourseLessonArrow.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        setLiveStatus(binding.tvCourseLessonStatus);
                                        break;
                                }
                            }else{
                                setLiveStatus(binding.tvCourseLessonStatus);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Same ended look as when bind finds no time left.
                        binding.tvCourseLessonStatus.setVisibility(View.INVISIBLE);
                        binding.ivCourseLessonArrow.setVisibility(View.VISIBLE);
                        // 刷新 banner 轮播图
                        RxBus.getInstance().post(new CourseFragmentBannerReload());
                    }
                }.start();
                // The entry is what lets cancelAllTimers reach this timer later.
                countDownMap.put(countDownTimer.hashCode(),countDownTimer);
            }


        }


        private void setNoStartStatus(TextView tvClassStatus){
            tvClassStatus.setBackgroundResource(R.drawable.bg_course_banner_status_unstart);
            tvClassStatus.setTextColor(getContext().getResources().getColor(R.color.text_second_title));
            tvClassStatus.setTextSize(13);
            tvClassStatus.setText("未开始");
        }

        private void setCountDownTimerStatus(StringBuffer timeBuffer, TextView tvClassStatus){
            tvClassStatus.setText(timeBuffer);
            tvClassStatus.setBackgroundResource(R.drawable.bg_course_banner_status_count_down);
            tvClassStatus.setTextColor(Color.WHITE);
            tvClassStatus.setTextSize(11);
        }

        private void setLiveStatus(TextView tvClassStatus){
            tvClassStatus.setBackgroundResource(R.drawable.bg_course_banner_status_live);
            tvClassStatus.setTextColor(Color.WHITE);
            tvClassStatus.setTextSize(13);
            tvClassStatus.setText("直播中");
        }



        /**
         * Looks up the lesson by getLayoutPosition at click time, so the listener gets the row's
         * current item. Does nothing when no listener is set.
         */
        public void click(View view) {
            if(mItemClickListener != null)
                mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));
        }
    }

    /**
     * Pads to two digits for the mm:ss countdown, so 5 gives "05" and 12 stays "12".
     */
    private String addZeroPrefix(int time) {
        StringBuffer currentBuffer = new StringBuffer();
        if (time < 10) {
            currentBuffer.append("0")
                    .append(time);
        } else{
            currentBuffer.append(time);
        }
        return currentBuffer.toString();
    }


    /**
     * Receives the clicked view and the lesson of that row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, LessonInfo entity);

    }

}

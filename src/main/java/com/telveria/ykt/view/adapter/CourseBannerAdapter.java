/*
 * Fills each page of a BGABanner with one LessonInfo. A page shows the subject label from the
 * dictionary, the chapter title, teacher and tutor names with circular avatars loaded by Glide,
 * the time range and a status badge. For a lesson that has not ended, a CountDownTimer started for
 * that position runs until 30 minutes after the lesson's end. It moves the badge through not
 * started, countdown, live and playback, and when it finishes it shows playback and posts a banner
 * reload event on RxBus. Timers are keyed by banner position, so refilling a position cancels its
 * previous timer, and cancelAllTimers stops every stored one.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telveria.ykt.ItemCourseBannerBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.AssistTeacher;
import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.entity.Teacher;
import com.telveria.ykt.db.helper.AssistTeacherHelper;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.db.helper.TeacherHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.utils.DateFormatUtils;
import com.telveria.ykt.network.entity.CourseFragmentBannerReload;
import com.telveria.ykt.network.entity.LessonInfo;

import org.apache.commons.lang.StringUtils;

public class CourseBannerAdapter implements BGABanner.Adapter<LinearLayout, LessonInfo> {

    private Context context;
    private DictionaryHelper dictionaryHelper;
    private TeacherHelper teacherHelper;
    private AssistTeacherHelper assistTeacherHelper;

    /**
     * Maps a banner position to the timer last started for it. A position has at most one running
     * timer from here, because fillBannerItem cancels the old one first.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();


    public CourseBannerAdapter(Context context) {
        this.context = context;
        dictionaryHelper = new DictionaryHelper();
        teacherHelper = new TeacherHelper();
        assistTeacherHelper = new AssistTeacherHelper();
    }

    // 取消全部倒计时
    public void cancelAllTimers() {
        if(countDownMap == null) return;
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            // Iterates by index with keyAt, so sparse positions are all visited.
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, LinearLayout itemView, @Nullable LessonInfo model, int position) {
        // The binding is obtained from the item view again on every fill rather than kept.
        ItemCourseBannerBinding binding = DataBindingUtil.bind(itemView);
        Teacher teacher = teacherHelper.getTeacherById(model.getTeacherId());
        AssistTeacher assistTeacher = assistTeacherHelper.getTeacherById(model.getTutorId());
        // Looked up under the dictionary type "subject". No match leaves the subject text empty.
        Dictionary dictionary = dictionaryHelper.getDictByTypeAndValue("subject",model.getSubject());
        // Circle crop with the default small avatar as both placeholder and error image, shared by
        // both avatar loads.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.personal_center_avatar_default_small)
                .error(R.mipmap.personal_center_avatar_default_small);
        // No teacher found means no Glide call, so the avatar view keeps whatever image it already
        // holds. The same holds for the tutor below.
        if(teacher != null){
            Glide.with(context)
                    .load(teacher.getAvatar())
                    .apply(requestOptions)
                    .into(binding.ivCourseBannerTeacherAvatar);
        }
        if(assistTeacher != null){
            Glide.with(context)
                    .load(assistTeacher.getAvatar())
                    .apply(requestOptions)
                    .into(binding.ivCourseBannerAssistTeacherAvatar);
        }
        binding.tvCourseBannerSubject.setText(dictionary == null? "" : dictionary.getLabel());
        binding.tvCourseBannerTitle.setText(model.getChapterName());
        binding.tvCourseBannerTeacherName.setText(teacher == null? "" : teacher.getRealname());
        binding.tvCourseBannerAssistTeacherName.setText(assistTeacher == null? "" : assistTeacher.getRealname());

        // Cuts at the last colon to drop the seconds, so "14:00:00" becomes "14:00". A null time
        // shows as empty.
        String startTime = model.getStartTime() == null? "" : model.getStartTime().substring(0,model.getStartTime().lastIndexOf(":"));
        String endTime = model.getEndTime() != null? model.getEndTime().substring(0,model.getEndTime().lastIndexOf(":")) : "";
        int minute = DateFormatUtils.getDistanceTime(model.getStartTime(),model.getEndTime());
        String duration = DateFormatUtils.formatMinute(minute);
        binding.tvCourseBannerTime.setText(startTime+"-"+endTime+duration);

        // 开始日期+结束时间
        String endTimeText = model.getStartDate()+ " " + model.getEndTime();
        // 课程时长加30分钟，以及距离课程结束后30分钟的剩余毫秒数
        minute = minute + 1800;
        // Cancelled before the end check, so a refilled position never has two timers writing to
        // it. It also runs when the lesson has ended and no new timer follows.
        CountDownTimer timer = countDownMap.get(position);
        if(timer != null){
            timer.cancel();
        }
        long millsMinute = DateFormatUtils.getLeftTime(endTimeText,"yyyy-MM-dd HH:mm:ss") + 1800000;
        // No time left means no timer is started, and the badge goes straight to playback.
        if(millsMinute <= 0){
            // 查看回放
            setPlayBackStatus(binding.tvCourseBannerClassStatus);
        }else {
            // The tick bands compare this value with whole seconds left, so it acts as a count of
            // seconds. The lesson spans from 1800 seconds left up to this value, and the 600
            // seconds above it are the countdown.
            long finalMinute = minute;
            CountDownTimer countDownTimer = new CountDownTimer(millsMinute,1000) {
                @Override
                public void onTick(long l) {
                    // Whole seconds left minus one. For example, l = 1999 gives round(1.999) - 1 =
                    // 1.
                    int mills = (int)(Math.round(l / 1000d)-1);
                    // With finalMinute as F: above F + 600 shows not started, F + 1 to F + 600
                    // shows the countdown, 1800 to F shows live, and below 1800 the lesson's
                    // status decides.
                    if(mills > (finalMinute + 600)){
                        // 显示未开始
                        setNoStartStatus(binding.tvCourseBannerClassStatus);
                    }else if(mills <= (finalMinute + 600) && mills > finalMinute){
                        // 显示倒计时
                        int remainTime = mills - (int) finalMinute;
                        // For example, F = 3600 with 3630 seconds left gives remainTime 30, shown
                        // as 倒计时00:30.
                        int minute = remainTime / 60;
                        int second = remainTime % 60;
                        StringBuffer timeBuffer = new StringBuffer();
                        timeBuffer.append("倒计时")
                                .append(addZeroPrefix(minute))
                                .append(":")
                                .append(addZeroPrefix(second));
                        setCountDownTimerStatus(timeBuffer,binding.tvCourseBannerClassStatus);
                    }else if(mills >= 1800 && mills <= finalMinute){
                        // 直播中
                        setLiveStatus(binding.tvCourseBannerClassStatus);
                    }else {
                        // 根据课程状态判断是否为直播课
                        if(StringUtils.isNotBlank(model.getStatus())){
                            // "playbacking" and "end" show playback. Any other status, and a blank
                            // one, keep showing live.
                            switch (model.getStatus()){
                                case "playbacking":
                                case "end":
                                    setPlayBackStatus(binding.tvCourseBannerClassStatus);
                                    break;
                                default:
                                    setLiveStatus(binding.tvCourseBannerClassStatus);
                                    break;
                            }
                        }else{
                            setLiveStatus(binding.tvCourseBannerClassStatus);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Finishing always ends on the playback look, whatever the last tick showed.
                    setPlayBackStatus(binding.tvCourseBannerClassStatus);
                    // 刷新 banner 轮播图
                    RxBus.getInstance().post(new CourseFragmentBannerReload());
                }
            }.start();
            // Replaces any entry already stored for this position.
            countDownMap.put(position,countDownTimer);
        }
    }

    /**
     * The only state using text size 11. The others use 13.
     */
    private void setCountDownTimerStatus(StringBuffer timeBuffer, TextView tvClassStatus){
        tvClassStatus.setText(timeBuffer);
        tvClassStatus.setBackgroundResource(R.drawable.bg_course_banner_status_count_down);
        tvClassStatus.setTextColor(Color.WHITE);
        tvClassStatus.setTextSize(11);
    }

    private void setNoStartStatus(TextView tvClassStatus){
        tvClassStatus.setBackgroundResource(R.drawable.bg_course_banner_status_unstart);
        tvClassStatus.setTextColor(context.getResources().getColor(R.color.text_second_title));
        tvClassStatus.setTextSize(13);
        tvClassStatus.setText("未开始");
    }

    private void setPlayBackStatus(TextView tvClassStatus){
        tvClassStatus.setBackgroundResource(R.drawable.bg_course_banner_status_playback);
        tvClassStatus.setTextColor(Color.WHITE);
        tvClassStatus.setTextSize(13);
        tvClassStatus.setText("查看回放");
    }

    private void setLiveStatus(TextView tvClassStatus){
        tvClassStatus.setBackgroundResource(R.drawable.bg_course_banner_status_live);
        tvClassStatus.setTextColor(Color.WHITE);
        tvClassStatus.setTextSize(13);
        tvClassStatus.setText("直播中");
    }

    /**
     * Pads to two digits for the mm:ss countdown, so 7 gives "07" and 25 stays "25".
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
}

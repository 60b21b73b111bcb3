/*
 * Renders a day's lessons as rows in a CalendarLoadMoreSwipeRefreshLayout list, plus a footer row
 * laid out from item_no_more. Each lesson row shows its time range, a subject-initial badge
 * followed by the chapter name, and a status label. A per-row timer from TimeUtils moves that
 * label through the not-started, countdown, live and ended states. The timer counts toward the
 * lesson's end time plus 30 minutes and is cancelled whenever a holder is rebound. Row clicks
 * reach the registered OnItemClickListener through the holder's onItemClick2.
 */
package com.telveria.ykt.ui.learningcenter.calendar;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.db.entity.Dictionary;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.ykt.ItemCalendarCourseDetailsBinding;
import com.telveria.ykt.ItemNoMoreBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.utils.DateUtils;
import com.telveria.ykt.framework.utils.DensityUtils2;
import com.telveria.ykt.framework.utils.time.TimeUtils;
import com.telveria.ykt.network.entity.CourseFragmentBannerReload;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.widgets.span.RoundBackgroundSpan;
import com.telveria.ykt.widgets.calendar.CalendarLoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * getDataList, getInflater, getContext and getItemViewType are not defined in this class and come
 * from the base adapter.
 */
public class CalendarCourseDetailsAdapter extends CalendarLoadMoreSwipeRefreshLayout.Adapter<LessonInfo, RecyclerView.ViewHolder> {

    /**
     * Receives the clicked view and the LessonInfo found at the holder's layout position at the
     * moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, LessonInfo lessonInfo);
    }

    /**
     * Passed to every TimeUtils.schedule call made in ViewHolder.bind.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Created once per adapter and queried on every bind to map a lesson's subject value to a
     * Dictionary entry of type "subject".
     */
    private DictionaryHelper dictionaryHelper;
    /**
     * Stays null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    /**
     * The list may be null: CalendarFragment passes null and fills the rows later through setData.
     */
    public CalendarCourseDetailsAdapter(Context context, LifecycleOwner owner, List<LessonInfo> list) {
        super(context, list);
        this.lifecycleOwner = owner;
        dictionaryHelper = new DictionaryHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type -1 gets the item_no_more footer; 1 and every other type get a lesson row, so an
        // unexpected type still yields a ViewHolder instead of failing.
        switch (viewType) {
            case 1:
                return new CalendarCourseDetailsAdapter.ViewHolder(getInflater().inflate(R.layout.item_calendar_course_details, parent, false));
            case -1:
                return new CalendarCourseDetailsAdapter.NoMoreViewHolder(getInflater().inflate(R.layout.item_no_more, parent, false));
            default:
                return new CalendarCourseDetailsAdapter.ViewHolder(getInflater().inflate(R.layout.item_calendar_course_details, parent, false));
        }
    }

    /**
     * Lesson rows index getDataList directly by adapter position, so the data list and the view
     * type reported for each position must agree.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: {
                ViewHolder _viewHolder = (ViewHolder) holder;
                LessonInfo lessonInfo = getDataList().get(position);
                _viewHolder.bind(lessonInfo);
            }
            break;
            case -1: {
                NoMoreViewHolder _viewHolder = (NoMoreViewHolder) holder;
                _viewHolder.bind();
            }
            break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Adds one leading zero below 10, so 7 gives "07" and 12 gives "12"; used for the minutes and
     * seconds of the countdown label.
     */
    private String padTwoDigits(int number) {
        StringBuffer stringBuffer = new StringBuffer();
        if (number < 10) {
            stringBuffer.append("0");
            stringBuffer.append(number);
        } else {
            stringBuffer.append(number);
        }
        return stringBuffer.toString();
    }

    /**
     * Holds one lesson row and, while that lesson's status can still change, the observer of its
     * timer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCalendarCourseDetailsBinding binding;
        /**
         * Observer returned by TimeUtils.schedule for the lesson currently bound; it stays null
         * when the row went straight to playback.
         */
        private Observer<Long> timeObserver;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(LessonInfo lessonInfo) {

            // Holders are recycled, so the previous lesson's timer must be cancelled before
            // rebinding; otherwise it would keep writing its states into views that now show
            // another lesson.
            if (null != timeObserver) {
                TimeUtils.cancel(timeObserver);
                timeObserver = null;
            }

            binding.setLessonInfo(lessonInfo);
            // Gives the layout a reference to this holder, which is how onItemClick2 can be
            // reached from the row.
            binding.setViewHolder(this);

            // Drops the seconds by cutting at the last colon, so "08:30:00" shows as "08:30"; a
            // null time becomes an empty string.
            String startTime = lessonInfo.getStartTime() == null ? "" : lessonInfo.getStartTime().substring(0, lessonInfo.getStartTime().lastIndexOf(":"));
            String endTime = lessonInfo.getEndTime() == null ? "" : lessonInfo.getEndTime().substring(0, lessonInfo.getEndTime().lastIndexOf(":"));
            // Used below as the lesson length in seconds.
            int lessonTime = DateUtils.secondsBetween(lessonInfo.getStartTime(), lessonInfo.getEndTime());
            binding.tvCourseLessonName.setText(startTime + "-" + endTime);

            // When a subject entry is found, the first character of its label leads the text:
            // label "Math" with chapter "Intro" gives "MIntro".
            Dictionary staticDao = dictionaryHelper.getDictByTypeAndValue("subject", lessonInfo.getSubject());
            StringBuffer stringBuffer = new StringBuffer()
                    .append(staticDao == null ? "" : staticDao.getLabel().substring(0, 1))
                    .append(lessonInfo != null && !TextUtils.isEmpty(lessonInfo.getChapterName()) ? lessonInfo.getChapterName() : "");

            SpannableString spannableString = new SpannableString(stringBuffer.toString());
            // Only the first character gets the rounded colorPrimary background, and only when an
            // entry with a non-empty value was found; otherwise the text is shown plain.
            if (null != staticDao && !TextUtils.isEmpty(staticDao.getValue())) {
                RoundBackgroundSpan span = new RoundBackgroundSpan(getContext().getApplicationContext(),
                        ContextCompat.getColor(getContext().getApplicationContext(), R.color.colorPrimary),
                        ContextCompat.getColor(getContext().getApplicationContext(), R.color.colorPrimary),
                        12);
                span.setRadius(6);
                spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            binding.tvCourseLessonStatus.setText(spannableString);

            // Joins the lesson date with its end time, not its start time, so the timer counts
            // toward the end of the lesson.
            String startDate = lessonInfo.getStartDate() + " " + lessonInfo.getEndTime();
            // Lesson length plus 30 minutes, in seconds; a 5400 second lesson gives 7200. Every
            // tick band below is measured from this value.
            int mEndTime = lessonTime + 30 * 60;
            // Time left until the parsed end of the lesson plus 30 minutes. When this is not positive the row goes
            // straight to the playback state without a timer; the timer gets the value in seconds.
            long second = DateUtils.parseToMillis(startDate, "yyyy-MM-dd HH:mm:ss") + 1000 * 60 * 30 - System.currentTimeMillis();
            if (second <= 0) {
                showPlayback(binding.tvCourseLessonTime, binding.ivCourseStatus);
            } else {
                // The tick receives a count in seconds and works with one less. For a 5400 second
                // lesson (mEndTime 7200), above 7800 shows not started, and 7201 to 7800 shows a
                // countdown to the start. From 1800 to 7200 the row shows live, and below 1800 the
                // lesson's status chooses between playback and live.
                timeObserver = TimeUtils.schedule(lifecycleOwner, (int) (second / 1000), it -> {

                    int value = (int) (it - 1);
                    if ((value) > mEndTime + 10 * 60) {
                        //课程未开始
                        showNotStarted(binding.tvCourseLessonTime, binding.ivCourseStatus);
                    } else if (value <= mEndTime + 10 * 60 && value > mEndTime) {
                        //即将开始，显示倒计时
                        int second2 = value - mEndTime;
                        // second2 is the number of seconds left until the start; 300 gives minute
                        // 5 and second3 0, shown as "05:00" before the suffix.
                        int minute = (int) second2 / (60);//分钟
                        int second3 = (int) second2 % (60);
                        StringBuffer buffer = new StringBuffer()
                                .append(padTwoDigits(minute))
                                .append(":")
                                .append(padTwoDigits(second3))
                                .append("后开始");
                        showCountDown(buffer, binding.tvCourseLessonTime, binding.ivCourseStatus);
                    } else if (value >= 0.5 * 60 * 60 && value <= mEndTime) {
                        //直播中
                        showLive(binding.tvCourseLessonTime, binding.ivCourseStatus);
                    } else {
                        //课程已结束
                        if (!TextUtils.isEmpty(lessonInfo.getStatus())) {
                            // Past the live band, only "end" and "playbacking" switch the row to
                            // playback; any other status, or an empty one, keeps the row showing
                            // live.
                            switch (lessonInfo.getStatus()) {
                                case "end":
                                case "playbacking":
                                    showPlayback(binding.tvCourseLessonTime, binding.ivCourseStatus);
                                    break;
                                default:
                                    showLive(binding.tvCourseLessonTime, binding.ivCourseStatus);
                                    break;
                            }
                        } else {
                            showLive(binding.tvCourseLessonTime, binding.ivCourseStatus);
                        }
                    }
                    return null;
                }, () -> {
                    // The second callback marks the row as ended and posts
                    // CourseFragmentBannerReload on the RxBus so that subscribers can refresh.
                    showPlayback(binding.tvCourseLessonTime, binding.ivCourseStatus);
                    RxBus.getDefault().post(new CourseFragmentBannerReload());
                    return null;
                });
            }
        }

        /**
         * Each state method sets the color, background, padding, icon visibility and text size,
         * because a recycled row may still carry another state's look. showCountDown hides the
         * icon, so the other states must make it visible again.
         */
        private void showNotStarted(TextView textView, ImageView imageView) {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_course_banner_status_no_start));
            textView.setBackgroundResource(R.drawable.bg_calendar_course_status_unstart);
            int padding = DensityUtils2.dp2px(getContext(), 25);
            int pading = DensityUtils2.dp2px(getContext(), 9);
            textView.setPadding(padding, 0, pading, 0);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.center_ic_not);
            textView.setTextSize(12);
            textView.setText("未开始");
        }

        /**
         * Unlike the other three states, this shows the text with no icon, even 5dp padding and
         * size 10.
         */
        private void showCountDown(StringBuffer stringBuffer, TextView textView, ImageView imageView) {
            textView.setText(stringBuffer);
            imageView.setVisibility(View.GONE);
            int padding = DensityUtils2.dp2px(getContext(), 5);
            textView.setPadding(padding, 0, padding, 0);
            textView.setTextColor(getContext().getResources().getColor(R.color.common_white));
            textView.setBackgroundResource(R.drawable.bg_calendar_course_status_count_down);
            textView.setTextSize(10);
        }

        private void showLive(TextView textView, ImageView imageView) {
            textView.setTextColor(getContext().getResources().getColor(R.color.common_white));
            textView.setBackgroundResource(R.drawable.bg_calendar_course_status_live);
            int padding = DensityUtils2.dp2px(getContext(), 25);
            int pading = DensityUtils2.dp2px(getContext(), 9);
            textView.setPadding(padding, 0, pading, 0);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.center_ic_live);
            textView.setTextSize(12);
            textView.setText("直播中");
        }

        /**
         * Also called directly from bind when the end plus 30 minutes has already passed, so no
         * timer is started for such rows.
         */
        private void showPlayback(TextView textView, ImageView imageView) {
            textView.setTextColor(getContext().getResources().getColor(R.color.common_white));
            textView.setBackgroundResource(R.drawable.bg_calendar_course_status_playback);
            int padding = DensityUtils2.dp2px(getContext(), 25);
            int pading = DensityUtils2.dp2px(getContext(), 9);
            textView.setPadding(padding, 0, pading, 0);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.center_ic_over);
            textView.setTextSize(12);
            textView.setText("已下课");
        }

        /**
         * Looks up the item at click time through getLayoutPosition instead of keeping the bound
         * lesson, and does nothing when no listener is set.
         */
        public void onItemClick2(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getDataList().get(getLayoutPosition()));
            }
        }
    }

    /**
     * Footer row from item_no_more; its bind has nothing per row to fill.
     */
    public class NoMoreViewHolder extends RecyclerView.ViewHolder {

        private ItemNoMoreBinding binding;

        public NoMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind() {
        }
    }
}

/*
 * Displays a list of CourseInfo records in a RecyclerView, where view type -1 becomes a no-more
 * footer row and every other type becomes a course row. Each course row is filled at bind time by
 * looking up the teacher, the assistant teacher and the subject label through three helpers held
 * by the adapter. Row clicks go to one optional listener, which receives the clicked view and the
 * course at that row's position.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telveria.ykt.ItemMineCourseBinding;
import com.telveria.ykt.ItemNoMoreBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.AssistTeacher;
import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.entity.Teacher;
import com.telveria.ykt.db.helper.AssistTeacherHelper;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.db.helper.TeacherHelper;
import com.telveria.ykt.network.entity.CourseInfo;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MyCourseAdapter extends BaseAdapter<CourseInfo, RecyclerView.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    /**
     * The three helpers are created once per adapter and queried on every bind, so each course row
     * bind makes three lookups.
     */
    private final TeacherHelper teacherHelper = new TeacherHelper();
    private final AssistTeacherHelper assistTeacherHelper = new AssistTeacherHelper();
    private final DictionaryHelper dictionaryHelper = new DictionaryHelper();

    public MyCourseAdapter(Context context, List<CourseInfo> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            // View type -1 gets the footer layout, and the cast in onBindViewHolder depends on
            // this same pairing.
            case -1: return new NoMoreViewHolder(getInflater().inflate(R.layout.item_no_more, parent, false));

            case 1: return new ViewHolder(getInflater().inflate(R.layout.item_mine_course, parent, false));

            // Any type other than -1 gets the course row, the same as type 1.
            default: return new ViewHolder(getInflater().inflate(R.layout.item_mine_course, parent, false));

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder cast must match the type chosen in onCreateViewHolder for this position, or
        // the cast throws ClassCastException.
        switch (getItemViewType(position)) {

            // The footer row reads no entry from the data source.
            case -1: ((NoMoreViewHolder) holder).bind(); break;

            case 1: ((ViewHolder) holder).bind(getDataSource().get(position)); break;

            default: ((ViewHolder) holder).bind(getDataSource().get(position));

        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemMineCourseBinding binding;

        public ViewHolder(View itemView) {

            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }

        public void bind(CourseInfo entity) {

            binding.setEntity(entity);
            // The holder is set as the binding's click variable so the bound views can call its
            // click method.
            binding.setClick(this);

            Teacher teacher = teacherHelper.getTeacherById(entity.getTeacherId());
            AssistTeacher assistTeacher = assistTeacherHelper.getTeacherById(entity.getTutorId());
            Dictionary dictionary = dictionaryHelper.getDictByTypeAndValue("subject", entity.getSubject());

            // A missing teacher or assistant leaves only the label prefix, for example "授课：" with
            // no name after it.
            binding.tvMineCourseTeacher.setText("授课：" + (teacher == null ? "" : teacher.getRealname()));
            binding.tvMineCourseAssistTeacher.setText("辅师：" + (assistTeacher == null ? "" : assistTeacher.getRealname()));
            // Only the first character of the subject's dictionary label is shown, and a missing
            // dictionary entry leaves the view empty.
            binding.tvMineCourseSubject.setText(dictionary == null ? "" : dictionary.getLabel().substring(0, 1));

            // Progress shows only when a total chapter count is present, and a blank finished
            // count is shown as 0, so a total of "12" with a blank finished count gives "进度0/12节".
            if (StringUtils.isNotBlank(entity.getChapterNumber())) {
                StringBuffer sb = new StringBuffer();
                sb.append("进度").append(StringUtils.isBlank(entity.getChapterNumberFinished()) ? "0" : entity.getChapterNumberFinished())
                        .append("/").append(entity.getChapterNumber()).append("节");
                binding.tvMineCourseSchedule.setText(sb.toString());
            } else {
                // Clearing the text is needed because holders are recycled and could still show an
                // earlier course's progress.
                binding.tvMineCourseSchedule.setText("");
            }

        }

        /**
         * Notifies the item click listener of a click on this item.
         */
        public void click(View view) {

            if (mItemClickListener != null) {

                // getLayoutPosition indexes the data source directly, so the listener gets the
                // course bound at this row's current layout position.
                mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));

            }

        }

    }

    public class NoMoreViewHolder extends RecyclerView.ViewHolder {

        private ItemNoMoreBinding binding;

        public NoMoreViewHolder(View itemView) {

            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }

        /**
         * Nothing is bound to the footer row.
         */
        public void bind() {

        }

    }

    /**
     * Only one listener is held, so a new call replaces the old one and null turns click reporting
     * off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mItemClickListener = listener;

    }

    public interface OnItemClickListener {

        void onItemClick(View view, CourseInfo courseInfo);

    }

}

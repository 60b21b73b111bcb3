/*
 * Shows personal assistant-teacher entries as expandable rows, copying the given entries into the
 * adapter's own list. Each row's expanded state is kept on the entry's toggle flag, which bind
 * reads and click flips together with the arrow's rotation. At bind time the teacher's phone and
 * QR code come from an AssistTeacherHelper lookup by the entry id. Long-pressing the QR code or
 * tapping the phone number reports to one optional listener.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telveria.ykt.ItemPersonalAssistTeacherBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.AssistTeacher;
import com.telveria.ykt.db.helper.AssistTeacherHelper;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PersonalAssistTeacherAdapter extends RecyclerView.Adapter<PersonalAssistTeacherAdapter.ViewHolder> {

    private List<PersonalAssistTeacherInfo> mDataSource;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Arrow rotation in degrees, set by toggleArrow: 0 while a row is collapsed and 180 while it
     * is expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private final AssistTeacherHelper assistTeacherHelper;

    private OnItemClickListener mItemClickListener;

    public PersonalAssistTeacherAdapter(Context context, List<PersonalAssistTeacherInfo> list) {
        this.context = context;
        mDataSource = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        assistTeacherHelper = new AssistTeacherHelper();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) mDataSource.addAll(list);
    }

    @Override
    public PersonalAssistTeacherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_personal_assist_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(PersonalAssistTeacherAdapter.ViewHolder holder, int position) {
        holder.bind(mDataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemPersonalAssistTeacherBinding binding;

        public ViewHolder(View itemView) {

            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }

        public void bind(PersonalAssistTeacherInfo entity) {

            binding.setEntity(entity);
            binding.setClick(this);

            // Visibility is set in both branches because a recycled holder keeps whatever an
            // earlier entry left.
            if (entity.isToggle()) {
                binding.llAssistTeacherContent.setVisibility(View.VISIBLE);
            } else {
                binding.llAssistTeacherContent.setVisibility(View.GONE);
            }

            AssistTeacher teacher = assistTeacherHelper.getTeacherById(entity.getId());

            if (teacher != null ) {
                // A blank phone leaves the phone text view as it is.
                if (StringUtils.isNotBlank(teacher.getPhone())) {
                    binding.tvAssistTeacherPhone.setText(teacher.getPhone());
                }
                // Glide loads the teacher's QR code source into the image view, tied to the
                // context given to the adapter.
                Glide.with(context).load(teacher.getTutorQrCode()).into(binding.ivQrCode);
            }

            // The title is the grade followed by "专属辅师", so grade "G1" gives "G1专属辅师"; a blank
            // grade leaves the title unchanged.
            if (entity != null && StringUtils.isNotBlank(entity.getGrade())) {
                binding.tvAssistTeacherTitle.setText(entity.getGrade() + "专属辅师");
            }

            // Listeners are attached again on each bind so they capture this entry's teacher, and
            // returning true consumes the long press even when no listener is set.
            binding.ivQrCode.setOnLongClickListener(view -> {

                if (mItemClickListener != null && teacher != null)
                    mItemClickListener.onSaveImage(teacher.getTutorQrCode());

                return true;
            });

            binding.tvAssistTeacherPhone.setOnClickListener(view -> {

                // A tap is reported only when a listener is set and the teacher has a non-blank
                // phone.
                if (mItemClickListener != null && teacher != null
                        && StringUtils.isNotBlank(teacher.getPhone()))
                    mItemClickListener.onPhone(teacher.getPhone());

            });

        }

        public void click(View view) {

            // The entry's toggle flag holds the row state, so the expanded or collapsed state is
            // kept when the row is bound again.
            PersonalAssistTeacherInfo entity = mDataSource.get(getLayoutPosition());

            // The arrow is turned using the state before the flip: an expanded entry goes back to
            // 0 degrees and a collapsed one turns to 180.
            toggleArrow(entity.isToggle(), binding.ivArrowToggle);

            if (entity.isToggle()) {
                binding.llAssistTeacherContent.setVisibility(View.GONE);
                entity.setToggle(false);
            } else {
                binding.llAssistTeacherContent.setVisibility(View.VISIBLE);
                entity.setToggle(true);
            }

        }

    }

    public void toggleArrow(boolean toggle, View view) {

        // setRotation exists from API level 11, so on older levels the arrow is left unchanged.
        if (Build.VERSION.SDK_INT >= 11) {

            if (toggle) {

                view.setRotation(INITIAL_POSITION);

            }else {

                view.setRotation(ROTATED_POSITION);

            }

        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mItemClickListener = listener;

    }

    public interface OnItemClickListener {

        void onSaveImage(String url);

        void onPhone(String phone);

    }

    /**
     * Replaces all entries and redraws; null is ignored and keeps the current list rather than
     * clearing it.
     */
    public void updateSource(List<PersonalAssistTeacherInfo> data) {

        if (data == null) return;

        mDataSource.clear();
        mDataSource.addAll(data);
        notifyDataSetChanged();

    }


    /**
     * Appends entries and redraws the whole list; null is ignored.
     */
    public void addData(List<PersonalAssistTeacherInfo> data) {

        if (data == null) return;

        mDataSource.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 查找指定id的专属辅师所在位置
     *
     * @param id 专属辅师id
     * @return 所在位置，未找到时为0
     */
    public int getSelectedPosition(long id) {

        // Starting at 0 means a missing id and a match at the first entry return the same value,
        // and with duplicate ids the first match wins.
        int selectedPosition = 0;

        for (int index = 0; index < mDataSource.size(); index++) {

            PersonalAssistTeacherInfo entity = mDataSource.get(index);
            if (entity.getId() == id) {
                selectedPosition = index;
                break;
            }

        }

        return selectedPosition;

    }

}

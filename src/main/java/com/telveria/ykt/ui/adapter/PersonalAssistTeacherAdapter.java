/*
 * Lists personal assistant teachers as expandable rows, each showing extra detail from an
 * AssistTeacher record looked up through teacherHelper by the row's id. Binding fills in the
 * phone, the QR image and a grade description. It also wires a long press on the QR image to the
 * listener's onSaveImage and a tap on the name to its onPhone. Each PersonalAssistTeacherInfo
 * stores its expanded state in its toggle flag, so the state survives recycling and rebinding.
 */
package com.telveria.ykt.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.db.entity.AssistTeacher;
import com.telveria.db.helper.AssistTeacherHelper;
import com.telveria.ykt.ItemPersonalAssistTeacherBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.widget.ImageLoader;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonalAssistTeacherAdapter extends RecyclerView.Adapter {

    private List<PersonalAssistTeacherInfo> teachers;
    private Context context;
    private LayoutInflater inflater;
    private OnTeacherActionListener listener;
    private final AssistTeacherHelper teacherHelper;
    /**
     * Arrow rotation in degrees, applied to the avatar image: 180 when collapsed and 0 when
     * expanded.
     */
    private final static float ROTATION_COLLAPSED = 180F;
    private final static float ROTATION_EXPANDED = 0F;

    public PersonalAssistTeacherAdapter(Context context, List<PersonalAssistTeacherInfo> teachers) {
        this.context = context;
        this.teachers = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        this.teacherHelper = new AssistTeacherHelper();
        if (teachers != null) {
            this.teachers.addAll(teachers);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_personal_assist_teacher, viewGroup, false));
    }

    public void bindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(teachers.get(i));
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    public void setArrowRotation(boolean expanded, View view) {
        // View.setRotation exists only from API 11, so on older versions the arrow keeps its
        // rotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                view.setRotation(ROTATION_EXPANDED);
            } else {
                view.setRotation(ROTATION_COLLAPSED);
            }
        }
    }

    public void setOnTeacherActionListener(OnTeacherActionListener listener) {
        this.listener = listener;
    }

    public void replaceItems(List<PersonalAssistTeacherInfo> items) {
        if (items == null) {
            return;
        }
        this.teachers.clear();
        this.teachers.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<PersonalAssistTeacherInfo> items) {
        if (items == null) {
            return;
        }
        this.teachers.addAll(items);
        notifyDataSetChanged();
    }

    public int findPositionById(long id) {
        // Linear scan by id that returns the first match; when no teacher has the id it falls back
        // to 0, the first position.
        for (int i = 0; i < teachers.size(); i++){
            if (teachers.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemPersonalAssistTeacherBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(PersonalAssistTeacherInfo item) {
            binding.setTeacherInfo(item);
            binding.setViewHolder(this);

            // The action area is reset from the item's flag on every bind, because a recycled view
            // may carry another row's visibility.
            if (item.isToggle()) {
                binding.actionLayout.setVisibility(View.VISIBLE);
            } else {
                binding.actionLayout.setVisibility(View.GONE);
            }

            // The record is fetched on every bind. When it exists, a non-empty phone replaces the
            // name text and its QR code is passed to ImageLoader with statusImage; otherwise the
            // bound values stay.
            AssistTeacher teacher = teacherHelper.getTeacherById(item.getId());
            if (teacher != null) {
                if (!TextUtils.isEmpty(teacher.getPhone())) {
                    binding.nameText.setText(teacher.getPhone());
                }
                //展示二维码
                ImageLoader.load(context, teacher.getTutorQrCode(), binding.statusImage);
            }
            //显示年级信息
            if (item != null && !TextUtils.isEmpty(item.getGrade())) {
                // The description is overwritten only when a grade is present: department name,
                // grade and a fixed suffix, joined with no separators.
                binding.descText.setText(item.getDeptName() + item.getGrade() + "专属辅师");
            }
            // Listeners are set on each bind and capture this bind's teacher, which may be null;
            // in that case the handlers do nothing.
            binding.statusImage.setOnLongClickListener(view -> onQrLongClick(teacher, view));
            binding.nameText.setOnClickListener(view -> onPhoneClick(teacher, view));
        }

        private boolean onQrLongClick(final AssistTeacher teacher, View view) {
            if (listener != null && teacher != null) {
                listener.onSaveImage(teacher.getTutorQrCode());
            }
            // Returns true so the long press is consumed even when nothing is saved.
            return true;
        }

        private void onPhoneClick(AssistTeacher teacher, View view) {
            if (listener != null && teacher != null && !TextUtils.isEmpty(teacher.getPhone())) {
                listener.onPhone(teacher.getPhone());
            }
        }

        public void onToggleClick(View view) {
            // The arrow is rotated from the flag before it is flipped. The action area's
            // visibility and the flag then change together, so a later rebind shows the same
            // state.
            PersonalAssistTeacherInfo bean = teachers.get(getLayoutPosition());
            setArrowRotation(bean.isToggle(), binding.avatarImage);
            if (bean.isToggle()) {
                binding.actionLayout.setVisibility(View.GONE);
                bean.setToggle(false);
            } else {
                binding.actionLayout.setVisibility(View.VISIBLE);
                bean.setToggle(true);
            }

        }

    }

    public interface OnTeacherActionListener {

        void onSaveImage(String image);

        void onPhone(String phone);

    }

}

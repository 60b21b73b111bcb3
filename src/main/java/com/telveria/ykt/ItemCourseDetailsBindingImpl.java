/*
 * Maps the inflated course-details row into a bindings array and keeps dirty bits for its two
 * variables. On rebind it copies the lesson's chapter name into the name TextView and installs a
 * click listener on the root LinearLayout. setEntity and setClick store the value, set their bit
 * and request a rebind. executeBindings later reads and clears the bits under the instance lock
 * and touches only the views whose inputs changed. Bit 0x1 marks the entity, 0x2 the click holder
 * and 0x4 a full invalidation.
 */
package com.telveria.ykt;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCourseDetailsBindingImpl extends ItemCourseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array; slots 0 to 2 (the root, the inner
        // RelativeLayout and the name TextView) have no entry here, and mapBindings fills them
        // from the root and the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_course_lesson_header, 3);
        sViewsWithIds.put(R.id.rl_course_lesson_time, 4);
        sViewsWithIds.put(R.id.iv_course_lesson_time, 5);
        sViewsWithIds.put(R.id.tv_course_lesson_date, 6);
        sViewsWithIds.put(R.id.rl_course_lesson_teacher, 7);
        sViewsWithIds.put(R.id.tv_mine_course_teacher, 8);
        sViewsWithIds.put(R.id.tv_mine_course_assist_teacher, 9);
        sViewsWithIds.put(R.id.tv_course_lesson_status, 10);
        sViewsWithIds.put(R.id.iv_course_lesson_arrow, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11 used in the cast list
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCourseDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, matching onFieldChange, which
        // never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCourseLessonName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both the name text and the row
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone matches both the 0x5 and 0x6 masks in
                // executeBindings, so every binding step reruns.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose requested rebind
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id such as 7 stores nothing and returns false; a matching id casts the value,
        // so an object of the wrong type throws ClassCastException while null is accepted.
        boolean variableSet = true;
        // 50 is the entity variable id, 4 the click variable id
        if (50 == variableId) {
            setEntity((com.telveria.ykt.network.entity.LessonInfo) variable);
        }
        else if (4 == variableId) {
            setClick((com.telveria.ykt.view.adapter.CourseDetailsAdapter.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.telveria.ykt.network.entity.LessonInfo Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // ORing keeps other pending bits: setting entity and then click before a rebind leaves
            // 0x3, and both steps run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setClick(@Nullable com.telveria.ykt.view.adapter.CourseDetailsAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter called during
            // binding marks a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveria.ykt.network.entity.LessonInfo entity = mEntity;
        com.telveria.ykt.view.adapter.CourseDetailsAdapter.ViewHolder click = mClick;
        java.lang.String entityChapterName = null;
        android.view.View.OnClickListener ViewHolderClickAndroidViewViewOnClickListener = null;

        // 0x5 means entity changed or full invalidation; for example flags 0x1 from setEntity
        // alone pass here but fail the 0x6 test, so only the name text is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves entityChapterName null, and that null is what the name view
                // receives below.
                if (entity != null) {
                    // read entity.chapterName
                    entityChapterName = entity.getChapterName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null holder the listener stays null, and the root's click listener is
                // cleared below.
                if (click != null) {
                    // read click::click
                    if (this.mClickClickAndroidViewViewOnClickListener == null) {
                        this.mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Re-points the shared listener at the current holder, so a reused row
                    // forwards taps to its newest holder; the return value is not used.
                    this.mClickClickAndroidViewViewOnClickListener.setValue(click);
                    ViewHolderClickAndroidViewViewOnClickListener = this.mClickClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(ViewHolderClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseLessonName, entityChapterName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holder that receives the tapped view in onClick.
         */
        private com.telveria.ykt.view.adapter.CourseDetailsAdapter.ViewHolder value;
        public OnClickListenerImpl setValue(com.telveria.ykt.view.adapter.CourseDetailsAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is the root LinearLayout, the only view this listener is installed
            // on, and it is passed on to the holder's click method.
            this.value.click(arg0); 
        }
    }
}

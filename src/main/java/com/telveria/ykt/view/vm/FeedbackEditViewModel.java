package com.telveria.ykt.view.vm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.telveria.ykt.view.contract.IFragmentFeedbackEditContract;

/**
 * FeedbackEdit - ViewModel: the chosen feedback type, the typed content and whether a photo is
 * attached; the form can be sent once it has a type and some content.
 */
public class FeedbackEditViewModel extends BaseObservable {

    private Context context;
    private IFragmentFeedbackEditContract.Presenter presenter;
    private String feedbackType;
    private String content;
    private boolean edit;

    public FeedbackEditViewModel(Context context, IFragmentFeedbackEditContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
        // notifyChange refreshes every bound property, so the submit state and hint follow each
        // change.
        notifyChange();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange();
    }

    /** A photo is attached. */
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyChange();
    }

    public boolean hasPhoto() {
        // Reports the same flag as isEdit.
        return edit;
    }

    public boolean isSubmitEnabled() {
        // isEmpty runs before trim, so a null content never reaches trim; whitespace-only content
        // such as "   " also counts as missing.
        return !TextUtils.isEmpty(feedbackType) && !TextUtils.isEmpty(content) && !content.trim().isEmpty();
    }

    /** What the form still misses before it can be sent. */
    public String getHint() {
        if (TextUtils.isEmpty(feedbackType)) {
            return "请选择反馈类型";
        }
        // A missing type is reported before missing content; a ready form yields "".
        return isSubmitEnabled() ? "" : "请输入反馈内容";
    }

    public void onSubmitClick(View view) {
        if (isSubmitEnabled()) {
            // Content is sent trimmed: " hi " goes out as "hi".
            presenter.submitFeedback(feedbackType, content.trim());
        }
    }

    public void onClearClick(View view) {
        // Drops only the photo flag; the type and content stay.
        setEdit(false);
    }
}

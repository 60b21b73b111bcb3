/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a title text, an arrow
 * image and a progress image inflated from its own layout. The constructor reads sizes, drawables,
 * the title text size and the pulling text from XML attributes, and fills in grey arrow and
 * progress drawables when none are given. The refresh layout then drives it: onStateChanged swaps
 * the arrow and the progress image and turns the arrow, onStartAnimator starts the progress
 * animation, and onFinish stops it, hides the progress after 300 ms and tells the layout to wait
 * that long before springing back.
 */
package com.telveria.ykt.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telveria.ykt.framework.R;
import com.telveria.ykt.base.utils.DensityUtils;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.List;

public class CustomRefreshHeader extends RelativeLayout implements RefreshHeader {
    protected String pullingText;
    protected String refreshingText;
    protected String releaseText;
    private ArrowDrawable arrowDrawable;
    private ProgressDrawable progressDrawable;
    private TextView titleView;
    private ImageView arrowView;
    private ImageView progressView;
    protected String finishText;
    protected String failedText;
    protected String loadingText;
    protected String previewText;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Inflates the header layout into this RelativeLayout, so the three views found below are
        // its children and their layout params are RelativeLayout.LayoutParams.
        View.inflate(context,R.layout.market_refresh_header,this);
        arrowView = (ImageView)findViewById(R.id.srl_classics_arrow);
        progressView = (ImageView)findViewById(R.id.srl_classics_progress);
        titleView = (TextView)findViewById(R.id.srl_classics_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        // Each dimension falls back to the current width or height when its attribute is missing,
        // so the sizes from the layout stay in place by default.
        LayoutParams lpArrow = (LayoutParams) arrowView.getLayoutParams();
        LayoutParams lpProgress = (LayoutParams)progressView.getLayoutParams();
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is applied after the separate arrow and progress sizes and so wins over
        // them: with an arrow size of 20dp and a drawable size of 24dp, both images end up 24dp.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);

        // A drawable given in XML is used first; otherwise a grey ArrowDrawable is created only
        // when the layout left the image empty, and arrowDrawable stays null in every other case.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else if (arrowView.getDrawable() == null) {
            arrowDrawable = new ArrowDrawable();
            arrowDrawable.setColor(0xff666666);
            arrowView.setImageDrawable(arrowDrawable);
        }

        // The progress image follows the same rule: the XML drawable first, then the layout's own
        // image, then a grey ProgressDrawable.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else if (progressView.getDrawable() == null) {
            progressDrawable = new ProgressDrawable();
            progressDrawable.setColor(0xff666666);
            progressView.setImageDrawable(progressDrawable);
        }

        // The size changes only when the attribute is present; otherwise the text size from the
        // layout stays.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, DensityUtils.dp2px(context, 16.0F)));
        }

        // The pulling text comes from XML, then from ClassicsHeader's static
        // REFRESH_HEADER_PULLING, then from a built-in fallback string.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsHeader_srlTextPulling);
        } else {
            if(ClassicsHeader.REFRESH_HEADER_PULLING != null){
                pullingText = ClassicsHeader.REFRESH_HEADER_PULLING;
            } else {
                pullingText = "本地网课更有效";
            }
        }

        ta.recycle();

        progressView.animate().setInterpolator(new LinearInterpolator());

        // In the layout editor the title shows previewText and the arrow is hidden; at run time
        // the pulling text shows with the arrow, while the progress image stays hidden until
        // refreshing.
        titleView.setText(isInEditMode() ? previewText : pullingText);
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }

        try {
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if (fragmentManager != null) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The refresh layout reads this to decide how to move the header; Translate moves it along
        // with the pulled content.
        return SpinnerStyle.Translate;//不能缺少
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    /**
     * Starts the progress drawable only if it is Animatable and not already running, so repeated
     * calls do not restart it; other drawables are left still.
     */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Stops a running animated drawable; for any other drawable it resets the view's rotation at
     * once.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        ImageView progressView = this.progressView;
        Drawable drawable = progressView.getDrawable();

        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if ( animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            progressView.animate().rotation(0).setDuration(0);
        }

        // The progress image is hidden 300 ms later, matching the value returned below, so it
        // stays visible while the layout waits.
        progressView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideView(progressView);
            }
        }, 300);

        return 300;//延迟300毫秒之后再弹回
    }

    private static void hideView(View view) {
        view.setVisibility(GONE);
    }

    /**
     * Maps each refresh state to arrow and progress visibility: only None and PullDownToRefresh
     * reset the title to the pulling text, and states that are not listed leave the views
     * unchanged.
     */
    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        ImageView arrowView = this.arrowView;
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);//是否隐藏进度动画
                // Returning to these states turns the arrow back from 180 to 0 degrees, undoing
                // the turn made on ReleaseToRefresh.
                arrowView.animate().rotation(0);
                break;
            case Loading:
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                // Turns the arrow 180 degrees; a later None or PullDownToRefresh turns it back to
                // 0.
                arrowView.animate().rotation(180);
                break;
            case Refreshing:
            case RefreshReleased:
                // While refreshing, the progress image replaces the arrow, and onStartAnimator
                // starts its animation.
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);//动画显示
                break;
            case ReleaseToTwoLevel:
                arrowView.animate().rotation(0);
                break;
            default:
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

}

/*
 * Adds swipe-to-reveal right menus to RecyclerView rows. On ACTION_DOWN, onTouchEvent picks the
 * row under the finger and reads its item_right_menu and item_container children. ACTION_MOVE
 * drags that row horizontally within 0..mMaxLength, and ACTION_UP either reports a tap to the
 * listener or starts an OverScroller animation that fully opens or closes the menu. computeScroll
 * runs that animation and moves mDeleteBtnState from its moving values 1 and 2 to the settled
 * values 0 and 3. A scroll listener tracks list dragging, so scrolling the list does not count as
 * a tap.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.telveria.ykt.framework.R;

/**
 * Description：
 * 自定义右滑菜单条目
 */
public class SwipeRecyclerView extends RecyclerView {

    //删除按钮状态：0关闭，1正在关闭，2正在打开，3已打开
    private int mDeleteBtnState;

    //focus Item位置
    private int mPosition;

    //内容区域、条目布局和右菜单
    private View mContainer, mItemLayout, mRightMenu;

    //滑动时的触屏坐标
    private int mLastX, mLastY;

    //菜单滑出的最大距离
    private int mMaxLength;

    //速度追踪
    private VelocityTracker mVelocityTracker;

    /**
     * Animates the row's scrollX; computeScroll copies each step onto mItemLayout.
     */
    private OverScroller mScroller;

    private OnSwipeRecyclerViewClickListener mListener;

    /**
     * When false, moves do not scroll the row and releases start no snap animation, but taps are
     * still reported.
     */
    private boolean isCanSwipe = true;

    /**
     * Set by any mostly horizontal move while swiping is enabled, so the following up is not
     * treated as a tap.
     */
    private boolean isItemMoving;

    //接收滑动状态判断是否在滑动中，假如在滑动中就不产生点击事件
    private boolean isDragging;

    //是否开始滑动
    private boolean isStartScroll;

    public SwipeRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * One VelocityTracker is reused across gestures and cleared after each release.
     */
    private void init(Context context) {
        mScroller = new OverScroller(context);
        mVelocityTracker = VelocityTracker.obtain();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // True only while the user drags the list itself; SETTLING and IDLE both reset it.
                isDragging = RecyclerView.SCROLL_STATE_DRAGGING == newState;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mVelocityTracker.addMovement(event);

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // Positive dx means the finger moved left, which scrolls the row content left and
                // reveals the menu.
                int dx = mLastX - x;
                int dy = mLastY - y;

                if (isCanSwipe) {
                    int scrollX = mItemLayout.getScrollX();
                    //水平滑动时自己对事件进行处理
                    if (Math.abs(dx) > Math.abs(dy)) {
                        isItemMoving = true;

                        // Clamps the offset, e.g. scrollX 190 plus dx 20 with max 200 lands at
                        // 200; returning true skips super, so the list does not scroll on this
                        // move.
                        if (scrollX + dx <= 0) {
                            mItemLayout.scrollTo(0, 0);
                            return true;
                        } else if (scrollX + dx >= mMaxLength) {
                            mItemLayout.scrollTo(mMaxLength, 0);
                            return true;
                        }

                        mItemLayout.scrollBy(dx, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //判断点击位置，右菜单点击要优先判断
                if (!isItemMoving && !isDragging && mListener != null) {
                    // The right menu is tested before the container, using strict bounds; a hit
                    // returns early, skipping the snap animation and the tracker clear.
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();

                    int[] location = new int[2];

                    //拿到右菜单的坐标，是以窗口左上角为原点，向右向下为x.y轴的正方向
                    mRightMenu.getLocationInWindow(location);
                    //判断是否点击在右菜单上
                    if (rawX > location[0] && rawX < location[0] + mRightMenu.getWidth()
                            && rawY > location[1] && rawY < location[1] + mRightMenu.getHeight()) {
                        mListener.onRightNemuClick(mItemLayout, mPosition);
                        return true;
                    } else {
                        //点击在内容区域
                        mContainer.getLocationInWindow(location);
                        if (rawX > location[0] && rawX < location[0] + mContainer.getWidth() && rawY > location[1] && rawY < location[1] + mContainer.getHeight()) {
                            mListener.onItemClick(mItemLayout, mPosition);
                            return true;
                        }
                    }
                }

                isItemMoving = false;

                if (isCanSwipe) {
                    //获得手指松开后的速度，单位为 像素/秒
                    mVelocityTracker.computeCurrentVelocity(1000);

                    //getXVelocity()获得x轴方向的速度，这速度带有正负指示左右
                    float xV = mVelocityTracker.getXVelocity();
                    float yV = mVelocityTracker.getYVelocity();

                    int scrollByDistance = 0;
                    int scrollX = mItemLayout.getScrollX();
                    //左右快速滑动，删除按钮弹出或者隐藏
                    if (Math.abs(xV) > 100 && Math.abs(xV) > Math.abs(yV)) {//Math.abs(xV) > Math.abs(yV)来区分该动作属于上下拖动还是快速左右滑动
                        //向左滑动
                        if (xV <= -100) {
                            // Fling left (xV at most -100 px/s) opens fully, e.g. scrollX 60 with
                            // max 200 animates by +140.
                            scrollByDistance = mMaxLength - scrollX;
                            mDeleteBtnState = 2;//删除按钮全部显示
                        } else if (xV > 100) {
                            // Fling right animates back to 0 by the negative of the current
                            // offset.
                            scrollByDistance = -scrollX;
                            mDeleteBtnState = 1;//删除按钮隐藏
                        }
                    } else {
                        //左右超过一半，删除按钮弹出或者隐藏
                        if (scrollX >= mMaxLength / 2) {
                            // Slow release: at or past half opens, e.g. max 200 and scrollX 100
                            // moves by +100, while scrollX 99 moves by -99 and closes.
                            scrollByDistance = mMaxLength - scrollX;
                            mDeleteBtnState = 2;
                        } else if (scrollX >= mMaxLength / 2) {
                            scrollByDistance = 0;
                        } else {
                            scrollByDistance = -scrollX;
                            mDeleteBtnState = 1;
                        }
                    }

                    // Runs over 200 ms; when it ends, computeScroll turns state 2 into 3 or 1 into
                    // 0.
                    mScroller.startScroll(scrollX, 0, scrollByDistance, 0, 200);
                    isStartScroll = true;
                }

                invalidate();
                mVelocityTracker.clear();
                break;
            case MotionEvent.ACTION_DOWN:
                // A down during states 1 or 2 returns false and is ignored while the animation
                // runs; only state 3 is handled further.
                if (mDeleteBtnState != 0) {
                    if (mDeleteBtnState == 3) {
                        // A down on empty space or on another row closes the open menu by
                        // -mMaxLength from the current offset, sets state 0 at once and returns
                        // false.
                        View itemView = findChildViewUnder(x, y);
                        if (itemView == null) {
                            mPosition = -1;
                            mScroller.startScroll(mItemLayout.getScrollX(), 0, -mMaxLength, 0, 200);
                            mDeleteBtnState = 0;
                            invalidate();
                            return false;
                        }
                        ViewHolder holder = getChildViewHolder(itemView);
                        int newPos = holder.getAdapterPosition();
                        if (mPosition != newPos) {
                            mScroller.startScroll(mItemLayout.getScrollX(), 0, -mMaxLength, 0, 200);
                            invalidate();
                            mDeleteBtnState = 0;
                            return false;
                        } else {
                            // A down on the open row keeps it open and records the start point so
                            // the user can drag it shut.
                            mLastX = x;
                            mLastY = y;
                            return true;
                        }
                    }
                    return false;
                }

                //根据触摸坐标获得点击的view
                View itemView = findChildViewUnder(x, y);
                if (itemView == null) {
                    return false;
                }

                // Binds the gesture to this row; the following moves and the release act on it.
                ViewHolder holder = getChildViewHolder(itemView);
                mItemLayout = holder.itemView;
                mPosition = holder.getAdapterPosition();
                mRightMenu = mItemLayout.findViewById(R.id.item_right_menu);
                mContainer = mItemLayout.findViewById(R.id.item_container);
                LinearLayout.LayoutParams rightMenuParams = (LinearLayout.LayoutParams) mRightMenu.getLayoutParams();
                mMaxLength = rightMenuParams.leftMargin + rightMenuParams.rightMargin + mRightMenu.getWidth();
                break;
            default:
                break;
        }

        // Records the point for the next delta, then lets RecyclerView handle the event for
        // vertical scrolling.
        mLastX = x;
        mLastY = y;
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // While the scroller is running, each frame copies its position to the row and asks for
        // another frame.
        if (mScroller.computeScrollOffset()) {
            mItemLayout.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        } else if (isStartScroll) {
            isStartScroll = false;
            if (mDeleteBtnState == 1) {
                mDeleteBtnState = 0;
            }
            if (mDeleteBtnState == 2) {//打开删除
                mDeleteBtnState = 3;
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // If the open row's view is removed from the list, it is closed within 1 ms and the state
        // returns to 0.
        if (child == mItemLayout) {
            if (mScroller != null && mItemLayout != null && mDeleteBtnState == 3) {
                mScroller.startScroll(mItemLayout.getScrollX(), 0, -mMaxLength, 0, 1);
                mDeleteBtnState = 0;
                invalidate();
            }
        }
    }

    public void setItemClickListener(OnSwipeRecyclerViewClickListener listener) {
        mListener = listener;
    }

    /**
     * Disabling swipe also closes an open menu within 1 ms.
     */
    public void setIsCanSwipe(boolean isCanSwipe) {
        this.isCanSwipe = isCanSwipe;
        //关闭已打开的menu
        if (!isCanSwipe && mScroller != null && mItemLayout != null && mDeleteBtnState == 3) {
            mScroller.startScroll(mItemLayout.getScrollX(), 0, -mMaxLength, 0, 1);
            mDeleteBtnState = 0;
            invalidate();
        }
    }

    /**
     * Callbacks receive the row's item view and the adapter position taken at the down.
     */
    public interface OnSwipeRecyclerViewClickListener {
        void onItemClick(View v, int pos);

        void onLeftNemuClick(View v, int pos);

        void onRightNemuClick(View v, int pos);
    }
}

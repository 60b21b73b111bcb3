/*
 * Makes room for a header above the first row of each section in getItemOffsets, and draws the
 * headers over the rows in onDrawOver. A row starts a section when it is the first row or its
 * header id differs from the row above it. Every offset and every draw builds a fresh header view
 * from the header adapter and measures it at the list's width.
 */
package com.telveria.ykt.framework.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header above the first row of each section, and keeps the header of the section at the
 * top of the list pinned there until the next section's header pushes it out.
 */
public class StickyHeadersItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView.Adapter<?> adapter;
    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter headerAdapter;

    StickyHeadersItemDecoration(RecyclerView.Adapter<?> adapter, StickyHeaderAdapter<?> headerAdapter) {
        this.adapter = adapter;
        this.headerAdapter = headerAdapter;
    }

    /**
     * For example, header ids 5, 5, 7 give section starts at positions 0 and 2.
     */
    private boolean startsSection(int position) {
        return position == 0 || headerAdapter.getItemId(position) != headerAdapter.getItemId(position - 1);
    }

    /** The header of a row, bound and laid out at the list's width. */
    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        // A new holder is created and bound on every call, so getItemOffsets and onDrawOver each
        // inflate a header for every row they handle.
        RecyclerView.ViewHolder holder = headerAdapter.createViewHolder(parent);
        headerAdapter.bindViewHolder(holder, position);
        View view = holder.itemView;
        // A header inflated without layout params gets full width and wrap-content height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The width is fixed to the list's width, and the height is left free so the header takes
        // its natural height.
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        // Laying out at the origin gives the view a real size; onDrawOver positions it with a
        // canvas translation rather than by layout.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only section-start rows get a top gap, equal to their header's height, and the header is
        // drawn in that gap.
        if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount() && startsSection(position)) {
            outRect.top = header(parent, position).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first visible child always gets a header, even in the middle of a section; any other
        // child gets one only if it starts a section.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                continue;
            }
            // Checking the child index, not the position, makes the top row show its section's
            // header even after the section's first row has scrolled away.
            if (i != 0 && !startsSection(position)) {
                continue;
            }
            View header = header(parent, position);
            // The header sits in the gap just above its row. For example, a row at top 40 with a
            // 30-pixel header gives a header top of 10.
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // The top section's header stays pinned, moving up only as the next section's
                // header reaches it.
                top = Math.max(0, top);
                // The header below the top one is checked, so the pinned header can be moved up as
                // the next section's header approaches.
                View next = parent.getChildAt(1);
                int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && nextPosition < adapter.getItemCount() && startsSection(nextPosition)) {
                    top = Math.min(top, next.getTop() - header.getHeight() - header.getHeight());
                }
            }
            // save, translate and restore keep the shift to this one header; later headers and
            // rows draw with the original canvas state.
            canvas.save();
            canvas.translate(0, top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}

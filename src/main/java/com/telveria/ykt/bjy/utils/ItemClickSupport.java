package com.telveria.ykt.bjy.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.bjy.R;

/**
 * Class giving an easy way to manage clicks on item view within
 * {@link RecyclerView}.
 */
public class ItemClickSupport {

    /**
     * Interface definition for a callback to be invoked when an item in the
     * RecyclerView has been clicked.
     */
    public interface OnItemClickListener {
        /**
         * Callback method to be invoked when an item in the RecyclerView
         * has been clicked.
         *
         * @param recyclerView The RecyclerView where the click happened.
         * @param position     The position of the view in the adapter.
         * @param v            The view that was clicked.
         */
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    /**
     * Interface definition for a callback to be invoked when an item in the
     * RecyclerView has been clicked and held.
     */
    public interface OnItemLongClickListener {
        /**
         * Called when an item in the RecyclerView has been clicked and held.
         *
         * @param recyclerView The RecyclerView where the click happened
         * @param position     The position of the view in the list
         * @param v            The view that was clicked and held
         * @return true if the callback consumed the long click, false otherwise
         */
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    public static ItemClickSupport attachTo(RecyclerView view) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (null == itemClickSupport) {
            itemClickSupport = new ItemClickSupport(view);
            return itemClickSupport;
        }
        return itemClickSupport;
    }

    public static ItemClickSupport detachFrom(RecyclerView view) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (itemClickSupport != null) {
            itemClickSupport.removeListeners(view);
        }
        return itemClickSupport;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        return this;
    }

    private void removeListeners(RecyclerView view) {
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.setTag(R.id.item_click_support, null);
    }
}

/*
 * Implements a search overlay that inflates its own layout, starts hidden, and is opened with show
 * and closed with hide, each optionally animated through SearchAnimator on the search bar. Each
 * text change in the input goes to onQueryChanged, which forwards the query to the
 * OnSearchListener and swaps the clear button and the task row depending on whether any text is
 * present. Focus on the input shows the shadow and the soft keyboard, and losing focus hides both.
 * Tapping back or the shadow closes the view without animation. The result list uses an adapter
 * set from outside and is toggled with setSearchVisible, while the expanded flag and the
 * VisibilityListener report the open state.
 */
package com.telveria.ykt.framework.widget.search;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.framework.R;
import com.telveria.ykt.framework.widget.divider.HorizontalDividerItemDecoration;

public class SearchView extends FrameLayout implements View.OnClickListener {

    /**
     * Kept for inflation, resource lookups, building the layout managers and the animator calls
     * made after construction.
     */
    private final Context context;

    private Button backButton;
    private Button clearButton;
    private EditText searchInput;
    private LinearLayout searchLayout;
    private View shadowView;
    private LinearLayout searchTaskLayout;
    /**
     * Supplied by the caller; this view only attaches it to the result list and hands it back.
     */
    private RecyclerView.Adapter popResultAdapter;

    /**
     * Told when the view opens and closes; it may be null, and every call site checks before using
     * it.
     */
    private VisibilityListener visibilityListener;
    private RecyclerView resultList;
    /**
     * True from the start of show until the start of hide, before any hide animation has finished.
     */
    private boolean expanded = false;
    /**
     * Animation length in milliseconds, also used as the delay before hideDelayed makes the view
     * gone.
     */
    private int animDuration = 360;
    /**
     * Receives the query on every text change; when null, changes are not forwarded.
     */
    private OnSearchListener searchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both styled constructors call initView, so the child views exist before any public method
     * can run.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Defers the reveal animation to the next global layout of the search bar, so it starts once
     * the bar has been laid out after show made the view visible.
     */
    private void setupLayoutAnimation() {

        searchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the animation runs once and not on every later layout pass.
                searchLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SearchAnimator.showAnimated(context, searchLayout, animDuration);
            }
        });
    }

    public RecyclerView.Adapter getPopResultAdapter() {
        return popResultAdapter;
    }

    /**
     * Replaces the list's adapter right away; passing null detaches the current one.
     */
    public void setPopResultAdapter(RecyclerView.Adapter popResultAdapter) {
        this.popResultAdapter = popResultAdapter;
        resultList.setAdapter(popResultAdapter);
    }

    /**
     * Must run before any other method, because the fields it sets are used later without null
     * checks.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        resultList = findViewById(R.id.rv_home_search_result);
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setHasFixedSize(true);
        resultList.setItemAnimator(new DefaultItemAnimator());
        // This later call sets fixed size back to false, so the list may change its size as its
        // content changes.
        resultList.setHasFixedSize(false);
        // This call replaces the layout manager set above, leaving a vertical, non-reversed list.
        resultList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        resultList.setItemAnimator(new DefaultItemAnimator());
        // Divider between rows, inset by the width_56 and margin_16 dimensions, which the int
        // casts truncate to whole pixels.
        resultList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .margin((int) getResources().getDimension(R.dimen.width_56), (int) getResources().getDimension(R.dimen.margin_16))
                .build());

        backButton = (Button) findViewById(R.id.btn_home_search_back);
        backButton.setOnClickListener(this);

        clearButton = (Button) findViewById(R.id.btn_home_search_clear);
        clearButton.setOnClickListener(this);
        // Hidden because the input starts empty; onQueryChanged toggles it after that.
        clearButton.setVisibility(GONE);

        shadowView = (View) findViewById(R.id.view_shadow);
        shadowView.setOnClickListener(this);
        // Shown only while the input has focus, through onFocusChange.
        shadowView.setVisibility(GONE);

        searchLayout = (LinearLayout) findViewById(R.id.cv_home_search);

        searchInput = (EditText) findViewById(R.id.et_home_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this callback reacts, so typing, pasting and setText(null) all reach
                // onQueryChanged.
                onQueryChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchInput.setOnFocusChangeListener(this::onFocusChange);

        searchTaskLayout = (LinearLayout) findViewById(R.id.rl_searchTask);
        searchTaskLayout.setOnClickListener(this);

        // The whole view starts gone until show makes it visible.
        setVisibility(GONE);

        // Makes the list gone if the layout left it visible, because showResultList acts only on a
        // list that is gone.
        hideResultList();

    }

    /**
     * Focus drives both the shadow and the keyboard: gaining focus shows them, and losing it hides
     * them.
     */
    private void onFocusChange(View view, boolean focus) {
        if (focus) {
            showShadow();
        } else {
            hideShadow();
        }
    }

    /**
     * @param visible 是否显示结果列表
     */
    public void setSearchVisible(boolean visible) {
        if (visible) {
            showResultList();
        } else {
            hideResultList();
        }
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Fades in from fully transparent only when the list is gone, so repeated calls on a visible
     * list do not restart the fade.
     */
    private void showResultList() {
        if (resultList.getVisibility() == View.GONE) {
            resultList.setVisibility(VISIBLE);
            resultList.setAlpha(0f);
            resultList.animate().alpha(1);
        }
    }

    private void hideResultList() {
        if (resultList.getVisibility() == View.VISIBLE) {
            resultList.setVisibility(GONE);
        }
    }

    private void onQueryChanged(CharSequence query) {
        // hasText reads the input's current text rather than the query argument.
        final boolean hasText = !TextUtils.isEmpty(searchInput.getText());
        if (searchListener != null) {
            // The listener gets every change, including the empty string sent after the input is
            // cleared.
            searchListener.onSearch(query.toString());
        }
        // Example: clearing the field sends "" to the listener, hides the clear button and shows
        // the task row again.
        if (hasText) {
            searchTaskLayout.setVisibility(GONE);
            clearButton.setVisibility(VISIBLE);
        } else {
            searchTaskLayout.setVisibility(VISIBLE);
            clearButton.setVisibility(GONE);
        }
    }

    private void showShadow() {
        showKeyboard();
        shadowView.setVisibility(VISIBLE);
    }

    public void hideShadow() {
        hideKeyboard();
        shadowView.setVisibility(GONE);
    }

    /**
     * Clicks on the task row match neither branch, so nothing happens here for them.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton || v == shadowView) {
            hide(false);
        }
        if (v == clearButton) {
            // Clearing the text fires onQueryChanged, which hides the clear button itself.
            searchInput.setText(null);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 passes no extra show options.
        imm.showSoftInput(searchInput, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

    }

    /**
     * Order matters: the view becomes visible and focused before the text is cleared. The focus
     * listener then shows the shadow and keyboard, and onQueryChanged resets the clear button and
     * task row and sends an empty query to the search listener.
     */
    public void show(boolean animate) {
        setVisibility(View.VISIBLE);
        searchInput.requestFocus();
        searchInput.setText(null);

        expanded = true;
        if (animate) {
            // On Lollipop and newer the reveal waits for layout; older versions run the compat
            // animation at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setupLayoutAnimation();
            } else {
                SearchAnimator.showAnimatedCompat(searchLayout, animDuration);
            }
        } else {
            // Without animation the search bar is simply made visible.
            searchLayout.setVisibility(View.VISIBLE);
        }

        if (visibilityListener != null) {
            // Fired at once, even when a reveal animation is still running.
            visibilityListener.onShow();
        }
    }

    /**
     * If the input held focus, clearing it hides the shadow and keyboard through the focus
     * listener, and clearing the text sends an empty query. With animation the view stays visible
     * until hideDelayed runs animDuration later, for example 360 ms by default. Without animation
     * it is gone and onHide fires at once.
     */
    public void hide(boolean animate) {
        searchInput.clearFocus();
        searchInput.setText(null);

        expanded = false;
        if (animate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SearchAnimator.hideAnimated(context, searchLayout, animDuration);
            } else {
                SearchAnimator.hideAnimatedCompat(searchLayout, animDuration);
            }

            // Posted on this view so it becomes gone only after the hide animation has had its
            // full duration.
            postDelayed(this::hideDelayed, animDuration);
        } else {
            setVisibility(View.GONE);

            if (visibilityListener != null) {
                visibilityListener.onHide();
            }
        }

    }

    /**
     * Completes an animated hide: makes the view gone, then notifies onHide.
     */
    private void hideDelayed() {
        setVisibility(View.GONE);
        if (visibilityListener != null) {
            visibilityListener.onHide();
        }
    }

    /**
     * Indicates whether the search is expanded.
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Listener interface for getting notified about changes on the view's visibility.
     */
    @SuppressWarnings("all")
    public interface VisibilityListener {
        /**
         * onShow is called at the end of show; onHide is called only after the view has been made
         * gone.
         */
        void onShow();

        void onHide();
    }

    /**
     * Listener interface for executing specific actions.
     */
    @SuppressWarnings("all")
    public interface ActionListener {
        void onAction();
    }

    /**
     * Listener interface for executing search.
     */
    @SuppressWarnings("all")
    public interface OnSearchListener {

        /**
         * Called with the current text on every change, including an empty string when the input
         * is cleared.
         */
        void onSearch(String text);
    }
}

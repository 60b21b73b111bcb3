/*
 * A search overlay inflated from view_search, with an input field, back and clear buttons, a
 * dimming shadow, a search task panel and a result list whose adapter the host supplies. show
 * makes the overlay visible, focuses and empties the input, then reveals the search container: a
 * circular reveal after layout on Lollipop and later, a fade before that, or no animation. dismiss
 * empties and unfocuses the input and hides the whole view, either at once or after
 * animationDuration. Text changes go to OnSearchListener and switch between the task panel for
 * empty input and the clear button otherwise. Input focus drives the keyboard and the shadow.
 */
package com.telveria.ykt.base.widget.search;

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

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.base.R;
import com.telveria.ykt.base.widget.divider.HorizontalDividerItemDecoration;

public class SearchView extends FrameLayout implements View.OnClickListener{

    /**
     * current context
     */
    private final Context context;

    /**
     * whether the SearchView is opened
     */
    private boolean opened = false;

    /**
     * default animation duration
     */
    private int animationDuration = 360;

    /**
     * the child views of SearchView
     */
    private Button backButton,clearButton;
    /**
     * Dimming layer shown while the input has focus; tapping it dismisses the search.
     */
    private View shadowView;
    private LinearLayout searchContainer,searchTaskView;
    private EditText searchInput;
    private RecyclerView resultList;
    private RecyclerView.Adapter popResultAdapter;

    /**
     * Told onShow at the end of show and onHide once the view is hidden; skipped when null.
     */
    private SearchVisibilityListener visibilityListener;

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * add reveal animation listener
     */
    private void addRevealListener() {
        // Waits for the next global layout so searchContainer has a real size, since revealIn does
        // nothing while the height is 0. The listener removes itself first, so each show reveals
        // once.
        searchContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // remove layout listener to avoid multiple calls
                searchContainer.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
                // reveal the actionView
                SearchAnimations.revealIn(context, searchContainer,
                    animationDuration);
            }
        });
    }

    public RecyclerView.Adapter getPopResultAdapter() {
        return popResultAdapter;
    }

    /**
     * Attaches at once; every constructor has already found resultList through initViews.
     */
    public void setPopResultAdapter(RecyclerView.Adapter popResultAdapter) {
        this.popResultAdapter = popResultAdapter;
        resultList.setAdapter(popResultAdapter);
    }

    /**
     * init all the views
     */
    private void initViews() {

        // Attached to this FrameLayout, so the findViewById calls below find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);

        resultList = findViewById(R.id.rv_home_search_result); // 搜索显示
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setHasFixedSize(true);
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.setHasFixedSize(false);
        // These calls override the ones above: the list ends up with a vertical, non-reversed
        // LinearLayoutManager, hasFixedSize false and a fresh DefaultItemAnimator.
        resultList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .margin((int)getResources().getDimension(R.dimen.width_56),(int)getResources().getDimension(R.dimen.margin_16))
                .build()
        );

        backButton = findViewById(R.id.btn_home_search_back);
        backButton.setOnClickListener(this);

        clearButton = findViewById(R.id.btn_home_search_clear);
        clearButton.setOnClickListener(this);
        // The clear button and the shadow start hidden; text changes and input focus bring them
        // back.
        clearButton.setVisibility(View.GONE);

        shadowView = findViewById(R.id.view_shadow);
        shadowView.setOnClickListener(this);
        shadowView.setVisibility(View.GONE);

        searchContainer = findViewById(R.id.cv_home_search);

        searchInput = findViewById(R.id.et_home_search);
        // Fires for every edit, including the setText(null) calls in show, dismiss and the clear
        // button, so listeners also hear the empty query.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChanged2(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Gaining focus opens the keyboard and shows the shadow; losing it, as through clearFocus
        // in dismiss, hides both.
        searchInput.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));

        searchTaskView = findViewById(R.id.rl_searchTask);
        searchTaskView.setOnClickListener(this);

        setVisibility(GONE);
        hideResults();
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showKeyboardAndShadow();
        } else {
            hideKeyboardAndShadow();
        }
    }

    public void setResultVisible(boolean isResult) {
        if (isResult){
            showResults();
        }else {
            hideResults();
        }
    }

    public interface OnSearchListener {
        void onQueryChanged(String query);
    }

    public interface OnSearchOpenListener {
        void onOpen();
    }

    public interface SearchVisibilityListener {
        void onShow();
        void onHide();
    }

    private OnSearchListener onSearchListener;

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    /**
     * Acts only from GONE, so repeated calls do not restart the fade. The alpha runs from 0 to 1
     * with the default ViewPropertyAnimator duration.
     */
    private void showResults() {
        if (resultList.getVisibility() == GONE) {
            resultList.setVisibility(VISIBLE);
            resultList.setAlpha(0);
            resultList.animate().alpha(1);
        }
    }

    /**
     * Hides at once without animation, and only from VISIBLE, so an INVISIBLE list is left alone.
     */
    private void hideResults() {
        if (resultList.getVisibility() == VISIBLE) {
            resultList.setVisibility(GONE);
        }
    }

    /**
     * The listener hears the query before the panels switch. Typing "a" hides the task panel and
     * shows clear; deleting it switches them back.
     */
    private void onTextChanged2(CharSequence newText) {
        boolean emptyText = TextUtils.isEmpty(searchInput.getText());
        if (onSearchListener != null) {
            onSearchListener.onQueryChanged(newText.toString());
        }
        if (!emptyText) {
            searchTaskView.setVisibility(GONE);
            clearButton.setVisibility(VISIBLE);
        }else {
            searchTaskView.setVisibility(VISIBLE);
            clearButton.setVisibility(GONE);
        }
    }

    private void showKeyboardAndShadow() {
        showKeyboard();
        shadowView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboardAndShadow() {
        hideKeyboard();
        shadowView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Back and shadow taps close without animation. The clear button only empties the input,
        // which through the watcher restores the task panel and hides clear.
        if (v == backButton || v == shadowView) {
            dismiss(false);
        }
        if (v == clearButton) {
            searchInput.setText(null);
        }
    }

    /**
     * open software keyboard
     */
    private void showKeyboard() {
        ((InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
            .showSoftInput(searchInput, 0);
    }

    /**
     * close software keyboard
     */
    private void hideKeyboard() {
        ((InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * open the search layout.
     * @param animate whether to show the default animation
     */
    public void show(boolean animate) {
        // Made visible first, then focused, which through the focus listener opens the keyboard
        // and shadow. Any old query is then emptied.
        setVisibility(VISIBLE);
        searchInput.requestFocus();
        searchInput.setText(null);
        opened = true;

        if (animate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                addRevealListener();
            } else {
                SearchAnimations.fadeIn(searchContainer, animationDuration);
            }
        } else {
            searchContainer.setVisibility(VISIBLE);
        }

        // onShow fires right away, before any reveal or fade has finished.
        if (visibilityListener != null) {
            visibilityListener.onShow();
        }
    }

    /**
     * close the search layout.
     * @param animate whether to show the default animation
     */
    public void dismiss(boolean animate) {
        // Clearing focus hides the keyboard and shadow through the focus listener. opened turns
        // false at once, even while an animation still runs.
        searchInput.clearFocus();
        searchInput.setText(null);
        opened = false;
        if (animate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SearchAnimations.revealOut(context, searchContainer,
                    animationDuration);
            } else {
                SearchAnimations.fadeOut(searchContainer, animationDuration);
            }

            // The whole view is hidden only after animationDuration, the same length as the
            // container animation, so the reveal or fade can play first.
            postDelayed(this::hideAfterAnimation, animationDuration);
        } else {
            // Without animation the container keeps its current visibility; show sets it visible
            // again in either mode.
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onHide();
            }
        }
    }

    /**
     *  hide the view
     */
     private void hideAfterAnimation() {
        setVisibility(GONE);
        if (visibilityListener != null) {
            visibilityListener.onHide();
        }
    }

    /**
     * @return true means SearchView is opened
     * and false means closed
     */
    public boolean isOpened() {
        return opened;
    }


}

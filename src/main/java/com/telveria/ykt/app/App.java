package com.telveria.ykt.app;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telveria.ykt.base.AppConfig;
import com.telveria.ykt.base.utils.AppPreferences;
import com.telveria.ykt.common.provider.ShareHandler;

/**
 * The application: Hilt's graph (HiltBaseApplication), the router, and the modules that may only
 * start once the user has agreed to the privacy terms.
 */
public class App extends HiltBaseApplication {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET";
    private static final String CHANNEL = "official";

    public static App instance;

    static {
        // Lists load their next page with a pull-up footer wherever a layout declares none.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /** Read by AppStateProviderImpl.isPlaying; nothing in the app sets it yet. */
    public static boolean isShowErrorActivity = false;

    /** Set by SophixStubApplication when a hot-fix patch waits for a restart. */
    public boolean isNetRestart = false;

    /** Umeng share and push, set by AppMembersInjector before BaseApplication's onCreate. */
    ShareHandler mIUmengProvide;

    @Override
    public void onCreate() {
        // Set before super.onCreate so App.instance can already be read while the base class
        // starts up.
        instance = this;
        super.onCreate();
        if (AppConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // ARouter's log and debug switches only take effect when opened before init, so their
        // order matters.
        ARouter.init(this);
        // A returning user agreed on an earlier start: the modules start at once. On a first start
        // StartUpActivity calls startModule when the privacy dialog is agreed to.
        if (AppPreferences.getInstance(this).isShowPrivacy()) {
            startModule();
        }
    }

    /**
     * Tells push the screen just created (the one BaseApplication.tagMap keeps): while it is open,
     * a clicked notification opens the screen its type names.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // Runs for every activity, whether or not startModule has been called yet, so
        // mIUmengProvide must already be injected here.
        mIUmengProvide.openUrl(activity.getClass().getSimpleName());
    }

    /**
     * Starts what needs the user's consent: Umeng push registration, with its message and
     * notification-click handlers.
     */
    public void startModule() {
        // The order is app key, push secret, then channel.
        mIUmengProvide.storeValueWithKey(UMENG_APP_KEY, UMENG_PUSH_SECRET, CHANNEL);
    }
}

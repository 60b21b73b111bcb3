/*
 * Holds the app's API and H5 base URLs in a process-wide singleton, and getInstance returns null
 * until init has created it. When debug is false, the getters return the product URLs, which are
 * AppConstants.BASE_URL plus a slash. In debug mode each URL is kept in a field, read once from
 * AppPreferences while that field is null, and replaced by the dev URL when empty. The setters
 * store a URL in memory and persist it through AppPreferences. The get and set aliases all route
 * to these two pairs of methods.
 */
package com.telveria.ykt.base.context;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.telveria.ykt.base.app.AppConstants;
import com.telveria.ykt.base.utils.AppPreferences;

public class AppEnvironment {

    public static String devApiUrl = "";
    public static String testApiUrl = "";
    public static String productApiUrl = defaultApiUrl();
    /**
     * Captures productApiUrl's value when the class initialises, so later assignments to
     * productApiUrl do not change this constant.
     */
    public static final String PRODUCT_API_URL = productApiUrl;

    public static String devH5Url = "";
    public static String testH5Url = "";
    public static String productH5Url = defaultH5Url();

    private static AppEnvironment instance;
    /**
     * Static, so the most recent init call decides debug mode for the singleton.
     */
    private static boolean debug = false;
    private String apiUrl;
    private String h5Url;
    private Context context;

    private static String defaultApiUrl() {
        return AppConstants.BASE_URL + "/";
    }

    private static String defaultH5Url() {
        return AppConstants.BASE_URL + "/";
    }

    private AppEnvironment() {}

    public static AppEnvironment getInstance() {
        return instance;
    }

    public static void init(Application app, boolean isDebug) {
        instance = new AppEnvironment();
        instance.context = app;
        debug = isDebug;
    }

    /**
     * Maps each host type to its static URL, then stores and persists it through setApiUrl.
     */
    public void setApiEnvironment( HostType env) {
        switch (env) {
            case dev:
                setApiUrl(devApiUrl);
                break;
            case test:
                setApiUrl(testApiUrl);
                break;
            case product:
                setApiUrl(productApiUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Persists the URL even when debug is false, although getApiUrl then ignores the stored value
     * and returns productApiUrl.
     */
    public void setApiUrl(String url) {
        this.apiUrl = url;
        AppPreferences appPreferences = AppPreferences.getInstance(this.context);
        appPreferences.setApiHost(this.apiUrl);
    }

    public void setH5Environment( HostType env) {
        switch (env) {
            case dev:
                setH5Url(devH5Url);
                break;
            case test:
                setH5Url(testH5Url);
                break;
            case product:
                setH5Url(productH5Url);
                break;
            default:
                break;
        }
    }

    public void setH5Url(String url) {
        this.h5Url = url;
        AppPreferences appPreferences = AppPreferences.getInstance(this.context);
        appPreferences.setH5Host(this.h5Url);
    }

    /**
     * In debug mode a null field triggers one read from preferences. An empty or null stored value
     * becomes devApiUrl, and later calls reuse the field without reading preferences again.
     */
    public String getApiUrl() {
        if (!debug) {
            return productApiUrl;
        }
        if (apiUrl == null) {
            AppPreferences appPreferences = AppPreferences.getInstance(this.context);
            apiUrl = appPreferences.getApiHost();
        }
        if (TextUtils.isEmpty(apiUrl)) {
            apiUrl = devApiUrl;
        }
        return apiUrl;
    }

    /**
     * Same lookup as getApiUrl, but for the H5 host, using the h5Url field and the devH5Url
     * fallback.
     */
    public String getH5Url() {
        if (!debug) {
            return productH5Url;
        }
        if (h5Url == null) {
            AppPreferences appPreferences = AppPreferences.getInstance(this.context);
            h5Url = appPreferences.getH5Host();
        }
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = devH5Url;
        }
        return h5Url;
    }

    /** The API host root ("http://host/"); callers append "api/...". */
    public String getBaseURL() {
        return getApiUrl();
    }

    public String getBaseUrl() {
        return getApiUrl();
    }

    public String getWebUrl() {
        return getH5Url();
    }

    public String getApiHost() {
        return getApiUrl();
    }

    public String getH5Host() {
        return getH5Url();
    }

    /** The switch-host screen's choices. */
    public void setApiHost(HostType type) {
        setApiEnvironment(type);
    }

    public void setH5Host(HostType type) {
        setH5Environment(type);
    }

    public void setCustomApiHost(String url) {
        setApiUrl(url);
    }

    public void setCustomH5Host(String url) {
        setH5Url(url);
    }

    public String getModeUrl() {
        return getH5Url();
    }

    public String getH5BaseUrl() {
        return getH5Url();
    }

    public enum HostType {
        product, dev, test
    }

}

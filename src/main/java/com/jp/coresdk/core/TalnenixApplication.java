/*
 * Application entry point for the SDK. It installs MultiDex and hands attach and create to
 * CoreLifeCycleManger. It starts the keepalive and notification plugins through reflection when
 * their classes are present, and it gives WebView a per-process data directory. A registered
 * lifecycle callback counts started activities. On each resume it may relaunch the Oppo splash
 * screen when the app has been away longer than thirty seconds, using preMillis, which is shared
 * between the pause and resume callbacks.
 */
package com.jp.coresdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.jp.commonsdk.base.utils.CheckUtils;
import com.jp.commonsdk.base.utils.LogUtils;

import java.lang.reflect.Method;

public class TalnenixApplication extends Application {
    /**
     * Milliseconds of the last pause, or of the last resume check. It is 0 until the first of
     * these, which keeps the splash from opening on the first resume.
     */
    private long preMillis;
    private static String TAG = TalnenixApplication.class.getSimpleName();
    /**
     * 30 seconds, in milliseconds.
     */
    private static final long OPEN_SPLASH_ACTIVITY_INTERVAL_TIME = 30 * 1000;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before code from secondary dex files is loaded, so it
        // precedes the core manager and plugin calls.
        MultiDex.install(this);
        CoreLifeCycleManger.getInstance().attachBaseContextApplication(this,base);
        klAttach(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // WebView.setDataDirectorySuffix must be called before any WebView use in the process,
            // so it runs first in onCreate.
            setSuffix();
            CoreLifeCycleManger.getInstance().onCreateApplication(this);
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Kept outside the try above, so a failure in the core manager does not stop the plugins
        // from starting; each has its own catch.
        klCreate(this);
        initTrigger(this);
    }
    /**
     *@Desc 调用keepalive插件的attach（未集成时跳过）
     */
    private void klAttach(Context context) {
        try {
            LogUtils.e(TAG, "执行kl attach");
            // Invoked with a null receiver, so the plugin's attach must be static. A missing class
            // or method lands in the catch, which logs and continues.
            Class<?> klPlugin = Class.forName("com.jp.kl.KlPlugin");
            Method attach = klPlugin.getMethod("attach", Context.class);
            attach.invoke(null, context);
        } catch (Throwable e) {
            LogUtils.e(TAG, "没有集成keepalive,不执行 attach");
            e.printStackTrace();
        }
    }

    private void klCreate(Context context) {
        try {
            LogUtils.e(TAG, "执行kl create");
            Class<?> klPlugin = Class.forName("com.jp.kl.KlPlugin");
            // Same static-call pattern as klAttach, run during onCreate.
            Method create = klPlugin.getMethod("create", Context.class);
            create.invoke(null, context);
        } catch (Throwable e) {
            LogUtils.e(TAG, "没有集成keepalive,不执行 create");
            e.printStackTrace();
        }
    }

    private void initTrigger(Context context) {
        try {
            LogUtils.e(TAG, "执行init notification trigger");
            // Optional notification plugin; its static init(Context) is called if the class is
            // present.
            Class<?> notificationTrigger = Class.forName("com.jp.notification.NotificationTrigger");
            Method init = notificationTrigger.getMethod("init", Context.class);
            init.invoke(null, context);
        } catch (Throwable e) {
            LogUtils.e(TAG, "没有集成notification,不执行 init");
            e.printStackTrace();
        }
    }


    /**
     * From Android 9 on, processes other than the main one may not share WebView's data directory.
     * A process whose name differs from the package name, such as one named with a ":remote"
     * suffix, therefore uses its own name as the suffix.
     */
    private void setSuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName();
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Static counter: incremented on each start and decremented on each stop, so 0 means no
     * activity is started.
     */
    private static int activityCount = 0;

    public static int getActivityCount() {
        return activityCount;
    }

    /**
     *@Desc 开屏热启动
     */
    private void checkNeedOpenSplashActivity(Activity activity){
        try{
            // Without the Oppo ad adapter, this returns before preMillis is updated; only
            // onActivityPaused changes it then.
            boolean hasOppo=CheckUtils.checkClassExist("com.jp.oppoadplugin.OppoAdAdapter");
            if(!hasOppo){
                LogUtils.e(TAG,"没有集成oppo 不执行开屏热启动");
                return;
            }
            long cur = System.currentTimeMillis();
            // Example: a pause at 100000 ms followed by a resume at 135000 ms gives 35000 > 30000,
            // so the splash opens, unless the resumed activity is the splash or the permission
            // screen itself. Switching between activities pauses and resumes within moments and
            // stays under the limit.
            if(preMillis>0 && cur - preMillis>OPEN_SPLASH_ACTIVITY_INTERVAL_TIME
                    && !activity.getClass().getSimpleName().equals("OppoSplashActivity")
                    && !activity.getClass().getSimpleName().equals("PermissionActivity")
            ){
                LogUtils.e(TAG,"开屏 热启动 打开开屏页面");
                Class<?> clz = Class.forName("com.jp.oppoadplugin.OppoSplashActivity");
                Intent intent=new Intent(activity,clz);
                // NEW_TASK is required because startActivity is called on the Application context,
                // not on an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            preMillis=cur;
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private final class ActivityLifecycleCallbacksImpl implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
            Log.e(TAG,"TalnenixApplication onActivityStarted，activityCount="+activityCount);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            checkNeedOpenSplashActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The pause time is the start of the away interval measured at the next resume.
            preMillis = System.currentTimeMillis();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            Log.e(TAG,"TalnenixApplication onActivityStopped，activityCount="+activityCount);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}

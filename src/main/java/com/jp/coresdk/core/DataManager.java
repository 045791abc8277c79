/*
 * Picks one statistics adapter by probing for vendor SDK classes in a fixed order and reflectively
 * creating and initialising the first plugin adapter whose init succeeds. The chosen class and
 * instance are kept in two fields shared by every method. The lifecycle methods forward to that
 * adapter by method name. They do nothing until init has succeeded, so init must run first.
 */
package com.jp.coresdk.core;

import android.app.Activity;
import android.util.Log;

import com.jp.commonsdk.base.utils.CheckUtils;
import com.jp.coresdk.utils.CoreConstant;

import java.lang.reflect.Method;

public class DataManager {
    private static final String TAG = "DataManager";
    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and JVM
     * class initialisation guarantees a single instance even when several threads make that first
     * call together.
     */
    private static class StaticClassHold{
        public static DataManager instance=new DataManager();
        
    }
    
    private DataManager(){
        
        
    }

    public static DataManager getInstance(){
        return StaticClassHold.instance;
    }
    
    /**
     * Class of the active adapter. It is null until init succeeds and reset to null after a failed
     * attempt; the lifecycle methods require both fields to be non-null.
     */
    private Class mAdapterCLZ;
    private Object mAdapterObject;
    
    /**
     * Returns false on any Throwable: class not found, no usable constructor, no init method, or
     * init itself throwing. The fields are assigned before init runs and cleared on a failure, so
     * no lifecycle call reaches an adapter whose init failed.
     */
    private boolean initAdapterInstance(String clzName, Activity activity, String gameID){
        try {
            mAdapterCLZ = Class.forName(clzName);
            mAdapterObject = mAdapterCLZ.newInstance();
            // getDeclaredMethod sees only methods declared on the adapter class itself, not
            // inherited ones, so the adapter must declare init(Activity, String) directly.
            Method method = mAdapterCLZ.getDeclaredMethod("init", Activity.class, String.class);
            method.invoke(mAdapterObject, activity, gameID);
            Log.e(TAG, "datamanager调用init方法");
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            mAdapterCLZ = null;
            mAdapterObject = null;
        }
        return false;
    }

    
    /**
     * Candidates are tried in order: Bilibili, Baidu, YYB, then 4399. Each is tried only if its
     * vendor SDK class exists, and the first successful init returns. Example: with both the
     * Bilibili and Baidu SDKs present, Baidu is tried only if the Bilibili adapter's init throws,
     * since that failure clears the fields first.
     */
    public void init(Activity activity,String gameID){
        boolean success = false;
        //bilibili
        if(CheckUtils.checkClassExist(CoreConstant.BILIBILI_DATA_CHECK_CLASS)){
            success = initAdapterInstance(CoreConstant.BILIBILI_DATA_ADAPTER_CLASS,activity,gameID);
            if(success){
                return;
            }
        }
        //百度
        if(CheckUtils.checkClassExist(CoreConstant.BAIDU_DATA_CHECK_CLASS)){
            success = initAdapterInstance(CoreConstant.BAIDU_DATA_ADAPTER_CLASS,activity,gameID);
            if(success){
                return;
            }
        }
        //百度
        if(CheckUtils.checkClassExist(CoreConstant.BAIDU_DATA_CHECK_CLASS)){
            success = initAdapterInstance(CoreConstant.BAIDU_DATA_ADAPTER_CLASS,activity,gameID);
            if(success){
                Log.i(TAG,"find baidu");
                return;
            }            
        }
        //yyb
        if(CheckUtils.checkClassExist(CoreConstant.YYB_PLUGIN_CHECK_CLASS)){
            success = initAdapterInstance(CoreConstant.YYB_DATA_ADAPTER_CLASS,activity,gameID);
            if(success){
                return;
            }     
        }
        // Last candidate; init ends here whatever the outcome.
        if(CheckUtils.checkClassExist(CoreConstant.FOURTN_PLUGIN_CHECK_CLASS)){
            success = initAdapterInstance(CoreConstant.FOURTN_DATA_ADAPTER_CLASS,activity,gameID);
        }
    }
    
    /**
     * The method is looked up on every call. A missing onResume or an exception inside it is
     * caught and printed, so the caller never sees it.
     */
    public void onResume(Activity activity){
        try {
            if (mAdapterCLZ != null && mAdapterObject != null) {
                Method method = mAdapterCLZ.getDeclaredMethod("onResume",Activity.class);
                method.invoke(mAdapterObject,activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public void onStop(Activity activity){
        try {
            if (mAdapterCLZ != null && mAdapterObject != null) {
                Method method = mAdapterCLZ.getDeclaredMethod("onStop",Activity.class);
                method.invoke(mAdapterObject,activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Looked up by the exact name "onDestory", so the adapter must declare a method spelled that
     * way taking an Activity.
     */
    public void onDestory(Activity activity){
        try {
            if (mAdapterCLZ != null && mAdapterObject != null) {
                Method method = mAdapterCLZ.getDeclaredMethod("onDestory",Activity.class);
                method.invoke(mAdapterObject,activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public void onPause(Activity activity){
        try {
            if (mAdapterCLZ != null && mAdapterObject != null) {
                Method method = mAdapterCLZ.getDeclaredMethod("onPause",Activity.class);
                method.invoke(mAdapterObject,activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same forwarding pattern as the other lifecycle methods, with the same null guard and the
     * same catch-all.
     */
    public void onExit(Activity activity){
        try {
            if (mAdapterCLZ != null && mAdapterObject != null) {
                Method method = mAdapterCLZ.getDeclaredMethod("onExit",Activity.class);
                method.invoke(mAdapterObject,activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

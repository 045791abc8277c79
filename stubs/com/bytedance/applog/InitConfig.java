/*
 * Stand-in for the AppLog analytics SDK's init config (the SDK is not served): keeps the
 * settings that the stand-in AppLog uses and takes the others.
 */
package com.bytedance.applog;

import com.bytedance.applog.picker.Picker;

public class InitConfig {
    final String appId;
    final String channel;
    ILogger logger;
    boolean logEnable;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAbEnable(boolean abEnable) {
    }

    public void setPicker(Picker picker) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
    }

    public void setH5CollectEnable(boolean h5CollectEnable) {
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }
}

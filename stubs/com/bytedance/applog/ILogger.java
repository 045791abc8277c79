/*
 * Stand-in for the AppLog analytics SDK's logger interface (the SDK is not served).
 */
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable throwable);
}

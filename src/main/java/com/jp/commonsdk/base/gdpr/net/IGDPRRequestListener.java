/*
 * Receives the GDPR request's result: the parsed answer with its HTTP code, or failure text.
 */
package com.jp.commonsdk.base.gdpr.net;

import com.jp.commonsdk.base.gdpr.GDPRResponseEntity;

public interface IGDPRRequestListener {
    void onSuccess(int code, GDPRResponseEntity entity);

    void onFaile(String msg);
}

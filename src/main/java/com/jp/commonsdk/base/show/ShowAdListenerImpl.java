package com.jp.commonsdk.base.show;

/**
 * The answer of the show strategy.
 */
public abstract class ShowAdListenerImpl {
    public abstract void onShowSuccess(String reason);

    public abstract void onShowFail(String reason);
}

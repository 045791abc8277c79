package com.jp.commonsdk.base.utils;

public class CheckUtils {
    /**
     * True when the class can be loaded, that is when the SDK or plugin that holds it is
     * integrated.
     */
    public static boolean checkClassExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}

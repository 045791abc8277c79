/*
 * Offers an application-creation hook whose body is empty, so calling it does nothing.
 */
package com.talnenix.admax;

import android.app.Application;

public class MaxAdApplication {
    private static final String TAG = "MaxAdApplication";

    /**
     * @param application 应用对象
     */
    public void onMyCreate(Application application) {
    }

}

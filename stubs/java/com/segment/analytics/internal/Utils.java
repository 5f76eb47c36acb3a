// Stand-in for com.segment.analytics.internal.Utils (Segment SDK): the system-service lookup the app
// borrows from it.
package com.segment.analytics.internal;

import android.content.Context;

public final class Utils {

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(Context context, String serviceConstant) {
        return (T) context.getSystemService(serviceConstant);
    }
}

// Stand-in for the ShowcaseView coach-mark library as the app uses it (a modified build that no registry serves).
package com.github.amlcurran.showcaseview.targets;

import android.app.Activity;
import android.view.View;

/** Points an overlay at a view, given directly or by id in an activity. */
public class ViewTarget implements Target {
    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    public ViewTarget(int viewId, Activity activity) {
        this(activity.findViewById(viewId));
    }

    @Override
    public View getView() {
        return view;
    }
}

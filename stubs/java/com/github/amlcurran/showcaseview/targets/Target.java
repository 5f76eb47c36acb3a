// Stand-in for the ShowcaseView coach-mark library as the app uses it (a modified build that no registry serves).
package com.github.amlcurran.showcaseview.targets;

import android.view.View;

/** What an overlay points at. */
public interface Target {
    View getView();
}

// Stand-in for com.twilio.video.VideoTextureView (Twilio Video SDK, native code): a plain View that the
// participant layouts place where the SDK would render video frames.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoTextureView extends View {

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

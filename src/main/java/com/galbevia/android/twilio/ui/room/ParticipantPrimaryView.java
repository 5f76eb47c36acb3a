package com.galbevia.android.twilio.ui.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galbevia.android.databinding.ParticipantViewPrimaryBinding;

/**
 * The large participant tile of the call screen (layout participant_view_primary): the video when the
 * camera is on, the stub image when it is off.
 */
public class ParticipantPrimaryView extends FrameLayout {
    private final ParticipantViewPrimaryBinding binding;

    public ParticipantPrimaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ParticipantViewPrimaryBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setVideoEnabled(boolean enabled) {
        binding.participantVideoLayout.setVisibility(enabled ? VISIBLE : GONE);
        binding.participantStubImage.setVisibility(enabled ? GONE : VISIBLE);
    }
}

/*
 * Plays one video URI in a loop with ExoPlayer on a TextureView, reading through a shared on-disk
 * cache. The TextureView sits in an AspectRatioFrameLayout that follows the video's shape. Calling
 * setUri builds the views; once the texture surface is available, preparePlayer creates the
 * player, binds the surface and starts playback. Player callbacks report readiness, aspect ratio
 * and errors to an optional PlayerListener, and detaching from the window releases the player.
 * mSurfaceSet is true from player creation until release, which keeps a second player from being
 * built.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.video.VideoSize;
import com.galbevia.android.IlluminexApplication;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class ExoPlayerView extends FrameLayout implements Player.Listener {

    private AtomicBoolean mSurfaceSet = new AtomicBoolean();
    private Surface mSurface;
    private SimpleExoPlayer mPlayer;
    private Uri mUri;
    private float mRatio;
    /**
     * A position to seek to once the player is ready; playerReady clears it after use.
     */
    private long mPlayPosition;
    private AspectRatioFrameLayout mAspectRatioFrameLayout;
    private PlayerListener mPlayerListener;


    public ExoPlayerView(Context context) {
        super(context);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Only setUri calls this, so the constructors leave the view empty until a URI is given.
     */
    private void init(){

        mAspectRatioFrameLayout = new AspectRatioFrameLayout(getContext());
        TextureView textureView = new TextureView(getContext());
        // One LayoutParams object (wrap width, full height, centred) is used for both the wrapper
        // and the texture view.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity= Gravity.CENTER;
        addView(mAspectRatioFrameLayout, layoutParams);
        mAspectRatioFrameLayout.addView(textureView, layoutParams);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                // While a player is bound, the existing surface is kept rather than replaced.
                if(!mSurfaceSet.get())
                    mSurface = new Surface(surface);

                preparePlayer();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the view release the SurfaceTexture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // The player is released before the view is detached from the window.
        releasePlayer();

        super.onDetachedFromWindow();

    }


    public void releasePlayer() {
        // Any exception, such as a null player or surface when nothing was prepared, is logged
        // rather than thrown. The steps after the failing one are skipped.
        try {
            mPlayer.release();
            mPlayer = null;
            mSurfaceSet.set(false);
            mSurface.release();
        }catch (Exception e){
            Timber.tag("ExoPlayer").e("Error releasing the player, maybe it was already released? %s", e.getMessage());
        }
    }

    private void preparePlayer() {
        boolean playerStarted = false;

        // A player is built only when none exists, the surface is ready and a URI is set. If any
        // of these is missing, playback stays unstarted until a later call.
        if(!mSurfaceSet.get() && mPlayer == null && mSurface != null && mUri != null) {
            mSurfaceSet.set(true);
            mPlayer = new SimpleExoPlayer.Builder(getContext()).build();

            mPlayer.addListener(this);
            mPlayer.setVideoSurface(mSurface);
            mPlayer.addListener(new Player.Listener() {
                @Override
                public void onVideoSizeChanged(VideoSize size) {
                    // The frame uses the display ratio including pixel aspect, while mRatio uses
                    // the raw size. A 1920x1080 video with square pixels gives about 1.78 for
                    // both, and a height of 0 gives 1 to avoid dividing by zero.
                    mAspectRatioFrameLayout.setAspectRatio(size.height == 0 ? 1 : (size.width * size.pixelWidthHeightRatio) / size.height);
                    mRatio = size.height == 0 ? 1 : (float) size.width / size.height;
                }
            });

            playerStarted = mPlayer != null;
        }

        if(playerStarted){
            // Reads go through the shared VideoCache first and fall back to a
            // DefaultDataSourceFactory source on a miss.
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
            cacheDataSourceFactory.setCache(VideoCache.getCache());
            cacheDataSourceFactory.setUpstreamDataSourceFactory(new DefaultDataSourceFactory(getContext(), "null"));

            MediaItem mediaItem = new MediaItem.Builder().setUri(mUri).build();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
            // Passing true resets the position to the start of the new source.
            mPlayer.setMediaSource(mediaSource, true);

            // Repeating the one item makes the video loop.
            mPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            mPlayer.prepare();

            mPlayer.setPlayWhenReady(true);
        }


    }



    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Reacts to a play/pause change according to the current state: an ended player rewinds to
        // 0, and a ready one goes through playerReady.
        int state = mPlayer.getPlaybackState();
        if(state == Player.STATE_ENDED) {
            seekTo(0);
        }else if(state == Player.STATE_READY){
           playerReady();
        }
    }


    @Override
    public void onPlaybackStateChanged(int state) {
        // Listeners get playerReady(0) here and on each start of playing. They only get the
        // measured ratio through the private playerReady, so the same callback can arrive with 0
        // instead of the ratio.
        if (Player.STATE_READY == state)
            if (mPlayerListener != null)
                mPlayerListener.playerReady(0);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if(isPlaying)
            if(mPlayerListener != null)
                mPlayerListener.playerReady(0);


    }


    @Override
    public void onPlayerError(PlaybackException error) {
        error.printStackTrace();
        playbackError();
    }

    /**
     * Passes the measured ratio, then applies any pending seek once and clears it.
     */
    private void playerReady(){
        if (mPlayerListener != null) {
            mPlayerListener.playerReady(mRatio);
        }

        if(mPlayPosition > 0){
            seekTo(mPlayPosition);
            mPlayPosition = 0;
        }
    }


    private void playbackError(){
        if(mPlayerListener != null) {
            mPlayerListener.playbackError();
        }
    }



    public void setUri(Uri uri){
        mUri = uri;
        // A view from an earlier call goes with its player; the new one prepares once its surface is available.
        if(mAspectRatioFrameLayout != null){
            releasePlayer();
            removeView(mAspectRatioFrameLayout);
        }
        init();
    }

    /**
     * Stores the target so it survives until playerReady, and seeks at once when a player exists.
     */
    private void seekTo(long position){
        mPlayPosition = position;
        if(mPlayer != null){
            mPlayer.seekTo((int)position);
        }
    }

    public void setPlayerListener(PlayerListener mPlayerListener) {
        this.mPlayerListener = mPlayerListener;
    }

    public interface PlayerListener{
        void playerReady(float ratio);
        void playbackError();
    }

    public void pause() {
        if(mPlayer != null){
            mPlayer.setPlayWhenReady(false);
        }
    }

    public void resume() {

        if(mPlayer != null){
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Lazily creates one SimpleCache for the whole process in the app cache directory's media
     * folder, evicting the least recently used data beyond 100 MB. Every ExoPlayerView shares it.
     */
    static class VideoCache {
        private static SimpleCache simpleCache;

        public static SimpleCache getCache() {
            if(simpleCache == null) {
                File cacheDir = new File(IlluminexApplication.getContext().getCacheDir(), "media");
                LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * (long) 1024); // 100MB
                simpleCache = new SimpleCache(cacheDir, evictor, new ExoDatabaseProvider(IlluminexApplication.getContext()));
                return simpleCache;
            }
            return simpleCache;
        }
    }


}

/*
 * Plays the video at the intent's "videopath" on a SurfaceView through a MediaPlayer, with top and
 * bottom bars for the title, clock, battery, play/pause and seeking. init creates the player,
 * starts asynchronous preparation and starts a one-second ticker. onPrepared sets the seek range,
 * starts playback and sets mPrepared, which gates the ticker, the seek bar and the play button.
 * The surface callbacks attach and detach the display, and onDestroy stops the ticker before it
 * releases the player.
 */
package com.fc62.pipiyang.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 视频播放：用 MediaPlayer 在 SurfaceView 上播放 "videopath"，显示文件名、系统时间、电量、进度
 */
public class VideoPlayActivity extends BaseActivity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

    SurfaceView mSurface;
    FrameLayout mLayoutIntercept;
    RelativeLayout mImageBack;
    TextView mTextFileName;
    TextView mTextBattery;
    TextView mTextSystemTime;
    RelativeLayout mLayoutTopTitle;
    ImageView mPlayerImageinfo;
    View mVerticalBarProgress;
    View mVerticalBar;
    TextView mInfo;
    RelativeLayout videoPlayOverlayInfo;
    ImageView mImagePlayPluse;
    TextView mTextCurrentTime;
    SeekBar mSeekBar;
    TextView mTextTotalTime;
    LinearLayout mLayoutBottom;

    private MediaPlayer mMediaPlayer;
    /**
     * Set once in onPrepared and never cleared, not even when the player is released.
     */
    private boolean mPrepared = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // 每秒刷新系统时间、电量和播放进度
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            mTextSystemTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
            // A null receiver returns the sticky battery broadcast without registering anything.
            // The raw level is shown without dividing by EXTRA_SCALE, and a missing level shows as
            // 0%.
            Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null) {
                mTextBattery.setText(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) + "%");
            }
            if (mPrepared) {
                mSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                mTextCurrentTime.setText(formatTime(mMediaPlayer.getCurrentPosition()));
            }
            // Reposts itself, so the single call from init keeps it running until onDestroy
            // removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void init() {
        mTextFileName.setText(getIntent().getStringExtra("videoName"));
        mSurface.getHolder().addCallback(this);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        try {
            // prepareAsync returns at once and onPrepared runs later. If setDataSource throws
            // IOException, only a toast is shown and mPrepared stays false, so the controls do
            // nothing.
            mMediaPlayer.setDataSource(getIntent().getStringExtra("videopath"));
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUitl.showShort("视频无法播放");
        }
        mTicker.run();
    }

    @Override
    public void listener() {
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImagePlayPluse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        // 点击画面显示或隐藏上下控制栏
        mLayoutIntercept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar's visibility decides for both bars, so they always end up toggled
                // together.
                int visibility = mLayoutBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                mLayoutTopTitle.setVisibility(visibility);
                mLayoutBottom.setVisibility(visibility);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the ticker's own setProgress calls, which would otherwise
                // seek the player to its current position every second.
                if (fromUser && mPrepared) {
                    mMediaPlayer.seekTo(progress);
                    mTextCurrentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        // The duration in milliseconds becomes the seek bar maximum, so progress values are
        // positions in milliseconds, the same unit as getCurrentPosition and seekTo.
        mSeekBar.setMax(mp.getDuration());
        mTextTotalTime.setText(formatTime(mp.getDuration()));
        mp.start();
        mImagePlayPluse.setImageResource(android.R.drawable.ic_media_pause);
    }

    private void togglePlay() {
        if (!mPrepared) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mImagePlayPluse.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mMediaPlayer.start();
            mImagePlayPluse.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    /**
     * 毫秒转 mm:ss，如 61000 为 01:01
     */
    private String formatTime(int ms) {
        int seconds = ms / 1000;
        // Minutes are not capped at 59: 3725000 ms is 3725 s, which shows as 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player from the surface being destroyed; surfaceCreated attaches the new
        // holder again.
        mMediaPlayer.setDisplay(null);
    }

    @Override
    protected void onDestroy() {
        // The ticker is removed before release because mPrepared stays true, so a pending tick
        // would otherwise read the position of a released player.
        mHandler.removeCallbacks(mTicker);
        mSurface.getHolder().removeCallback(this);
        mMediaPlayer.release();
        super.onDestroy();
    }
}

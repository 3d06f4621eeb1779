/*
 * Plays one video clip in a JZ video player with a poster image, and starts playback as soon as
 * the view is set up. The clip and poster URLs come from the intent extras "vedio" and "thumbImg";
 * the field defaults are used only when the intent carries no extras bundle. The player library's
 * auto-fullscreen listener is fed accelerometer events while the screen is in front and is
 * unregistered on pause. All player videos are released on destroy, back presses go to the player
 * first, and any click on a bound view closes the screen.
 */
package com.mireno.activity.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.ActivityMaterialVedioBinding;
import com.mireno.activity.util.GlideUtil;

/**
 * 视频片段播放
 */
public class MaterialVedioActivity extends BaseActivity<ActivityMaterialVedioBinding, BasePresenter> implements View.OnClickListener {

    /**
     * Default clip and poster, both replaced in initDatas whenever an extras bundle is present.
     */
    String vedio = "https://mp4.vjshi.com/2019-09-10/49369fe98ee74e05ae149d262ffafcea.mp4";
    String thumbImg = "https://pic.example/sources/images/display/1586520373293.jpg";

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_material_vedio;
    }

    @Override
    protected void initView() {
        initDatas();
        binding.setListener(this);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without one of these keys makes getString return null, and that null
            // replaces the default.
            vedio = bundle.getString("vedio");
            thumbImg = bundle.getString("thumbImg");
        }

        binding.jzVideo.backButton.setVisibility(View.GONE);

        // The title is empty and the mode is the normal, non-fullscreen layout; setUp must come
        // before performClick so the start button has a source to play.
        binding.jzVideo.setUp(vedio, "", JzvdStd.SCREEN_NORMAL);
        GlideUtil.loadImage(binding.jzVideo.posterImageView, thumbImg);

        // The cast needs the total-time view to sit in a LinearLayout, or it throws
        // ClassCastException; setMargins takes pixels, so this is a 40 px right margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.jzVideo.totalTimeTextView.getLayoutParams();
        layoutParams.setMargins(0, 0, 40, 0);
        binding.jzVideo.totalTimeTextView.setLayoutParams(layoutParams);

        binding.jzVideo.fullscreenButton.setVisibility(View.GONE);
        binding.jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Simulates a tap on start so the clip plays without user action.
        binding.jzVideo.startButton.performClick();


        // Registered here and again in onResume, unregistered in onPause.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    SensorManager mSensorManager;
    /**
     * The override only forwards to the library handler, which reacts to tilt while a video is
     * playing.
     */
    Jzvd.JZAutoFullscreenListener mSensorEventListener = new Jzvd.JZAutoFullscreenListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            super.onSensorChanged(event);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetched and registered again each time the screen resumes, which balances the
        // unregister in onPause.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, such as leaving fullscreen, the activity stays
        // open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
    }

    @Override
    protected void onDestroy() {
        // Players are released before the activity tears down.
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}

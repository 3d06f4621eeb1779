// Stand-in for the slider captcha (com.luozm.captcha, not served by any registry): a picture with
// a square gap at a random place and a piece that a slider moves along under it. Let go with the
// piece over the gap (within 3% of the width) and the listener's onAccess gets the time taken;
// otherwise onFailed gets the count of failures and the piece goes back, and at the third failure
// onMaxFailed is called. A text the listener returns is shown under the slider. update() starts
// again with a new gap.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    private static final int MAX_FAILED = 3;

    private final Random random = new Random();
    private final PuzzleView puzzle;
    private final SeekBar slider;
    private final TextView message;
    private CaptchaListener listener;
    private float target;
    private int failCount;
    private long startTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        puzzle = new PuzzleView(context);
        addView(puzzle, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (160 * density)));
        slider = new SeekBar(context);
        slider.setMax(1000);
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        message = new TextView(context);
        message.setTextColor(Color.RED);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                puzzle.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
        update();
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void update() {
        failCount = 0;
        reset();
    }

    private void reset() {
        target = 0.3f + random.nextFloat() * 0.6f;
        slider.setProgress(0);
        puzzle.invalidate();
    }

    private float position() {
        return slider.getProgress() / (float) slider.getMax();
    }

    private void check() {
        String text;
        if (Math.abs(position() - target) <= 0.03f) {
            text = listener == null ? null : listener.onAccess(SystemClock.elapsedRealtime() - startTime);
        } else {
            failCount++;
            if (failCount >= MAX_FAILED) {
                text = listener == null ? null : listener.onMaxFailed();
                failCount = 0;
            } else {
                text = listener == null ? null : listener.onFailed(failCount);
            }
            reset();
        }
        message.setText(text);
    }

    private class PuzzleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PuzzleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth(), h = getHeight();
            float size = h / 4f;
            paint.setShader(new LinearGradient(0, 0, w, h, Color.rgb(0x6A, 0x9B, 0xD8), Color.rgb(0xE8, 0xC5, 0x7A), Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(null);
            float top = (h - size) / 2;
            float span = w - size;
            paint.setColor(Color.argb(0x99, 0, 0, 0));
            canvas.drawRect(target * span, top, target * span + size, top + size, paint);
            paint.setColor(Color.WHITE);
            canvas.drawRect(position() * span, top, position() * span + size, top + size, paint);
        }
    }
}

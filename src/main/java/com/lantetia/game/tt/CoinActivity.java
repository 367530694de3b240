/*
 * A coin toss. Each tap on start picks a side with Random.nextBoolean, adds one to that side's
 * count and plays that side's GIF once. 1200 ms later it shows the new count and swaps the start
 * button image. Restart sets both counts and both labels to zero.
 */
package com.lantetia.game.tt;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantetia.game.R;

import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CoinActivity extends BaseActivity implements View.OnClickListener {
    private GifImageView imageView;
    private ImageView start;
    private TextView tv_s0, tv_s1;
    /**
     * s0 counts true draws, shown with the s0 GIF and icon_zm. s1 counts false draws, shown with
     * the s1 GIF and icon_fm.
     */
    private int s0 = 0, s1 = 0;

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.start).setOnClickListener(this);
        TextView restart = (TextView) find(R.id.restart);
        restart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        restart.setOnClickListener(this);
        tv_s0 = (TextView) find(R.id.s0);
        tv_s1 = (TextView) find(R.id.s1);
        imageView = (GifImageView) find(R.id.iv_coin);
        start = (ImageView) find(R.id.start);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.start:
                Random r = new Random();
                if (r.nextBoolean()) {
                    s0 = s0 + 1;
                    // The delayed runnable reads the field when it runs, so after quick repeated
                    // taps the label shows the latest count.
                    tv_s0.postDelayed(() -> {
                        tv_s0.setText(String.valueOf(s0));
                        start.setImageResource(R.mipmap.icon_zm);
                    }, 1200);
                    imageView.setImageResource(R.mipmap.s0);
                    // For a GIF resource, GifImageView's setImageResource yields a GifDrawable. A
                    // loop count of 1 plays the animation once per toss.
                    GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
                    gifDrawable.setLoopCount(1);
                } else {
                    s1 = s1 + 1;
                    tv_s1.postDelayed(() -> {
                        tv_s1.setText(String.valueOf(s1));
                        start.setImageResource(R.mipmap.icon_fm);
                    }, 1200);
                    imageView.setImageResource(R.mipmap.s1);
                    GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
                    gifDrawable.setLoopCount(1);
                }
                break;
            case R.id.restart:
                // Pending delayed updates are not cancelled. One that fires later writes the reset
                // value 0 but still swaps the button image.
                tv_s0.setText("0");
                tv_s1.setText("0");
                s0 = 0;
                s1 = 0;
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin;
    }
}

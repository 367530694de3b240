/*
 * A lot-drawing screen. initView wires the back, start and modify views and fills mList with two
 * prompt strings. Tapping the start image plays a shake animation, and when it ends a random entry
 * of mList is shown in a ChouqianResultDialog. The modify link passes the same mList object to a
 * ChouqianDialog, and the draw reads the list only when the animation ends.
 */
package com.lantetia.game.tt;

import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantetia.game.R;
import com.lantetia.game.view.ChouqianDialog;
import com.lantetia.game.view.ChouqianResultDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChouqianActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_start;
    private TextView tv_modify;
    private List<String> mList;

    @Override
    protected void initView() {
        super.initView();
        iv_start = (ImageView) find(R.id.iv_start);
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_gz).setOnClickListener(this);
        tv_modify = (TextView) find(R.id.tv_modify);
        tv_modify.setOnClickListener(this);
        iv_start.setOnClickListener(this);

        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // to it.
        tv_modify.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mList = new ArrayList<>();
        mList.add("唱一首歌");
        mList.add("讲个笑话");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_start:
                shakeAnimation();
                break;
            case R.id.tv_modify:
                ChouqianDialog dialog = new ChouqianDialog(context, mList);
                dialog.show();
                break;
        }
    }

    /**
     * 抖动动画效果
     */
    private void shakeAnimation() {
        // Rotates about the image's own center. With CycleInterpolator(2) the angle follows two
        // sine cycles, so the image swings between +20 and -20 degrees twice in each 800 ms run,
        // and setRepeatCount(1) plays the run twice, about 1.6 s in all.
        Animation shake = new RotateAnimation(0f, +20f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setInterpolator(new CycleInterpolator(2));
        shake.setRepeatCount(1);
        shake.setDuration(800);
        iv_start.startAnimation(shake);

        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The result dialog is skipped if the activity is closing by the time the
                // animation ends.
                if (isFinishing() || isDestroyed()) return;
                Random r = new Random();
                // Needs a non-empty mList. Every entry can be drawn.
                int index = r.nextInt(mList.size());
                ChouqianResultDialog dialog = new ChouqianResultDialog(context, mList.get(index));
                dialog.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chouqian;
    }
}

/*
 * Rolls one to five dice as spinning images placed at random inside rl_random; a type extra of 2
 * switches to a multi-player mode with a record list. initView wires the controls, attaches the
 * roll button after 300 ms and measures the dice area in a post call. Each roll builds dice with
 * initImgView and places them with addViewAtRandomXY, which uses createXY and addViewAndSetXY. The
 * roll is then copied into randomList. The roll button is disabled when a roll starts and enabled
 * again when a die's spin animation ends.
 */
package com.lantetia.game.tt;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.game.R;
import com.lantetia.game.adapter.TouziRecordAdapter;
import com.lantetia.game.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TouziActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_start, iv_record;

    private FrameLayout rl_random, ll_record;
    private TouziRecordAdapter recordAdapter;
    private RecyclerView rlv_content;

    private TextView tv_num, tv_num_record, tv_cyrs, tv_restart;
    /**
     * Dice per roll, kept between 1 and 5 by iv_left and iv_right.
     */
    private int touziNum = 1;
    /**
     * Player count for mode 2, kept between 2 and 10; changing it resets the record.
     */
    private int cyrs = 2;
    /**
     * 1 is single mode; 2 shows the record panel and restart button and limits each round to cyrs
     * record entries.
     */
    private int type = 1;

    //当前一次投掷的骰子
    public List<Touzi> randomViewList = new ArrayList<>();

    //投掷记录集合，每次投掷存一份当前骰子的副本
    public List<List<Touzi>> randomList = new ArrayList<>();

    //父容器宽高
    private int widthParent;
    /**
     * Filled from rl_random's measured size in the post call in initView; createXY needs both
     * values larger than a die.
     */
    private int heightParent;

    //子view宽高
    private int viewWidth;
    /**
     * Set to 50 dp converted to pixels in the same post call. initImgView uses it for layout
     * params, and the overlap test uses it for each die's box.
     */
    private int viewHeight;

    @Override
    protected void initView() {
        super.initView();
        // Falls back to single mode when the extra is absent.
        type = getIntent().getIntExtra("type", 1);

        rl_random = (FrameLayout) find(R.id.rl_random);
        tv_num = (TextView) find(R.id.tv_num);

        rlv_content = (RecyclerView) find(R.id.rlv_content);
        rlv_content.setLayoutManager(new LinearLayoutManager(context));
        recordAdapter = new TouziRecordAdapter(R.layout.item_touzi_layout);
        rlv_content.setAdapter(recordAdapter);

        find(R.id.iv_left).setOnClickListener(this);
        find(R.id.iv_right).setOnClickListener(this);
        find(R.id.iv_left_record).setOnClickListener(this);
        find(R.id.iv_right_record).setOnClickListener(this);
        find(R.id.iv_back2).setOnClickListener(this);


        tv_num_record = (TextView) find(R.id.tv_num_record);
        iv_record = (ImageView) find(R.id.iv_record);
        iv_record.setOnClickListener(this);
        ll_record = (FrameLayout) find(R.id.ll_record);
        tv_cyrs = (TextView) find(R.id.tv_cyrs);
        tv_restart = (TextView) find(R.id.tv_restart);
        tv_restart.setOnClickListener(this);

        if (type == 2) {
            tv_restart.setVisibility(View.VISIBLE);
            ll_record.setVisibility(View.VISIBLE);
            iv_record.setVisibility(View.GONE);
            TextView tv_title = (TextView) find(R.id.tv_title);
            tv_title.setText("多人模式");
        }

        find(R.id.iv_back).setOnClickListener(this);
        // iv_start is looked up and wired only after 300 ms, so taps on it before then do nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_start = (ImageView) find(R.id.iv_start);
                iv_start.setOnClickListener(TouziActivity.this);
            }
        }, 300);


        // Runs after rl_random is laid out, when getWidth and getHeight return real sizes. Before
        // that they are 0, and createXY would be given a negative bound.
        rl_random.post(new Runnable() {
            @Override
            public void run() {
                widthParent = rl_random.getWidth();
                heightParent = rl_random.getHeight();

                viewWidth = ViewHelper.dip2px(context, 50);
                viewHeight = ViewHelper.dip2px(context, 50);

            }
        });

    }


    private Touzi initImgView() {
        ImageView iv = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
        iv.setLayoutParams(params);
        // A face from 1 to 6 and a variant of 0 or 1 together pick one of twelve drawables;
        // variant 1 selects the underscore-suffixed set.
        int randomTouziType = new Random().nextInt(6) + 1;
        int randomYsDs = new Random().nextInt(2);
        if (randomYsDs == 0) {
            if (randomTouziType == 1) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi1));
            } else if (randomTouziType == 2) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi2));
            } else if (randomTouziType == 3) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi3));
            } else if (randomTouziType == 4) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi4));
            } else if (randomTouziType == 5) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi5));
            } else if (randomTouziType == 6) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi6));
            }
        } else {
            if (randomTouziType == 1) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi1_));
            } else if (randomTouziType == 2) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi2_));
            } else if (randomTouziType == 3) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi3_));
            } else if (randomTouziType == 4) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi4_));
            } else if (randomTouziType == 5) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi5_));
            } else if (randomTouziType == 6) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_touzi6_));
            }
        }
        // Returns the view unattached and unpositioned; addViewAtRandomXY is what places it.
        return new Touzi(iv, randomYsDs, randomTouziType);
    }


    /**
     * 在随机的位置添加view
     *
     * @param view 要添加的骰子
     */
    public void addViewAtRandomXY(Touzi view) {
        if (view == null) {
            return;
        }
        // Removing the die first keeps it from being tested against its own earlier position.
        randomViewList.remove(view);
        // Up to 100 random positions are tried. A candidate is accepted only if its box meets no
        // die already placed. If all 100 collide, the die is not added in this roll.
        int loop = 100;
        for (int i = 0; i < loop; i++) {
            int xy[] = createXY(viewWidth, viewHeight);
            if (randomViewList.size() != 0) {
                boolean isCoincide = false;
                for (Touzi temp : randomViewList) {
                    // Each placed die's box is rebuilt from its getX and getY plus the shared die
                    // size.
                    int tempX = (int) temp.getImageView().getX();
                    int tempY = (int) temp.getImageView().getY();
                    Rect rect = new Rect(tempX, tempY, tempX + viewWidth, tempY + viewHeight);
                    Rect rect2 = new Rect(xy[0], xy[1], xy[0] + viewWidth, xy[1] + viewHeight);
                    if (Rect.intersects(rect, rect2)) {
                        isCoincide = true;
                        break;
                    }
                }
                if (!isCoincide) {
                    addViewAndSetXY(view, xy[0], xy[1]);
                    return;
                }
            } else {
                addViewAndSetXY(view, xy[0], xy[1]);
                return;
            }
        }
    }

    /**
     * 根据view的宽高以及父容器的宽高随机生成一个xy坐标
     *
     * @param viewWidth
     * @param viewHeight
     * @return 返回长度为2的数组 arr[0]=x arr[1]=y
     */
    private int[] createXY(int viewWidth, int viewHeight) {
        int[] ints = {0, 0};
        // The bound keeps the whole die inside the parent: with a 1000 px parent and a 150 px die,
        // x falls in 0..849, so the right edge is at most 999.
        ints[0] = new Random().nextInt(widthParent - viewWidth);
        ints[1] = new Random().nextInt(heightParent - viewHeight);
        return ints;
    }

    public void addViewAndSetXY(Touzi view, int x, int y) {
        // Detaching first lets the same view be added again, since addView rejects a child that
        // already has a parent.
        rl_random.removeView(view.getImageView());
        // The spin runs 600 ms and the moves run 500 ms, so the end of the spin marks the end of
        // the roll.
        ObjectAnimator oaRotation = ObjectAnimator.ofFloat(view.getImageView(), "rotation", 0F, 360F);
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view.getImageView(), "translationX", 0, x);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view.getImageView(), "translationY", 0, y);
        oaRotation.setDuration(600);
        oa1.setDuration(500);
        oa2.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(oaRotation, oa1, oa2);    //设置动画
        animatorSet.start();
        // setX and setY right after start mean later dice in the same roll read this die at its
        // target position in the overlap check.
        view.getImageView().setX(x);
        view.getImageView().setY(y);
        rl_random.addView(view.getImageView());

        oaRotation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Re-enables the roll button that onClick disabled. With several dice, the first
                // spin to end does this, and all of them start within the same click.
                iv_start.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Guarded so a die placed again is not listed twice.
        if (!randomViewList.contains(view)) {
            randomViewList.add(view);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start:
                if (type == 2) {
                    // In mode 2, rolls append to the record until the adapter holds cyrs entries.
                    // The next roll first clears both the adapter data and randomList, starting a
                    // new round.
                    if (recordAdapter.getData().size() < cyrs) {
                        iv_start.setEnabled(false);
                        rl_random.removeAllViews();
                        randomViewList.clear();
                        for (int i = 0; i < touziNum; i++) {
                            addViewAtRandomXY(initImgView());
                        }
                        // A copy is stored, so clearing randomViewList on the next roll leaves
                        // this record intact.
                        randomList.add(new ArrayList<>(randomViewList));
                        recordAdapter.addData(randomList);
                    } else {
                        recordAdapter.getData().clear();
                        recordAdapter.notifyDataSetChanged();
                        randomList.clear();
                        iv_start.setEnabled(false);
                        rl_random.removeAllViews();
                        randomViewList.clear();
                        for (int i = 0; i < touziNum; i++) {
                            addViewAtRandomXY(initImgView());
                        }
                        randomList.add(new ArrayList<>(randomViewList));
                        recordAdapter.addData(randomList);

                    }
                    // The label shows the adapter's size after this roll.
                    tv_cyrs.setText("当前人数：" + recordAdapter.getData().size());
                } else {
                    iv_start.setEnabled(false);
                    rl_random.removeAllViews();
                    randomViewList.clear();
                    for (int i = 0; i < touziNum; i++) {
                        addViewAtRandomXY(initImgView());
                    }
                    // Single mode copies the roll into randomList but does not touch
                    // recordAdapter.
                    randomList.add(new ArrayList<>(randomViewList));
                }

                break;

            case R.id.iv_left:
                // Lower bound of one die; the label is refreshed even when the value does not
                // change.
                if (touziNum > 1) {
                    touziNum--;
                }
                tv_num.setText("" + touziNum);

                break;

            case R.id.iv_left_record:
                // Changing the player count starts over: the records, the adapter and the counter
                // label are reset.
                if (cyrs > 2) {
                    cyrs--;
                }
                tv_num_record.setText("" + cyrs);
                randomList.clear();
                recordAdapter.getData().clear();
                recordAdapter.notifyDataSetChanged();
                tv_cyrs.setText("当前人数：0");
                break;

            case R.id.iv_right_record:
                // Upper bound of ten players, with the same reset as lowering the count.
                if (cyrs < 10) {
                    cyrs++;
                }
                tv_num_record.setText("" + cyrs);
                randomList.clear();
                recordAdapter.getData().clear();
                recordAdapter.notifyDataSetChanged();
                tv_cyrs.setText("当前人数：0");
                break;

            case R.id.iv_right:
                // Upper bound of five dice.
                if (touziNum < 5) {
                    touziNum++;
                }
                tv_num.setText("" + touziNum);
                break;

            case R.id.iv_back2:
                // iv_back2 and iv_record toggle between the record panel and the icon that opens
                // it.
                ll_record.setVisibility(View.GONE);
                iv_record.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_record:
                iv_record.setVisibility(View.GONE);
                ll_record.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_restart:
                // Restart clears the dice area and all records but keeps cyrs and touziNum as they
                // are.
                rl_random.removeAllViews();
                randomList.clear();
                recordAdapter.getData().clear();
                recordAdapter.notifyDataSetChanged();
                tv_cyrs.setText("当前人数：0");

                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_touzi;
    }

    /**
     * Pairs a die's ImageView with the variant (imgYs) and face value (imgType) drawn in
     * initImgView. As an inner class, each instance holds a reference to the activity.
     */
    public class Touzi {
        private ImageView imageView;
        private int imgYs;
        private int imgType;

        public Touzi(ImageView imageView, int imgYs, int imgType) {
            this.imageView = imageView;
            this.imgYs = imgYs;
            this.imgType = imgType;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public int getImgYs() {
            return imgYs;
        }

        public void setImgYs(int imgYs) {
            this.imgYs = imgYs;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }
    }
}

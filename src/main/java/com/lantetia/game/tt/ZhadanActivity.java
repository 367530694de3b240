/*
 * Runs a countdown on a handler. The adapter holds the fuse choices, onClick copies the selected
 * one's seconds into left, and tick lowers left once a second, reposting itself until it reaches
 * zero. left is the only state that onClick and tick share, and it decides whether a new fuse may
 * be lit. onDestroy removes any pending tick.
 */
package com.lantetia.game.tt;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantetia.game.R;
import com.lantetia.game.adapter.ZDAdapter;

/**
 * Time bomb. One fuse time is selected at a time; tv_start lights the fuse, the seconds count down
 * in tv_time and at zero the bomb goes off. Then a new round can be started.
 */
public class ZhadanActivity extends BaseActivity implements View.OnClickListener {
    private ZDAdapter zdAdapter;
    private TextView tv_time;
    /**
     * Built during construction on the UI thread, so it posts to the main looper and tick may
     * update tv_time directly.
     */
    private final Handler handler = new Handler();
    /**
     * Seconds left on the burning fuse; 0 while no fuse burns.
     */
    private int left = 0;

    /**
     * For 10 seconds: 10 is shown, then 9 down to 1, one a second. The tenth run sets left to 0
     * and shows the explosion text without reposting, so the round ends and tv_start works again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                tv_time.setText(String.valueOf(left));
                handler.postDelayed(this, 1000);
            } else {
                tv_time.setText("嘭！炸弹爆炸了");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhadan;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_start).setOnClickListener(this);
        tv_time = (TextView) find(R.id.tv_time);
        RecyclerView rlv_content = (RecyclerView) find(R.id.rlv_content);
        rlv_content.setLayoutManager(new LinearLayoutManager(context));
        zdAdapter = new ZDAdapter(R.layout.item_zhadan);
        rlv_content.setAdapter(zdAdapter);
        // Exactly one choice is selected: at first the 10-second one, afterwards the row tapped
        // last.
        zdAdapter.addData(new Time("10秒", 1, 10));
        zdAdapter.addData(new Time("30秒", 0, 30));
        zdAdapter.addData(new Time("60秒", 0, 60));
        zdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other row, so only the tapped one stays selected. The whole list is
                // redrawn because two rows can change.
                for (int i = 0; i < zdAdapter.getData().size(); i++) {
                    zdAdapter.getData().get(i).setSelect(i == position ? 1 : 0);
                }
                zdAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start:
                // A burning fuse is not lit again.
                if (left > 0) {
                    return;
                }
                // One row is selected, so left gets its seconds. The full value is shown first,
                // and the first tick comes one second later.
                for (Time time : zdAdapter.getData()) {
                    if (time.getSelect() == 1) {
                        left = time.getSeconds();
                    }
                }
                tv_time.setText(String.valueOf(left));
                handler.postDelayed(tick, 1000);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so it cannot run after the screen is gone.
        handler.removeCallbacks(tick);
    }

    /**
     * One fuse time: its text, whether it is selected (1) and the seconds it stands for.
     */
    public static class Time {
        private final String desc;
        private int select;
        private final int seconds;

        public Time(String desc, int select, int seconds) {
            this.desc = desc;
            this.select = select;
            this.seconds = seconds;
        }

        public String getDesc() {
            return desc;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public int getSeconds() {
            return seconds;
        }
    }
}

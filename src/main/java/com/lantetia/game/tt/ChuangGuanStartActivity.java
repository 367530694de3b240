/*
 * Runs a level-based pick game. startGame(cards) fills a four-column grid and draws hidden numbers
 * into mList, their count set by the level. A tap on an unrevealed item either matches a drawn
 * number, which opens a mode-2 dialog, or misses, which reveals the board, raises cards and opens
 * a mode-1 dialog after a second. isClick locks taps between a pick and its dialog callback.
 * Clearing level 37 shows a separate success dialog, whose confirm restarts at level 1.
 */
package com.lantetia.game.tt;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.lantetia.game.R;
import com.lantetia.game.adapter.CGAdapter;
import com.lantetia.game.entity.ChuangGuanModel;
import com.lantetia.game.view.ChuangguanDialog;
import com.lantetia.game.view.ChuangguanSucDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChuangGuanStartActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rlv_content;
    CGAdapter cgAdapter;
    /**
     * This is the current level, starting at 1. Each miss raises it by one, and reaching 38 means
     * level 37 was cleared.
     */
    int cards = 1;
    /**
     * Holds the hidden numbers for the current board. A tap matches when the item's getLuckyNo()
     * equals one of them.
     */
    List<Integer> mList;
    /**
     * Set by the first accepted tap and cleared only in a dialog callback, so one pick is handled
     * per board state.
     */
    boolean isClick = false;
    ChuangguanDialog chuangguanDialog;

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_gz).setOnClickListener(this);
        rlv_content = (RecyclerView) find(R.id.rlv_content);

        // The item count falls from 20 at level 1 to 2 at level 19, then rises back to 20 at level
        // 37.
        GridLayoutManager rlv_manager = new GridLayoutManager(context, 4);
        rlv_content.setLayoutManager(rlv_manager);
        cgAdapter = new CGAdapter(R.layout.item_cg_layout);
        cgAdapter.openLoadAnimation(new ScaleInAnimation());
        cgAdapter.isFirstOnly(false);
        rlv_content.setAdapter(cgAdapter);
        cgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items already revealed as type 1 or 2 ignore taps.
                if (cgAdapter.getData().get(position).getType() == 0) {
                    if (!isClick) {
                        isClick = true;
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i) == cgAdapter.getData().get(position).getLuckyNo()) {
                                cgAdapter.getData().get(position).setCheck(1);
                                cgAdapter.getData().get(position).setType(2);
                                cgAdapter.notifyItemChanged(position);
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                } else {
                                    // On a match, suc only unlocks taps and keeps this board, so
                                    // the player can still pick among items at type 0. fail
                                    // restarts at level 1.
                                    chuangguanDialog = new ChuangguanDialog(context, 2, cards, new ChuangguanDialog.Confirm() {
                                        @Override
                                        public void suc() {
                                            chuangguanDialog = null;
                                            isClick = false;
                                        }

                                        @Override
                                        public void fail() {
                                            isClick = false;
                                            cards = 1;
                                            startGame(cards);
                                            chuangguanDialog = null;
                                        }
                                    });
                                    chuangguanDialog.show();
                                    // Skips the reveal and level advance below.
                                    return;
                                }
                            }
                        }
                        cgAdapter.getData().get(position).setType(1);
                        cgAdapter.getData().get(position).setCheck(1);
                        // Reveals the board: every item becomes type 1, except items whose
                        // getLuckyNo() is in mList, which become type 2.
                        for (int i = 0; i < cgAdapter.getData().size(); i++) {
                            cgAdapter.getData().get(i).setType(1);
                            for (int j = 0; j < mList.size(); j++) {
                                if (mList.get(j) == cgAdapter.getData().get(i).getLuckyNo()) {
                                    cgAdapter.getData().get(i).setType(2);
                                }
                            }
                        }
                        cgAdapter.notifyDataSetChanged();
                        cards++;

                        // Level 37 was just passed. isClick stays set until the success dialog
                        // restarts at level 1, and chuangguanDialog is left unset, so back still
                        // works.
                        if (cards == 38) {
                            ChuangguanSucDialog chuangguanSucDialog = new ChuangguanSucDialog(context, new ChuangguanSucDialog.Confirm() {
                                @Override
                                public void suc() {
                                    isClick = false;
                                    cards = 1;
                                    startGame(cards);
                                }
                            });
                            chuangguanSucDialog.show();
                            return;
                        }
                        // Waits one second so the revealed board shows before the dialog. The
                        // guard covers an activity that closed during the wait.
                        new Handler().postDelayed(() -> {
                            if (isFinishing() || isDestroyed()) return;

                            // suc starts the next level with the already raised cards.
                            chuangguanDialog = new ChuangguanDialog(context, 1, cards, new ChuangguanDialog.Confirm() {
                                @Override
                                public void suc() {
                                    isClick = false;
                                    startGame(cards);
                                    chuangguanDialog = null;
                                }

                                @Override
                                public void fail() {
                                    isClick = false;
                                    cards = 1;
                                    startGame(cards);
                                    chuangguanDialog = null;
                                }
                            });
                            chuangguanDialog.show();
                        }, 1000);
                    }
                }
            }
        });

        startGame(cards);

        isClick = false;
    }

    /**
     * Rebuilds the board for a level: it clears the grid, redraws mList and adds one item per
     * index, passing index i as the third constructor argument. The parameter shadows the field.
     */
    final void startGame(int cards) {
        Random r = new Random();
        cgAdapter.getData().clear();
        cgAdapter.notifyDataSetChanged();
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        // Up to level 19 one number is drawn from [0, 21 - cards); for example, level 1 draws from
        // 0..19 for a 20-item board.
        if (cards <= 19) {
            mList.add(r.nextInt(21 - cards));
        } else {
            // Later levels draw cards - 18 distinct numbers from [0, cards - 17), leaving one
            // index undrawn; for example, level 20 draws 2 of 0..2 for 3 items. The loop ends
            // because the target is one below the range size.
            while (mList.size() < cards - 17 - 1) {
                int a = r.nextInt(cards - 17);
                if (!mList.contains(a)) {
                    mList.add(a);
                }
            }
        }
        if (cards <= 19) {
            for (int i = 0; i < 21 - cards; i++) {
                cgAdapter.addData(new ChuangGuanModel(0, 0, i, 0, 0));
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j) == i) {
                        cgAdapter.getData().set(i, new ChuangGuanModel(0, 1, i, 0, 0));
                    } else {
                        cgAdapter.getData().set(i, new ChuangGuanModel(0, 0, i, 0, 0));
                    }
                }
            }
        } else {
            for (int i = 0; i < cards - 17; i++) {
                cgAdapter.addData(new ChuangGuanModel(0, 0, i, 0, 0));
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j) == i) {
                        cgAdapter.getData().set(i, new ChuangGuanModel(0, 1, i, 0, 0));
                    } else {
                        cgAdapter.getData().set(i, new ChuangGuanModel(0, 0, i, 0, 0));
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a ChuangguanDialog is pending, and every callback of those dialogs
        // sets this field back to null.
        if (chuangguanDialog != null) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gz:
                startActivity(new Intent().setClass(context, ChuanggGuanGuizeActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chuangguan_start;
    }
}

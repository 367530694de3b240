/*
 * Runs a nine-card pick game on a three-column grid. startGame draws a target index from the cards
 * still at type 0, then fills or refreshes the adapter's models. The item click handler compares a
 * clicked card's getLuckyNo() with that target. A hit marks the card type 2, shows SaoshuDialog
 * and ends the round; a miss marks it type 1 and redraws the target among the remaining cards.
 * tv_start resets everything and deals again.
 */
package com.lantetia.game.tt;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantetia.game.R;
import com.lantetia.game.adapter.SSAdapter;
import com.lantetia.game.entity.ChuangGuanModel;
import com.lantetia.game.view.SaoshuDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SaoshuActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rlv_content;
    private SSAdapter ssAdapter;
    /**
     * Count of cards not yet clicked; startGame treats 9 as a fresh deal that appends models
     * instead of replacing them.
     */
    private int cards = 9;
    /**
     * Target from the last draw, always one of the positions that were at type 0 when it was
     * drawn.
     */
    private int rand;
    /**
     * Set after a hit and cleared only by tv_start; while set, every card click is ignored.
     */
    private boolean isOver = false;

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_start).setOnClickListener(this);
        find(R.id.tv_gz).setOnClickListener(this);

        rlv_content = (RecyclerView) find(R.id.rlv_content);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rlv_content.setLayoutManager(gridLayoutManager);
        ssAdapter = new SSAdapter(R.layout.item_saoshu_layout);
        rlv_content.setAdapter(ssAdapter);

        ssAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only cards still at type 0 react, so a card that was already clicked cannot be
                // scored twice.
                if (ssAdapter.getData().get(position).getType() == 0 && !isOver) {
                    if (rand == ssAdapter.getData().get(position).getLuckyNo()) {
                        ssAdapter.getData().get(position).setType(2);
                        ssAdapter.notifyItemChanged(position);
                        new SaoshuDialog(context).show();
                        isOver = true;
                    } else {
                        ssAdapter.getData().get(position).setType(1);
                        ssAdapter.notifyItemChanged(position);
                        // Each miss shrinks the pool, so the redraw below picks only among cards
                        // that have not been clicked.
                        cards--;
                        startGame(cards);
                    }
                }
            }
        });

        startGame(cards);
    }

    private void startGame(int cards) {
        Random random = new Random();

        List<Integer> cardsList = new ArrayList<>();
        // Candidates are the indices still at type 0; on the first deal the adapter is empty, so
        // all nine indices 0..8 are candidates.
        if (ssAdapter.getData().size() != 0) {
            for (int i = 0; i < ssAdapter.getData().size(); i++) {
                if (ssAdapter.getData().get(i).getType() == 0) {
                    cardsList.add(i);
                }
            }
        } else {
            for (int i = 0; i < 9; i++) {
                cardsList.add(i);
            }
        }

        // Takes the randomNum-th candidate; for candidates [0, 2, 5] and randomNum 1, rand becomes
        // 2.
        int randomNum = random.nextInt(cardsList.size());
        for (int i = 0; i < cardsList.size(); i++) {
            if (randomNum == i) {
                rand = cardsList.get(i);
            }
        }

        for (int i = 0; i < 9; i++) {
            // A count of 9 means the adapter is empty, so nine new models are appended. Otherwise
            // only type-0 positions are replaced, so clicked cards keep their state.
            if (cards == 9) {
                if (rand == i) {
                    ssAdapter.addData(new ChuangGuanModel(0, 1, i));
                } else {
                    ssAdapter.addData(new ChuangGuanModel(0, 0, i));
                }
            } else {
                if (ssAdapter.getData().get(i).getType() == 0) {
                    if (rand == i) {
                        ssAdapter.getData().set(i, new ChuangGuanModel(0, 1, i));
                    } else {
                        ssAdapter.getData().set(i, new ChuangGuanModel(0, 0, i));
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_start:
                // The data must be cleared before startGame: with cards back at 9 it appends nine
                // models, which would otherwise double the grid.
                cards = 9;
                isOver = false;
                ssAdapter.getData().clear();
                ssAdapter.notifyDataSetChanged();
                startGame(cards);
                break;

            case R.id.tv_gz:
                startActivity(new Intent().setClass(context, SaoshuGuizeActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saoshu;
    }
}

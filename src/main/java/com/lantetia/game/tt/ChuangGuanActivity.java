/*
 * Entry screen of the level game: the back arrow closes it, the rule link opens
 * ChuanggGuanGuizeActivity and the start button opens ChuangGuanStartActivity, each through an
 * explicit Intent on the shared context.
 */
package com.lantetia.game.tt;

import android.content.Intent;
import android.view.View;

import com.lantetia.game.R;

public class ChuangGuanActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_gz).setOnClickListener(this);
        find(R.id.tv_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gz:
                // The game screen launches the same rule screen in the same way.
                startActivity(new Intent().setClass(context, ChuanggGuanGuizeActivity.class));
                break;
            case R.id.tv_start:
                startActivity(new Intent().setClass(context, ChuangGuanStartActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chuangguan;
    }
}

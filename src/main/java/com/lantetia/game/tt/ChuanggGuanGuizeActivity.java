/*
 * Shows a rules text on the rules layout, with a back control that finishes the screen. initView
 * reads the text through getRulesId, so a subclass that overrides only that hook gets the same
 * screen.
 */
package com.lantetia.game.tt;

import android.view.View;
import android.widget.TextView;

import com.lantetia.game.R;

/**
 * Rules of the level game. SaoshuGuizeActivity shows its own rules on the same screen.
 */
public class ChuanggGuanGuizeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guize;
    }

    /**
     * Read once, in initView; an override must return another string resource id.
     */
    protected int getRulesId() {
        return R.string.cg_rules;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        ((TextView) find(R.id.tv_rules)).setText(getRulesId());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}

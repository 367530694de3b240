package com.lantetia.game.tt;

import com.lantetia.game.R;

/**
 * Rules of the card guess.
 */
public class SaoshuGuizeActivity extends ChuanggGuanGuizeActivity {

    @Override
    protected int getRulesId() {
        return R.string.ss_rules;
    }
}

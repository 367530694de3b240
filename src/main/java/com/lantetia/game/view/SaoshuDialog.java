package com.lantetia.game.view;

import android.content.Context;

/**
 * Tells that the lucky card was found.
 */
public class SaoshuDialog extends TextDialog {

    public SaoshuDialog(Context context) {
        super(context, "恭喜你翻到了幸运牌！");
    }
}

package com.lantetia.game.view;

import android.content.Context;

/**
 * Shows the lot that was drawn.
 */
public class ChouqianResultDialog extends TextDialog {

    public ChouqianResultDialog(Context context, String txt) {
        super(context, "你抽到的签是：\n" + txt);
    }
}

/*
 * Shows a question's tips in a text dialog after a label.
 */
package com.lantetia.game.view;

import android.content.Context;

/**
 * The question's tips.
 */
public class KTCCTipsDialog extends TextDialog {

    public KTCCTipsDialog(Context context, String tips) {
        super(context, "提示：" + tips);
    }
}

package com.lantetia.game.view;

import android.content.Context;

/**
 * Tells that the answer is wrong.
 */
public class KTCCErrDialog extends TextDialog {

    public KTCCErrDialog(Context context) {
        super(context, "答案不对，再想想！");
    }
}

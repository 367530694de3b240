package com.lantetia.game.view;

import android.content.Context;
import android.widget.TextView;

import com.lantetia.game.R;

/**
 * All levels passed. It closes only through its control, which calls suc().
 */
public class ChuangguanSucDialog extends TextDialog {

    public ChuangguanSucDialog(Context context, final Confirm confirm) {
        super(context, "恭喜你闯过了全部37关！");
        setCancelable(false);
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("再来一次");
        ok.setOnClickListener(v -> {
            dismiss();
            confirm.suc();
        });
    }

    public interface Confirm {
        void suc();
    }
}

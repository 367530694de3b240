package com.lantetia.game.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantetia.game.R;

/**
 * Type 1: a level was passed and cards is the level reached. Type 2: a losing card was hit. It
 * closes only through its two controls: tv_ok calls suc(), tv_cancel fail().
 */
public class ChuangguanDialog extends TextDialog {

    public ChuangguanDialog(Context context, int type, int cards, final Confirm confirm) {
        super(context, type == 1 ? "恭喜过关！下一关是第" + cards + "关" : "第" + cards + "关翻到坑牌了！");
        setCancelable(false);
        TextView ok = findViewById(R.id.tv_ok);
        TextView cancel = findViewById(R.id.tv_cancel);
        ok.setText(type == 1 ? "下一关" : "继续翻牌");
        cancel.setText("从第1关重来");
        cancel.setVisibility(View.VISIBLE);
        ok.setOnClickListener(v -> {
            dismiss();
            confirm.suc();
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            confirm.fail();
        });
    }

    public interface Confirm {
        void suc();

        void fail();
    }
}

package com.lantetia.game.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantetia.game.R;
import com.lantetia.game.entity.KTCCModel;

/**
 * The answer was right: shows the idiom and its explanation. Its control closes it and calls the
 * listener.
 */
public class KTCCRightDialog extends TextDialog {

    public KTCCRightDialog(Context context, KTCCModel model, final View.OnClickListener listener) {
        super(context, "回答正确！\n" + model.getWord() + "\n" + model.getDesc());
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("下一题");
        ok.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }
}

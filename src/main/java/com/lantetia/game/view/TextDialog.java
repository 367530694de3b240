package com.lantetia.game.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.lantetia.game.R;

/**
 * A text with a control (tv_ok) that closes it. The games' dialogs build on it and may give tv_ok
 * another action, or show the second control tv_cancel.
 */
public class TextDialog extends Dialog {

    public TextDialog(Context context, String text) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text);
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}

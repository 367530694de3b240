/*
 * A focusable popup with two mode choices that share onClick. onClick starts TouziActivity with
 * the mode in the "type" extra and then closes the popup.
 */
package com.lantetia.game.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lantetia.game.R;
import com.lantetia.game.tt.TouziActivity;

/**
 * Mode choice for the dice: single opens TouziActivity with type 1, multi-player with type 2. It
 * closes after a choice, or when touched outside.
 */
public class TouziPop extends PopupWindow implements View.OnClickListener {
    private final Context context;

    public TouziPop(Context context) {
        super(View.inflate(context, R.layout.pop_touzi, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        // A background is set together with outside touchability so that a touch outside the popup
        // closes it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_single).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_multi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than tv_multi counts as single and gives type 1. No new-task flag is added,
        // so the context must be able to start activities itself.
        context.startActivity(new Intent().setClass(context, TouziActivity.class)
                .putExtra("type", v.getId() == R.id.tv_multi ? 2 : 1));
        dismiss();
    }
}

/*
 * Shows a list of strings, one text row each, with a button per row that reports its row position
 * to an optional Confrim listener, so the owner can remove that entry.
 */
package com.lantetia.game.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.game.R;

public class ChouqianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Stays null until setConfrim is called, and clicks are ignored while it is null.
     */
    private Confrim confrim;
    public ChouqianAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        TextView txt = helper.getView(R.id.tv_txt1);
        ImageView add = helper.getView(R.id.iv_add);
        txt.setText(item);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confrim!=null){
                    // The position is read when the click happens, not when the row is bound, so
                    // it reflects the row's current place in the layout.
                    confrim.del(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setConfrim(Confrim confrim) {
        this.confrim = confrim;
    }

    public interface Confrim{
        public void del(int position);
    }
}

/*
 * Shows each ZhadanActivity.Time as a text button whose background and text color mark whether it
 * is selected, with its description as the label.
 */
package com.lantetia.game.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.game.R;
import com.lantetia.game.tt.ZhadanActivity;

public class ZDAdapter extends BaseQuickAdapter<ZhadanActivity.Time, BaseViewHolder> {
    public ZDAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ZhadanActivity.Time item) {
        TextView txt = helper.getView(R.id.tv_data);
        // Only a select value of exactly 1 counts as selected, and any other value gets the
        // unselected background and color. Both branches set both properties, so recycled rows
        // never keep the previous style.
        if (item.getSelect()==1){
            txt.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.btn_xz_pre));
            txt.setTextColor(ContextCompat.getColor(mContext, R.color.main_tab_text_n));

        }else {
            txt.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.btn_wxz));
            txt.setTextColor(ContextCompat.getColor(mContext, R.color.main_tab_text_n3));
        }
       // The text is set after the styling, whichever branch ran, so every row shows its
       // description.
       txt.setText(item.getDesc());
    }
}

/*
 * Binds each ChuangGuanModel to a single card image, picking one of three drawables by its type.
 */
package com.lantetia.game.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.game.R;
import com.lantetia.game.entity.ChuangGuanModel;

public class SSAdapter extends BaseQuickAdapter<ChuangGuanModel, BaseViewHolder> {
    public SSAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChuangGuanModel item) {
        ImageView img = helper.getView(R.id.iv_card);

        // Type 0 and type 1 have their own drawables, and every other type value shows the last
        // one.
        if (item.getType() == 0) {
            img.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_kp_bg));
        } else if (item.getType() == 1) {
            img.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_kp_kong));
        } else {
            img.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_kp_ls_pre));
        }
    }
}

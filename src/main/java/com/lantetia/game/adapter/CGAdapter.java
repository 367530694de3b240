/*
 * Binds each ChuangGuanModel in a BaseQuickAdapter list to a card row, where the model's type
 * chooses the card face and its check flag decides whether a second image is laid over the card.
 */
package com.lantetia.game.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.game.R;
import com.lantetia.game.entity.ChuangGuanModel;

public class CGAdapter extends BaseQuickAdapter<ChuangGuanModel, BaseViewHolder> {
    public CGAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChuangGuanModel item) {
        ImageView img = helper.getView(R.id.iv_card);
        ImageView img1 = helper.getView(R.id.iv_shadow);

        // Types 0 and 1 each have their own drawable; any other value, including negatives, falls
        // through to the last drawable.
        if (item.getType()==0) {
            img.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_kp));
        }else if (item.getType()==1){
            img.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_kp_yunqi));
        }else {
            img.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_kp_kl));
        }
        // Only a check of exactly 1 shows the overlay, and it is hidden otherwise so that a
        // recycled holder does not keep an overlay from a row it showed before.
        if (item.getCheck()==1) {
            img1.setVisibility(View.VISIBLE);
            img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_kp_xz_pre));
        }else {
            img1.setVisibility(View.GONE);
        }
    }
}

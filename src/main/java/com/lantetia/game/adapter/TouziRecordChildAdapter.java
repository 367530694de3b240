/*
 * Draws a single dice image per row of a nested list. The row's item is a list of Touzi, and the
 * Touzi drawn is the entry at the row's layout position in that list. The image is chosen by the
 * same two-axis mapping used by the record adapter: imgYs picks the drawable set, and imgType
 * picks the face.
 */
package com.lantetia.game.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.game.R;
import com.lantetia.game.tt.TouziActivity;

import java.util.List;

public class TouziRecordChildAdapter extends BaseQuickAdapter<List<TouziActivity.Touzi>, BaseViewHolder> {
    public TouziRecordChildAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, List<TouziActivity.Touzi> item) {
        // The holder's own image view is reused directly here, so nothing is inflated or cleared
        // on each bind.
        ImageView iv_touzi = helper.getView(R.id.iv_touzi);
        // The list passed as this row's item must have more entries than the row's position,
        // because that index is read on every check below.
        if (item.get(helper.getLayoutPosition()).getImgYs()==0){
            // ImgType 1 through 6 maps to ic_touzi1 through ic_touzi6 when imgYs is 0. Any other
            // imgType sets nothing, so a recycled view keeps the image from its last binding.
            if (item.get(helper.getLayoutPosition()).getImgType()==1){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi1));
            }else if (item.get(helper.getLayoutPosition()).getImgType()==2){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi2));
            }else if (item.get(helper.getLayoutPosition()).getImgType()==3){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi3));
            }else if (item.get(helper.getLayoutPosition()).getImgType()==4){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi4));
            }else if (item.get(helper.getLayoutPosition()).getImgType()==5){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi5));
            }
            else if (item.get(helper.getLayoutPosition()).getImgType()==6){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi6));
            }
        }else {
            // When imgYs is any value other than 0, the underscore set is used instead. For
            // example, imgType 6 gives ic_touzi6_.
            if (item.get(helper.getLayoutPosition()).getImgType()==1){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi1_));
            }else if (item.get(helper.getLayoutPosition()).getImgType()==2){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi2_));
            }else if (item.get(helper.getLayoutPosition()).getImgType()==3){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi3_));
            }else if (item.get(helper.getLayoutPosition()).getImgType()==4){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi4_));
            }else if (item.get(helper.getLayoutPosition()).getImgType()==5){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi5_));
            }
            else if (item.get(helper.getLayoutPosition()).getImgType()==6){
                iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi6_));
            }
        }

    }
}

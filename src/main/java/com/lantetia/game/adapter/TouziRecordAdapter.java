/*
 * Draws one row of a dice record list, filling a horizontal container with one inflated dice view
 * per Touzi and setting a pair of index images from the row's position. Each row's item is itself
 * a list of lists. The inner list that gets drawn is the one at the row's layout position, so the
 * item must hold at least position + 1 inner lists.
 */
package com.lantetia.game.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantetia.game.R;
import com.lantetia.game.tt.TouziActivity;

import java.util.List;

public class TouziRecordAdapter extends BaseQuickAdapter<List<List<TouziActivity.Touzi>>, BaseViewHolder> {
    public TouziRecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, List<List<TouziActivity.Touzi>> item) {
        ImageView img1 = helper.getView(R.id.iv_img1);
        ImageView img2 = helper.getView(R.id.iv_img2);
        LinearLayout ltTou = helper.getView(R.id.ll_content);
        // Holders are recycled, so old dice views must be cleared first, or dice from an earlier
        // binding would pile up after the new ones.
        ltTou.removeAllViews();
        // Each pass inflates a fresh item_touzi2 view, so the dice appear left to right in
        // inner-list order. An empty inner list leaves the container empty.
        for (int i =0;i<item.get(helper.getLayoutPosition()).size();i++){
            View view = View.inflate(mContext, R.layout.item_touzi2, null);
            ImageView iv_touzi = view.findViewById(R.id.iv_touzi);
            // An imgYs of 0 selects the plain ic_touziN set, and any other imgYs value selects the
            // set whose names end in an underscore.
            if (item.get(helper.getLayoutPosition()).get(i).getImgYs()==0){
                // ImgType 1 through 6 maps to the drawable with the same digit. For example,
                // imgType 4 with imgYs 0 gives ic_touzi4. Other imgType values set no image, so
                // the freshly inflated view keeps whatever its layout defines.
                if (item.get(helper.getLayoutPosition()).get(i).getImgType()==1){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi1));
                }else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==2){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi2));
                }else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==3){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi3));
                }else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==4){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi4));
                }else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==5){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi5));
                }
                else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==6){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi6));
                }
            }else {
                // Uses the same 1 to 6 mapping as the plain branch, but with the underscore
                // drawables, so imgType 2 with imgYs 1 gives ic_touzi2_.
                if (item.get(helper.getLayoutPosition()).get(i).getImgType()==1){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi1_));
                }else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==2){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi2_));
                }else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==3){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi3_));
                }else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==4){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi4_));
                }else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==5){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi5_));
                }
                else if (item.get(helper.getLayoutPosition()).get(i).getImgType()==6){
                    iv_touzi.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_touzi6_));
                }
            }
            // Each view is added as soon as it is built, so the container order matches the loop
            // index.
            ltTou.addView(view);

        }


        // For positions 0 through 8, img1 is icon_0 and img2 is icon_(position + 1). For example,
        // position 4 gives icon_0 and icon_5. Position 9 gives icon_1 and icon_0. Positions past 9
        // match no case, so both images are left as they were.
        switch (helper.getLayoutPosition()){
            case 0:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_1));
                break;
            case 1:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_2));
                break;
            case 2:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_3));
                break;
            case 3:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_4));
                break;
            case 4:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_5));
                break;
            case 5:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_6));
                break;
            case 6:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_7));
                break;
            case 7:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_8));
                break;
            case 8:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_9));
                break;
            case 9:
                img1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_1));
                img2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_0));
                break;
        }
    }
}

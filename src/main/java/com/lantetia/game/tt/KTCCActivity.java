/*
 * Runs a picture-guessing word quiz. initView builds a fixed list of KTCCModel entries and shows
 * the first image, and onClick moves through that list using the shared questionIndex. Each entry
 * supplies an image resource, tip text for a dialog and the answer word, and the whole entry is
 * passed to the success dialog. Previous and next wrap around at the ends of the list, and a
 * correct answer advances the same way once the success dialog's listener runs. setData resets the
 * input and swaps the image for a given index.
 */
package com.lantetia.game.tt;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lantetia.game.R;
import com.lantetia.game.entity.KTCCModel;
import com.lantetia.game.view.KTCCErrDialog;
import com.lantetia.game.view.KTCCRightDialog;
import com.lantetia.game.view.KTCCTipsDialog;

import java.util.ArrayList;
import java.util.List;

public class KTCCActivity extends BaseActivity implements View.OnClickListener {

    private List<KTCCModel> ktList;
    /**
     * Index of the question on screen. The wrap checks in onClick keep it within
     * 0..ktList.size()-1, and it is used for the tips, the answer check and the image.
     */
    private int questionIndex = 0;
    private ImageView iv_img;
    private EditText et_word;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ktcc;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.iv_tips).setOnClickListener(this);
        find(R.id.et_send).setOnClickListener(this);
        find(R.id.tv_last).setOnClickListener(this);
        find(R.id.tv_next).setOnClickListener(this);
        iv_img = (ImageView) find(R.id.iv_img);
        et_word = (EditText) find(R.id.et_word);

        // The list is filled in order, and setData(0) below needs it to be non-empty. With these
        // ten entries the valid indexes are 0 to 9.
        ktList = new ArrayList<>();
        ktList.add(new KTCCModel(R.mipmap.ktcc_02, "****，是秦朝灭亡后的**争霸时期的历史典故。", "楚河汉界", "秦朝灭亡后的楚汉争霸时期的历史典故。楚、汉两方曾在荥阳展开长达四年（从前205年到前202年）的争夺战，后双方相约以鸿沟为界，中分天下，“鸿沟而西者为汉，鸿沟而东者为楚”。"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_03, "**、**各飞东西，比喻夫妻、情侣别离。出自《乐府诗集·东飞伯劳", "劳燕分飞", "劳燕分飞，伯劳、燕子各飞东西，比喻夫妻、情侣别离。出自《乐府诗集·东飞伯劳歌》。"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_04, "愤怒得好像耳目口鼻都要冒出火来,出自《廿载繁华梦》。", "七窍生烟", "愤怒得好像耳目口鼻都要冒出火来；形容气愤到极点。出自《廿载繁华梦》。"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_05, "比喻从此不见踪迹或杳无音讯。", "石沉海底", "形容石头沉到海底，比喻从此不见踪迹或杳无音讯。出自《西厢记》。"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_06, "意思是才思敏捷。", "思如泉涌", "意思是才思敏捷。出自《旧唐书·苏颋传》"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_07, "比喻事物繁多，变化莫测。。", "五花八门", "比喻事物繁多，变化莫测。出自 清·吴敬梓《儒林外史》第42回：“那小戏子一个个戴了貂裘，簪了雉羽，穿极新鲜的靠子，跑上场来，串了一个五花八门。”"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_08, "形容女孩子娇小可爱的样子。", "小鸟依人", "指像小鸟那样依偎着人，形容女孩子娇小可爱的样子。 出自《旧唐书·长孙无忌传》。"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_09, "比喻非常顺利，没有任何阻碍。", "一帆风顺", "一帆风顺，船挂着满帆顺风行驶。比喻非常顺利，没有任何阻碍。出处唐·孟郊《送崔爽之湖南》。"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_10, "比喻一个举动达到两个目的", "一石二鸟", "一石二鸟，指用一块石头砸中两只鸟；现用来比喻一个举动达到两个目的。"));
        ktList.add(new KTCCModel(R.mipmap.ktcc_11, "比喻被局部或暂时的现象所迷惑。", "一叶障目", "一片叶子挡在眼前会让人看不到外面的广阔世界。比喻被局部或暂时的现象所迷惑。故事警示我们要看清事物的全貌，还不能盲目轻信、盲目崇拜，必须经过科学的调查和验证，以谦虚谨慎的态度予以看待。"));
        setData(0);
    }

    /**
     * Clears the previous answer before swapping the image, so typed text never carries over to
     * another question. i must be a valid index, or get throws.
     */
    private void setData(int i) {
        et_word.getText().clear();
        iv_img.setImageDrawable(ContextCompat.getDrawable(context, ktList.get(i).getRes()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_tips:
                // Tips always follow questionIndex, so they match the image that setData showed
                // last.
                new KTCCTipsDialog(context, ktList.get(questionIndex).getTips()).show();
                break;
            case R.id.et_send:
                // Blank or whitespace-only input is ignored and no dialog appears.
                if (TextUtils.isEmpty(et_word.getText().toString().trim())) {
                    return;
                }
                // The comparison is exact and uses the untrimmed text, so an answer with a
                // trailing space goes to the error dialog.
                if (et_word.getText().toString().equals(ktList.get(questionIndex).getWord())) {
                    new KTCCRightDialog(context, ktList.get(questionIndex), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs through the success dialog and advances like the next button.
                            // For example, from index 9 it goes to 10, which exceeds size()-1, so
                            // it wraps to 0.
                            questionIndex++;
                            if (questionIndex > ktList.size() - 1) {
                                questionIndex = 0;
                            }
                            setData(questionIndex);
                        }
                    }).show();
                } else {
                    new KTCCErrDialog(context).show();
                }
                break;
            case R.id.tv_last:
                // Wraps backwards: from 0 the index becomes -1 and is reset to size()-1, which is
                // 9 here.
                questionIndex--;
                if (questionIndex < 0) {
                    questionIndex = ktList.size() - 1;
                }
                setData(questionIndex);
                break;
            case R.id.tv_next:
                questionIndex++;
                if (questionIndex > ktList.size() - 1) {
                    questionIndex = 0;
                }
                setData(questionIndex);
                break;
        }
    }
}

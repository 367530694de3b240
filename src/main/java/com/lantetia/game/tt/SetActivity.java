/*
 * Settings screen that shows the app version name and routes taps. Two entries open bundled HTML
 * pages in WebViewActivity through the url extra, one opens an external chat link through
 * ACTION_VIEW, and back closes the screen. onResume and onPause report page start and end to
 * MobclickAgent under the same page name, so each visit is paired.
 */
package com.lantetia.game.tt;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lantetia.game.R;
import com.lantetia.game.util.PackageUtils;
import com.lantetia.game.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_version;

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_ys).setOnClickListener(this);
        find(R.id.tv_xy).setOnClickListener(this);
        find(R.id.tv_lx).setOnClickListener(this);
        find(R.id.tv_qc).setOnClickListener(this);
        find(R.id.tv_ys).setOnClickListener(this);
        tv_version = (TextView) find(R.id.tv_version);
        // The version text is read from PackageUtils once, when the view is built.
        tv_version.setText(PackageUtils.getAppVersionName(context));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_ys:
                // Both document entries share WebViewActivity and differ only in the asset path
                // passed as url.
                context.startActivity(new Intent()
                        .putExtra("url", "file:///android_asset/webpage/private_t.html")
                        .setClass(context, WebViewActivity.class));
                break;

            case R.id.tv_xy:
                context.startActivity(new Intent()
                        .putExtra("url", "file:///android_asset/webpage/protocol.html")
                        .setClass(context, WebViewActivity.class));
                break;

            case R.id.tv_lx:
                // If no installed app handles this custom URI scheme, startActivity throws. The
                // catch logs the error and shows a toast asking the user to install the handling
                // app, so the screen stays open.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=12345678");
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(this, "你还没有安装手机QQ，请先安装");
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported before the session pause, the reverse of the order used in
        // onResume.
        MobclickAgent.onPageEnd("设置");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置");
        MobclickAgent.onResume(this);
    }
}

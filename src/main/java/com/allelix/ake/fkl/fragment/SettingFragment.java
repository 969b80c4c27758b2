/*
 * Builds the settings screen: a title bar, an ad container, a record-number line and a switch
 * image for personalised recommendations, plus five tappable views. The switch image mirrors
 * RecommendPrefs: initView draws the stored state, and each tap flips the preference and the image
 * together. The fields and all five click routes to viewClick are set up by
 * SettingFragment_ViewBinding.
 */
package com.allelix.ake.fkl.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.activty.AboutActivity;
import com.allelix.ake.fkl.activty.FeedbackActivity;
import com.allelix.ake.fkl.activty.PrivacyActivity;
import com.allelix.ake.fkl.ad.AdFragment;
import com.allelix.ake.fkl.ad.AppInfo;
import com.allelix.ake.fkl.ad.RecommendPrefs;

public class SettingFragment extends AdFragment {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tv_record_number)
    TextView tvRecordNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        setAdContainer(this.fl);
        topBar.setTitle("我的");
        // The icon is set from the stored preference before visibility is decided, so it is
        // already correct on the channels that show it.
        if (RecommendPrefs.isPersonalRecommend()) {
            qib_user_notice.setImageResource(R.mipmap.ic_switch_on);
        } else {
            qib_user_notice.setImageResource(R.mipmap.ic_switch_off);
        }
        // The recommendation switch is only shown for these channels
        if ("vivo".equals(getString(R.string.app_channel)) || "xiaomi".equals(getString(R.string.app_channel)) || "baidu".equals(getString(R.string.app_channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
        }else {
            qib_user_notice.setVisibility(View.GONE);
        }
        // An empty or null record number leaves whatever text the layout declares.
        if (!TextUtils.isEmpty(AppInfo.recordNumber)) {
            tvRecordNumber.setText(AppInfo.recordNumber);
        }
    }

    /**
     * Only the about and activity cases break out of the switch. Every other branch returns, so
     * intent is always assigned when startActivity is reached.
     */
    @OnClick({R.id.qib_user_notice, R.id.fl_user_service, R.id.fl_user_policy, R.id.fl_user_about, R.id.fl_user_activity})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_user_about:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.fl_user_activity:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.fl_user_policy:
                // The policy row passes 0 and the service row passes 1. What each value selects is
                // decided inside PrivacyActivity.
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.fl_user_service:
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.qib_user_notice:
                // The switch flips the stored state: if it is on, it goes off, and otherwise on.
                // Each path updates the icon before the preference, shows a toast and returns
                // without starting an activity.
                if (RecommendPrefs.isPersonalRecommend()) {
                    qib_user_notice.setImageResource(R.mipmap.ic_switch_off);
                    RecommendPrefs.setPersonalRecommend(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                    return;
                }
                qib_user_notice.setImageResource(R.mipmap.ic_switch_on);
                RecommendPrefs.setPersonalRecommend(true);
                Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
        startActivity(intent);
    }
}

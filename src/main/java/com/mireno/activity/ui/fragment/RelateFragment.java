/*
 * Shows the third-party account that just signed in, with its provider, name and avatar, and
 * offers to link it to a phone number or to an existing account. Both choices navigate along
 * relate2Bind with this fragment's arguments plus a type value.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.mireno.activity.R;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.base.BaseTitleFragment;
import com.mireno.activity.databinding.FragmentRelateBinding;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.view.TitleView;

/**
 * 关联账户
 */
public class RelateFragment extends BaseTitleFragment<FragmentRelateBinding, BasePresenter> {

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_relate;
    }

    @Override
    protected void initView(TitleView title) {
        // Routes clicks from the layout and the title bar to onClick.
        binding.setListener(this);
        title.setListener(this);
        title.setBackTitle(R.string.login_union);
    }

    @Override
    protected void dealWithBundle(Bundle data) {
        super.dealWithBundle(data);
        String type = data.getString("unionLoginType");
        // Matches the provider case-insensitively: WEIXIN and QQ get their own labels, and any
        // other type falls back to the ali label. A missing unionLoginType throws here.
        binding.dear.setText(getString(R.string.dear_user, type.equalsIgnoreCase("WEIXIN") ? getString(R.string.we_chat) : getString(type.equalsIgnoreCase("QQ")?R.string.qq:R.string.ali)));
        binding.name.setText(data.getString("userName"));

        String avatar = data.getString("avatar");
        // Without an avatar address, the launcher icon is shown instead.
        if (!isEmpty(avatar)) {
            GlideUtil.loadCircleImage(binding.avatar, avatar);
        } else {
            binding.avatar.setImageResource(R.mipmap.ic_launcher_round);
        }
    }

    public final static int TYPE_PHONE = 1;
    public final static int TYPE_ACCOUNT = 2;

    /**
     * Writes the type into the fragment's own arguments bundle and returns that same bundle, so
     * the destination also receives the values read in dealWithBundle.
     */
    private Bundle getBundle(int type) {
        Bundle data = getArguments();
        data.putInt("type",type);
        return data;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both bind buttons lead to the same destination and differ only by TYPE_ACCOUNT or
        // TYPE_PHONE.
        switch (v.getId()) {
            case R.id.back:
                Navigation.findNavController(binding.getRoot()).navigateUp();
                break;
            case R.id.bindAccount:
                Navigation.findNavController(binding.getRoot()).navigate(R.id.relate2Bind,getBundle(TYPE_ACCOUNT));
                break;
            case R.id.bindPhone:
                Navigation.findNavController(binding.getRoot()).navigate(R.id.relate2Bind,getBundle(TYPE_PHONE));
                break;
        }
    }
}

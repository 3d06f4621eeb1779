/*
 * Login-screen base that wraps a subclass layout inside a shared shell with a back button, a title
 * and a hint. getContentView inflates the shell and attaches the subclass layout into its frame,
 * so loginBinding is set before initView fills the title and hint and registers this fragment as
 * the click listener. The fragment also serves as a TextWatcher for fields passed to
 * addTextWatcher, with empty callbacks for subclasses to override.
 */
package com.mireno.activity.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.mireno.activity.R;
import com.mireno.activity.databinding.FragmentBaseLoginBinding;

public abstract class BaseLoginFragment<B extends ViewDataBinding, P extends BasePresenter>
        extends BaseFragment<B, P> implements View.OnClickListener, TextWatcher {

    private FragmentBaseLoginBinding loginBinding;

    @Override
    protected View getContentView() {
        loginBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_base_login, null, false);
        if (setupLayoutId() != 0)
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    setupLayoutId(), loginBinding.frameLayout, true);
        return loginBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        loginBinding.setListener(this);
        // A zero id leaves the text from the shell layout unchanged.
        if (setupHint() != 0)
            loginBinding.hint.setText(setupHint());
        if (setupTitle() != 0)
            loginBinding.title.setText(setupTitle());
    }

    protected void setTitle(int id) {
        loginBinding.title.setText(id);
    }

    protected int setupTitle() {
        return 0;
    }

    protected int setupHint() {
        return 0;
    }

    protected NavController getNavController() {
        // The controller is looked up from the frame view, so the fragment must sit inside a
        // navigation host.
        return Navigation.findNavController(loginBinding.frameLayout);
    }

    protected void addTextWatcher(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks are ignored.
        if (v.getId() == R.id.back) {
            //返回
            getNavController().navigateUp();
        }
    }

    protected void setBackVisibility(int visibility) {
        loginBinding.back.setVisibility(visibility);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Holds typed references to the views of the activity_edit_info layout: six ConstraintLayout rows,
 * a CircleImageView header, arrow images and label/value text pairs, plus a bindable click
 * listener. Inflate overloads without a component fill in DataBindingUtil's default component and
 * end in ViewDataBinding.inflateInternal with the layout id. bind attaches to a view that is
 * already inflated. A subclass must implement setListener, and its rebind decides which views
 * receive mListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.CircleImageView;

public abstract class ActivityEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerBirthday;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerSex;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final ConstraintLayout containerUserName;

  @NonNull
  public final ConstraintLayout containerUserNickname;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imCamera;

  @NonNull
  public final CircleImageView imHeader;

  @NonNull
  public final ImageView imUserBirthdayRight;

  @NonNull
  public final ImageView imUserNicknameRight;

  @NonNull
  public final ImageView imUserSexRight;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvHeaderFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserBirthdayFlag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameFlag;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserNicknameFlag;

  @NonNull
  public final TextView tvUserSex;

  @NonNull
  public final TextView tvUserSexFlag;

  @NonNull
  public final View view;

  /**
   * Null until setListener runs. getListener returns it as stored, without copying or wrapping it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Arguments follow field order. Many share a type, such as the six ConstraintLayout rows and the
   * TextView pairs, so reordering them would compile and silently bind the wrong views.
   */
  protected ActivityEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerBirthday, ConstraintLayout containerHeader,
      ConstraintLayout containerSex, ConstraintLayout containerTitle,
      ConstraintLayout containerUserName, ConstraintLayout containerUserNickname, ImageView imBack,
      ImageView imCamera, CircleImageView imHeader, ImageView imUserBirthdayRight,
      ImageView imUserNicknameRight, ImageView imUserSexRight, TextView tvEditOrSure,
      TextView tvHeaderFlag, TextView tvTitle, TextView tvUserBirthday, TextView tvUserBirthdayFlag,
      TextView tvUserName, TextView tvUserNameFlag, TextView tvUserNickname,
      TextView tvUserNicknameFlag, TextView tvUserSex, TextView tvUserSexFlag, View view) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the view fields are assigned only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBirthday = containerBirthday;
    this.containerHeader = containerHeader;
    this.containerSex = containerSex;
    this.containerTitle = containerTitle;
    this.containerUserName = containerUserName;
    this.containerUserNickname = containerUserNickname;
    this.imBack = imBack;
    this.imCamera = imCamera;
    this.imHeader = imHeader;
    this.imUserBirthdayRight = imUserBirthdayRight;
    this.imUserNicknameRight = imUserNicknameRight;
    this.imUserSexRight = imUserSexRight;
    this.tvEditOrSure = tvEditOrSure;
    this.tvHeaderFlag = tvHeaderFlag;
    this.tvTitle = tvTitle;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserBirthdayFlag = tvUserBirthdayFlag;
    this.tvUserName = tvUserName;
    this.tvUserNameFlag = tvUserNameFlag;
    this.tvUserNickname = tvUserNickname;
    this.tvUserNicknameFlag = tvUserNicknameFlag;
    this.tvUserSex = tvUserSex;
    this.tvUserSexFlag = tvUserSexFlag;
    this.view = view;
  }

  /**
   * Abstract so that the implementation can mark the listener dirty and request a rebind. Setting
   * mListener alone would leave the views unchanged.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout joins root. Otherwise root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal, here or in the overload below, with the same
    // layout id.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the returned root is detached and must be added by the
    // caller.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; it must be the root of activity_edit_info, or the mapping
    // below cannot match it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects how the view tree is mapped before the result is cast to this type.
    return (ActivityEditInfoBinding)bind(component, view, R.layout.activity_edit_info);
  }
}

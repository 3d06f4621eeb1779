/*
 * Builds a modal confirmation dialog from the dialog_common layout, sized to the screen width
 * divided by 1.2 and centred, that cannot be closed by touching outside it. Each constructor
 * repeats the same window setup and then shows or hides the title, content and button row
 * according to which strings StringUtils.isEmpty reports as non-empty. The constructors differ
 * only in how much styling they accept, and the value -11 in any styling argument selects a
 * resource default. Both buttons share one click listener: the caller's if one is given, otherwise
 * the private mOnClickListener, which just dismisses the dialog.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.elrelio.core.util.StringUtils;

/**
 * Colour arguments are colour resource ids and background arguments are drawable resource ids, not
 * literal values, because they are resolved through getResources() or setBackgroundResource.
 */
public class CommonDialog extends Dialog {
	

	/**
	 * 创建对话框，颜色、字号、位置、背景等参数传 -11 时使用默认值
	 */
	public CommonDialog(Activity context, String titleText,
			int titleTextPosition, int titleTextColor, int titleTextSize,
			String contentText, int contentTextColor, int contentTextSize,
			String leftButtonText, int leftButtonTextColor,
			int leftButtonTextSize, int leftButtonBackgroundResId,
			String rightButtonText, int rightButtonTextColor,
			int rightButtonTextSize, int rightButtonBackgroundResId,
			View.OnClickListener onClickListener) {
		// setContentView must run before any findViewById call below, since the views only exist
		// once the layout is inflated into the dialog.
		super(context, R.style.myDialog);
		// 设置布局文件
		setContentView(R.layout.dialog_common);
		// 获取对话框当前的参数值
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = window.getAttributes();
		// 设置对话框的宽度
		int screenWidth = AndroidUtil.getScreenWidth(context);
		// The dialog takes the screen width divided by 1.2, truncated to an int: a 1080 px screen
		// gives 900 px, and a 1000 px screen gives 833.33, stored as 833.
		params.width = (int) (screenWidth / 1.2);
		params.gravity = Gravity.CENTER;
		// Writing the params back with setAttributes applies the new width and gravity to the
		// window.
		window.setAttributes(params);

		TextView tvTitle = (TextView) findViewById(R.id.dialog_clear_title);
		View dialog_title_line = findViewById(R.id.dialog_title_line);
		// An empty title hides the divider line along with the title, so no stray line is left
		// above the content.
		if (StringUtils.isEmpty(titleText)) {
			tvTitle.setVisibility(View.GONE);
			dialog_title_line.setVisibility(View.GONE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			dialog_title_line.setVisibility(View.VISIBLE);
			tvTitle.setText(titleText);
			// titleTextPosition goes straight to setGravity, so it takes Gravity flags such as
			// Gravity.CENTER; -11 falls back to left alignment.
			if (titleTextPosition == -11) {
				tvTitle.setGravity(Gravity.LEFT);
			} else {
				tvTitle.setGravity(titleTextPosition);
			}
			// A caller colour is looked up with getColor, so passing a raw ARGB value instead of a
			// resource id will fail the lookup.
			if (titleTextColor == -11) {
				tvTitle.setTextColor(context.getResources().getColor(
						R.color.e919191));
			} else {
				tvTitle.setTextColor(context.getResources().getColor(
						titleTextColor));
			}
			// The default size is read from a dimension resource already converted to pixels, so
			// it must be applied with COMPLEX_UNIT_PX. The custom branch uses the one-argument
			// setTextSize, which treats the number as sp: for example, 16 gives 16sp.
			if (titleTextSize == -11) {
				tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(
						R.dimen.dialog_title_text_size));
			} else {
				tvTitle.setTextSize(titleTextSize);
			}
		}

		TextView tvContent = (TextView) findViewById(R.id.dialog_clear_content);
		if (StringUtils.isEmpty(contentText)) {
			tvContent.setVisibility(View.GONE);
		} else {
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(contentText);
			if (contentTextColor == -11) {
				tvContent.setTextColor(context.getResources().getColor(
						R.color.e333333));
			} else {
				tvContent.setTextColor(context.getResources().getColor(
						contentTextColor));
			}
			if (contentTextSize == -11) {
				tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(
						R.dimen.dialog_content_text_size));
			} else {
				tvContent.setTextSize(contentTextSize);
			}
		}

		LinearLayout ll_button_layout = (LinearLayout) findViewById(R.id.ll_button_layout);
		// The button row is hidden only when both button texts are empty. In that case no click
		// listener is attached at all.
		if (StringUtils.isEmpty(leftButtonText)
				&& StringUtils.isEmpty(rightButtonText)) {
			ll_button_layout.setVisibility(View.GONE);
		} else {
			ll_button_layout.setVisibility(View.VISIBLE);

			Button leftButton = (Button) findViewById(R.id.common_dialog_left_btn);
			if (StringUtils.isEmpty(leftButtonText)) {
				leftButton.setVisibility(View.GONE);
			} else {
				leftButton.setVisibility(View.VISIBLE);
				leftButton.setText(leftButtonText);
				if (leftButtonTextColor == -11) {
					leftButton.setTextColor(context.getResources().getColor(
							R.color.white));
				} else {
					leftButton.setTextColor(context.getResources().getColor(
							leftButtonTextColor));
				}
				// The default left background is the grey rounded button and the default right one
				// is the red rounded button.
				if (leftButtonBackgroundResId == -11) {
					leftButton
							.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
				} else {
					leftButton
							.setBackgroundResource(leftButtonBackgroundResId);
				}
				// The same px-versus-sp split as the title applies here: the default comes from
				// dialog_btn_text_size in pixels, while a custom value is read as sp.
				if (leftButtonTextSize == -11) {
					leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
							.getDimension(R.dimen.dialog_btn_text_size));
				} else {
					leftButton.setTextSize(leftButtonTextSize);
				}
			}

			Button rightButton = (Button) findViewById(R.id.common_dialog_right_btn);
			if (StringUtils.isEmpty(rightButtonText)) {
				rightButton.setVisibility(View.GONE);
			} else {
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(rightButtonText);
				if (rightButtonTextColor == -11) {
					rightButton.setTextColor(context.getResources().getColor(
							R.color.white));
				} else {
					rightButton.setTextColor(context.getResources().getColor(
							rightButtonTextColor));
				}
				if (rightButtonBackgroundResId == -11) {
					rightButton
							.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
				} else {
					rightButton
							.setBackgroundResource(rightButtonBackgroundResId);
				}
				if (rightButtonTextSize == -11) {
					rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
							.getDimension(R.dimen.dialog_btn_text_size));
				} else {
					rightButton.setTextSize(rightButtonTextSize);
				}
			}

			// A caller's listener replaces the default dismissal, so it must call dismiss itself
			// if the dialog should close. It receives both buttons and can tell them apart with
			// v.getId().
			if (null == onClickListener) {
				rightButton.setOnClickListener(mOnClickListener);
				leftButton.setOnClickListener(mOnClickListener);
			} else {
				rightButton.setOnClickListener(onClickListener);
				leftButton.setOnClickListener(onClickListener);
			}
		}
	}

	/**
	 * 创建对话框
	 * 
	 * @param context
	 *            上下文
	 * @param titleText
	 *            标题
	 * @param contentText
	 *            内容
	 * @param leftButtonText
	 *            左按钮文字
	 * @param leftButtonTextColor
	 *            左按钮文字的颜色
	 * @param leftButtonBackgroundResId
	 *            左按钮的背景图片
	 * @param rightButtonText
	 *            右按钮文字
	 * @param rightButtonTextColor
	 *            右按钮文字颜色
	 * @param rightButtonBackgroundResId
	 *            右按钮的背景图片
	 * @param onClickListener
	 *            按钮点击事件
	 */
	public CommonDialog(Activity context, String titleText,
			String contentText, String leftButtonText,
			int leftButtonTextColor, int leftButtonBackgroundResId,
			String rightButtonText, int rightButtonTextColor,
			int rightButtonBackgroundResId, View.OnClickListener onClickListener) {
		// Takes no text sizes or title and content styling, so those views keep whatever the
		// layout defines. It also accepts no left or right text size.
		super(context, R.style.myDialog);
		// 设置布局文件
		setContentView(R.layout.dialog_common);
		// 获取对话框当前的参数值
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = window.getAttributes();
		// 设置对话框的宽度
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = (int) (screenWidth / 1.2);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		TextView tvTitle = (TextView) findViewById(R.id.dialog_clear_title);
		View dialog_title_line = findViewById(R.id.dialog_title_line);
		if (StringUtils.isEmpty(titleText)) {
			tvTitle.setVisibility(View.GONE);
			dialog_title_line.setVisibility(View.GONE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			dialog_title_line.setVisibility(View.VISIBLE);
			tvTitle.setText(titleText);
		}

		TextView tvContent = (TextView) findViewById(R.id.dialog_clear_content);
		if (StringUtils.isEmpty(contentText)) {
			tvContent.setVisibility(View.GONE);
		} else {
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(contentText);
		}

		LinearLayout ll_button_layout = (LinearLayout) findViewById(R.id.ll_button_layout);
		if (StringUtils.isEmpty(leftButtonText)
				&& StringUtils.isEmpty(rightButtonText)) {
			ll_button_layout.setVisibility(View.GONE);
		} else {
			ll_button_layout.setVisibility(View.VISIBLE);

			Button leftButton = (Button) findViewById(R.id.common_dialog_left_btn);
			// The common_dialog_ocupy view is shown and hidden together with the left button, so
			// it disappears whenever there is no left button.
			TextView common_dialog_ocupy = (TextView) findViewById(R.id.common_dialog_ocupy);
			if (StringUtils.isEmpty(leftButtonText)) {
				leftButton.setVisibility(View.GONE);
				common_dialog_ocupy.setVisibility(View.GONE);
			} else {
				leftButton.setVisibility(View.VISIBLE);
				common_dialog_ocupy.setVisibility(View.VISIBLE);
				leftButton.setText(leftButtonText);
				if (leftButtonTextColor == -11) {
					leftButton.setTextColor(context.getResources().getColor(
							R.color.white));
				} else {
					leftButton.setTextColor(context.getResources().getColor(
							leftButtonTextColor));
				}
				// Only colour and background are configurable for the buttons here; their text
				// size stays as the layout sets it.
				if (leftButtonBackgroundResId == -11) {
					leftButton
							.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
				} else {
					leftButton
							.setBackgroundResource(leftButtonBackgroundResId);
				}
			}

			Button rightButton = (Button) findViewById(R.id.common_dialog_right_btn);
			if (StringUtils.isEmpty(rightButtonText)) {
				rightButton.setVisibility(View.GONE);
			} else {
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(rightButtonText);
				if (rightButtonTextColor == -11) {
					rightButton.setTextColor(context.getResources().getColor(
							R.color.white));
				} else {
					rightButton.setTextColor(context.getResources().getColor(
							rightButtonTextColor));
				}
				if (rightButtonBackgroundResId == -11) {
					rightButton
							.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
				} else {
					rightButton
							.setBackgroundResource(rightButtonBackgroundResId);
				}
			}

			if (null == onClickListener) {
				rightButton.setOnClickListener(mOnClickListener);
				leftButton.setOnClickListener(mOnClickListener);
			} else {
				rightButton.setOnClickListener(onClickListener);
				leftButton.setOnClickListener(onClickListener);
			}
		}
	}

	/**
	 * 创建对话框
	 * 
	 * @param context
	 *            上下文
	 * @param titleText
	 *            标题
	 * @param contentText
	 *            内容
	 * @param leftButtonText
	 *            左按钮文字
	 * @param rightButtonText
	 *            右按钮文字
	 * 
	 * @param onClickListener
	 *            按钮点击事件
	 */
	public CommonDialog(Activity context, String titleText,
			String contentText, String leftButtonText, String rightButtonText,
			View.OnClickListener onClickListener) {
		// The shortest form with buttons: only texts are set, so colours, sizes and backgrounds
		// all come from the layout.
		super(context, R.style.myDialog);
		// 设置布局文件
		setContentView(R.layout.dialog_common);
		// 获取对话框当前的参数值
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = window.getAttributes();
		// 设置对话框的宽度
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = (int) (screenWidth / 1.2);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		TextView tvTitle = (TextView) findViewById(R.id.dialog_clear_title);
		View dialog_title_line = findViewById(R.id.dialog_title_line);
		// Looked up before the title handling but only used in the button section, where its
		// visibility follows the left button.
		TextView common_dialog_ocupy = (TextView) findViewById(R.id.common_dialog_ocupy);
		if (StringUtils.isEmpty(titleText)) {
			tvTitle.setVisibility(View.GONE);
			dialog_title_line.setVisibility(View.GONE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			dialog_title_line.setVisibility(View.VISIBLE);
			tvTitle.setText(titleText);
		}

		TextView tvContent = (TextView) findViewById(R.id.dialog_clear_content);
		if (StringUtils.isEmpty(contentText)) {
			tvContent.setVisibility(View.GONE);
		} else {
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(contentText);
		}

		LinearLayout ll_button_layout = (LinearLayout) findViewById(R.id.ll_button_layout);
		if (StringUtils.isEmpty(leftButtonText)
				&& StringUtils.isEmpty(rightButtonText)) {
			ll_button_layout.setVisibility(View.GONE);
		} else {
			ll_button_layout.setVisibility(View.VISIBLE);

			Button leftButton = (Button) findViewById(R.id.common_dialog_left_btn);
			if (StringUtils.isEmpty(leftButtonText)) {
				leftButton.setVisibility(View.GONE);
				common_dialog_ocupy.setVisibility(View.GONE);
			} else {
				common_dialog_ocupy.setVisibility(View.VISIBLE);
				leftButton.setVisibility(View.VISIBLE);
				leftButton.setText(leftButtonText);
			}

			Button rightButton = (Button) findViewById(R.id.common_dialog_right_btn);
			if (StringUtils.isEmpty(rightButtonText)) {
				rightButton.setVisibility(View.GONE);
			} else {
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(rightButtonText);
			}

			if (null == onClickListener) {
				rightButton.setOnClickListener(mOnClickListener);
				leftButton.setOnClickListener(mOnClickListener);
			} else {
				rightButton.setOnClickListener(onClickListener);
				leftButton.setOnClickListener(onClickListener);
			}
		}
	}

	/**
	 * 创建对话框
	 * 
	 * @param context
	 *            上下文
	 * @param titleText
	 *            标题
	 * @param contentText
	 *            内容
	 * 
	 * @param onClickListener
	 *            按钮点击事件
	 */
	public CommonDialog(Activity context, String titleText,
			String contentText, View.OnClickListener onClickListener) {
		// Sets no button text and leaves the button row's visibility to the layout. Listeners are
		// still attached to both buttons, whether or not the layout shows them.
		super(context, R.style.myDialog);
		// 设置布局文件
		setContentView(R.layout.dialog_common);
		// 获取对话框当前的参数值
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = window.getAttributes();
		// 设置对话框的宽度
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = (int) (screenWidth / 1.2);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		TextView tvTitle = (TextView) findViewById(R.id.dialog_clear_title);
		View dialog_title_line = findViewById(R.id.dialog_title_line);
		if (StringUtils.isEmpty(titleText)) {
			tvTitle.setVisibility(View.GONE);
			dialog_title_line.setVisibility(View.GONE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			dialog_title_line.setVisibility(View.VISIBLE);
			tvTitle.setText(titleText);
		}

		TextView tvContent = (TextView) findViewById(R.id.dialog_clear_content);
		if (StringUtils.isEmpty(contentText)) {
			tvContent.setVisibility(View.GONE);
		} else {
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(contentText);
		}

		Button leftButton = (Button) findViewById(R.id.common_dialog_left_btn);
		Button rightButton = (Button) findViewById(R.id.common_dialog_right_btn);
		if (null == onClickListener) {
			rightButton.setOnClickListener(mOnClickListener);
			leftButton.setOnClickListener(mOnClickListener);
		} else {
			rightButton.setOnClickListener(onClickListener);
			leftButton.setOnClickListener(onClickListener);
		}
	}

	/**
	 * Field initialisers run right after super() and before each constructor body continues, so
	 * this listener is already non-null when the constructors attach it.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both known button ids simply dismiss the dialog; a click from any other view is
			// ignored.
			switch (v.getId()) {
			case R.id.common_dialog_left_btn:
				dismiss();
				break;
			case R.id.common_dialog_right_btn:
				dismiss();
				break;

			default:
				break;
			}
		}
	};
}

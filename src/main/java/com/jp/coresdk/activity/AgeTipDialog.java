/*
 * Shows an age notice in a dialog that spans the screen's width and cannot be closed by back or
 * outside touches. The only way out is the close image, which dismisses the dialog and then tells
 * the listener passed to the constructor.
 */
package com.jp.coresdk.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jp.commonsdk.base.utils.LogUtils;
import com.jp.commonsdk.base.utils.ScreenUtils;
import com.jp.coresdk.R;

public class AgeTipDialog extends Dialog {

    private Context context;
    private onCloseListener mListener;

    public AgeTipDialog(Context context, onCloseListener listener) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("ohayooApplication","agetipdailog oncreate");
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_age_tip, null);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is replaced after setContentView with what ScreenUtils reports for the screen,
        // so the layout's own root width does not decide the dialog's size.
        params.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(params);
        ImageView btnClose = contentView.findViewById(R.id.iv_close_tips);
        btnClose.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the callback may safely show
            // another screen.
            dismiss();
            mListener.onClose();
        });
    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface onCloseListener{
        void onClose();
    }
}

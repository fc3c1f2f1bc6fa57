/*
 * Shows a fixed-width app update dialog whose title, message, buttons and progress area depend on
 * updateState. Callers set the public fields and a listener, then show it. onCreate inflates the
 * layout and binds the views, and updateProgress later switches state and fills in the percent and
 * size text. Each button click reports to the listener first. Cancel always closes the dialog,
 * while confirm closes it only in states 1, 5 and 2.
 */
package com.zaldevel.agmnexus.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zaldevel.agmnexus.R;

import java.util.Locale;

public class AppUpdateDialog extends Dialog {

    public String updateTitle;
    public String updateContent;
    public String apkPath;
    public String downloadUrl;
    /**
     * Read by refreshButtons: 1 and 5 show both buttons, 2 only confirm, 3 the progress area with
     * no buttons, any other value the default set.
     */
    public int updateState;
    //标题
    private TextView titleView;
    //内容
    private TextView messageView;
    //底部按钮区域
    private ConstraintLayout buttonContainer;
    //取消按钮
    private TextView cancelButton;
    //确定按钮
    private TextView confirmButton;
    //按钮中间的横线
    private View dividerView;
    //进度条区域
    private View progressContainer;
    //百分比区域
    private TextView progressPercent;
    //下载大小和总大小
    private TextView progressSize;

    /**
     * Null until set or after removeListener; both click handlers check for null before calling
     * it.
     */
    private UpdateListener listener;

    public AppUpdateDialog(Context context) {
        super(context, R.style.customDialogsStyle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
    }

    private void refreshButtons(Context context) {
        String title;
        // These empty defaults matter: state 3 leaves the message and both button texts empty,
        // which hides the whole button area below.
        String message = "";
        String cancelTxt = "";
        String confirmTxt = "";
        switch (updateState) {
            case 1:
            case 5:
                title = context.getString(2131886621);
                message = context.getString(R.string.dialog_app_update_force);
                confirmTxt = context.getString(R.string.dialog_download_now);
                cancelTxt = context.getString(R.string.cancel);
                progressContainer.setVisibility(View.GONE);
                break;
            case 2:
                title = context.getString(R.string.dialog_message_title);
                confirmTxt = context.getString(R.string.dialog_install_now);
                message = context.getString(R.string.dialog_app_update_ok);
                progressContainer.setVisibility(View.GONE);
                break;
            case 3:
                title = context.getString(R.string.dialog_install_ing);
                progressContainer.setVisibility(View.VISIBLE);
                break;
            default:
                title = context.getString(R.string.dialog_message_title);
                cancelTxt = context.getString(2131887629);
                confirmTxt = context.getString(2131886171);
                message = context.getString(2131886172);
                progressContainer.setVisibility(View.GONE);
                break;
        }
        titleView.setText(title);
        messageView.setText(message);

        cancelButton.setText(cancelTxt);
        confirmButton.setText(confirmTxt);

        //取消按钮为空时候隐藏
        cancelButton.setVisibility(TextUtils.isEmpty(cancelTxt) ? View.GONE : View.VISIBLE);
        //隐藏按钮中间的横线
        dividerView.setVisibility(TextUtils.isEmpty(cancelTxt) ? View.GONE : View.VISIBLE);

        //隐藏按钮区域
        buttonContainer.setVisibility(TextUtils.isEmpty(cancelTxt) && TextUtils.isEmpty(confirmTxt) ? View.GONE : View.VISIBLE);

    }

    private void bindViews(Context context) {
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.version_content);
        buttonContainer = findViewById(R.id.dialog_button_container);
        cancelButton = findViewById(R.id.cancel_btn);
        confirmButton = findViewById(R.id.confirm_btn);
        dividerView = findViewById(R.id.divider);
        progressContainer = findViewById(R.id.progress_container);
        progressPercent = findViewById(R.id.progress_percent_txt);
        progressSize = findViewById(R.id.progress_size);
        // Runs only after every lookup above, because it writes to those views.
        refreshButtons(context);
        // Debouncing drops rapid repeat taps, so one tap gives one listener call.
        ClickUtils.applySingleDebouncing(cancelButton, this::onCancelClicked);
        ClickUtils.applySingleDebouncing(confirmButton, this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {

        if (listener != null)
            listener.onCancel();
        // Closes the dialog in every state, after the listener has been told.
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (listener != null)
            listener.onConfirm(updateState);

        // In state 3 and in the default state, confirm only notifies the listener and leaves the
        // dialog open.
        if (updateState == 1 || updateState == 5) {
            dismiss();
        } else if (updateState == 2) {
            dismiss();
        }
    }

    public void removeListener() {
        this.listener = null;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the views bound in onCreate. Buttons are redrawn only when the state changes, e.g. 1
     * to 3 reveals the progress area. Sizes print with one decimal, e.g. 12.34 and 50 give
     * 12.3M/50.0M, and Locale.ENGLISH keeps the dot.
     */
    public void updateProgress(int updateState, int progress, float downloadSize, float totalSize) {
        if (this.updateState != updateState) {
            this.updateState = updateState;
            refreshButtons(getContext());
        }
        progressPercent.setText(progress + "%");
        progressSize.setText(String.format(Locale.ENGLISH, "%.1fM/%.1fM", downloadSize, totalSize));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        bindViews(getContext());
        // With touch-outside cancel also off, only dismiss can close the dialog; the back key does
        // nothing.
        setCancelable(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 0.85 times ScreenUtils.getScreenWidth(), truncated to an int; for example, 1080 gives 918.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
        getWindow().setAttributes(params);
    }

    public interface UpdateListener {
        void onConfirm(int updateState);

        void onCancel();
    }

}

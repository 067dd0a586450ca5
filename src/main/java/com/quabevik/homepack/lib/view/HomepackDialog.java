/*
 * Title-less dialog inflated from a layout: its message text comes from the controller's resource
 * id, and its OK button calls an optional listener before the dialog dismisses itself.
 */
package com.quabevik.homepack.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quabevik.homepack.lib.R;
import com.quabevik.homepackutil.android.MarketController;

/**
 * Asks to install the launcher from the market that the controller stands for.
 */
public class HomepackDialog extends Dialog {

    /**
     * Null until set; it is read at click time, so it may be set or replaced at any point before
     * the button is pressed.
     */
    private DialogInterface.OnClickListener positiveListener;

    public HomepackDialog(Context context, MarketController marketController) {
        super(context);
        // Window features must be requested before content is added, so this call has to precede
        // setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.homepack_dialog);
        ((TextView) findViewById(R.id.dialog_message)).setText(marketController.getDownloadBuzzLauncherMessageResId());
        findViewById(R.id.dialog_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    // The press is reported as BUTTON_POSITIVE with this dialog as the source;
                    // dismissal follows whether or not a listener is set.
                    positiveListener.onClick(HomepackDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
            }
        });
    }

    public void setOnPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
    }
}

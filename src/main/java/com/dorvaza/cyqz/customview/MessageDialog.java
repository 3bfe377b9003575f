/*
 * A dialog with a title, a message and two buttons. It is set up by chaining the with* setters,
 * each of which returns the same dialog, and is then shown with showDialog(). The constructor
 * inflates the layout and looks up the four views once. Each setter then writes straight into one
 * of those views.
 */
package com.dorvaza.cyqz.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvaza.cyqz.R;

/**
 * 标题、内容和两个按钮的提示框；按钮不自动关闭，由监听器 dismiss()
 */
public class MessageDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public MessageDialog(Context context) {
        super(context, R.style.ExitDialog);
        // The layout must be set before the findViewById calls below, because before that the
        // dialog has no views to find.
        setContentView(R.layout.dialog_message);
        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_message);
        positiveButton = (Button) findViewById(R.id.dialog_positive);
        negativeButton = (Button) findViewById(R.id.dialog_negative);
    }

    public MessageDialog withTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public MessageDialog withMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public MessageDialog withPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        // Each call replaces any listener set earlier for this button.
        positiveButton.setOnClickListener(listener);
        return this;
    }

    public MessageDialog withNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        return this;
    }

    public void showDialog() {
        show();
    }
}

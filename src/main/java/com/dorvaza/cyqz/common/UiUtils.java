/*
 * Creates the app's common dialogs and toasts and measures the screen. createLoadingDialog and
 * createConfirmDialog return dialogs that are already showing; their custom layouts are set into
 * the window after show. showMessageDialog builds a MessageDialog and shows it on the UI thread of
 * the Activity passed in. Click and dismiss behavior comes from small wrapper listeners in this
 * package. Screen size comes from the Activity held by ActivityHolder and is cached after the
 * first read; width comes from the given Activity's display metrics.
 */
package com.dorvaza.cyqz.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvaza.cyqz.ActivityHolder;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.customview.MessageDialog;
import com.dorvaza.cyqz.customview.progress.MDLoadingView;

public class UiUtils {
  public static void showToast(Context context, @NonNull String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  public static Dialog createLoadingDialog(String loadingMessage, Context context,
                                           DialogInterface.OnCancelListener listener) {
    AlertDialog dialog = new AlertDialog.Builder(context).create();
    // The dialog is shown before its window is sized and filled. setContentView afterwards
    // replaces the standard alert layout with the custom view.
    dialog.show();
    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    // A transparent window background leaves only the inflated layout visible.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.dialog_loading, null);
    MDLoadingView loadingView = (MDLoadingView) view.findViewById(R.id.loading_view);
    TextView text = (TextView) view.findViewById(R.id.text);
    text.setText(loadingMessage);
    dialog.setContentView(view);
    dialog.setOnDismissListener(new LoadingDismissListener(loadingView));
    // Only when a cancel listener is given can the user cancel the dialog; without one it closes
    // only when code dismisses it.
    if (listener != null) {
      dialog.setCancelable(true);
      dialog.setOnCancelListener(listener);
    } else {
      dialog.setCancelable(false);
    }
    return dialog;
  }


  public static MessageDialog showMessageDialog(Context context,
                                                String dialogTitle,
                                                String dialogMessage,
                                                String positiveTitle,
                                                String negativeTitle,
                                                View.OnClickListener positiveClickListener,
                                                View.OnClickListener negativeClickListener) {
    MessageDialog messageDialog = new MessageDialog(context)
        .withTitle(dialogTitle)
        .withMessage(dialogMessage)
        .withPositiveButton(positiveTitle, new PositiveClickListener(positiveClickListener))
        .withNegativeButton(negativeTitle, new NullSafeClickListener(negativeClickListener));
    ((Activity) context).runOnUiThread(new DialogShowRunnable(messageDialog));
    return messageDialog;
  }

  public static Dialog createConfirmDialog(boolean isMan,
                                           String message,
                                           Context context,
                                           View.OnClickListener yesClickListener,
                                           View.OnClickListener noClickListener) {

    AlertDialog dialog = new AlertDialog.Builder(context, R.style.ExitDialog).create();
    dialog.show();
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    // Dims the content behind the dialog to 40 percent.
    params.dimAmount = 0.4f;
    dialog.getWindow().setAttributes(params);
    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);

    View view = LayoutInflater.from(context).inflate(R.layout.look_pic_ok, null);
    TextView text = (TextView) view.findViewById(R.id.text_lab);
    Button yesBtn = (Button) view.findViewById(R.id.btn_yes);
    Button noBtn = (Button) view.findViewById(R.id.btn_no);

    text.setText(message);
    // The wrappers only forward clicks and dismiss nothing. Because the dialog is not cancellable,
    // these listeners must close it.
    yesBtn.setOnClickListener(new ForwardingClickListener(yesClickListener));
    noBtn.setOnClickListener(new SecondaryForwardingClickListener(noClickListener));
    dialog.setContentView(view);
    dialog.setCancelable(false);
    return dialog;
  }

  public static int dpToPx(float dp) {
    // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
    // + 0.5 = 28 px.
    return (int) (dp * MyApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
  }

  /**
   * Cached screen size; 0 means not yet measured.
   */
  private static int screenWidth = 0;
  private static int screenHeight = 0;

  public static int[] getScreenSize() {
    Activity activity = ActivityHolder.getInstance().getActivity();
    // Without an Activity, a placeholder {1, 1} is returned and nothing is cached, so a later call
    // can still measure.
    if(activity == null) {
      return new int[]{1,1};
    }
    // Measured once; later calls return the cached values.
    if (screenWidth == 0 || screenHeight == 0) {
      WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
      screenWidth = wm.getDefaultDisplay().getWidth();
      screenHeight = wm.getDefaultDisplay().getHeight();
    }

    return new int[]{screenWidth, screenHeight};
  }

  /**
   * Unlike getScreenSize, this measures on every call and returns 0 for a null Activity.
   */
  public static int getScreenWidth(Activity act){
    if(act == null){
      return 0;
    }

    DisplayMetrics dm = new DisplayMetrics();
    act.getWindowManager().getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }



}

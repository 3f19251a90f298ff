/*
 * Builds an untitled dialog from dialog_internet_layout with a transparent window background and
 * an exit animation style, and exposes its cancel and OK buttons so callers can attach their own
 * click handlers.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixvinex.slowandfastmotion.R;

public class NoInternetDialog extends Dialog {
  public Button cancelButton, okButton;

  public NoInternetDialog (Context context) {
    super(context);
    // The feature must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    attributes.windowAnimations = R.style.ExitDialogAnimation;
    // The transparent background lets the layout's own shape show in place of the default dialog
    // frame.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setContentView(R.layout.dialog_internet_layout);
    // Back presses and touches outside won't close it, so it closes only through code such as the
    // buttons' handlers.
    setCancelable(false);
    // The buttons are looked up after setContentView; before it, findViewById would find no views.
    cancelButton = ((Button)findViewById(R.id.cancel_btn));
    okButton = ((Button)findViewById(R.id.ok_btn));
  }
}

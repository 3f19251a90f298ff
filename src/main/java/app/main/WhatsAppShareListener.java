/*
 * Click handler that shares the video at the path in AppStrings.text directly to the WhatsApp
 * package, with a store link built from this app's package name as text. From API 26 on, the file
 * goes out as a FileProvider content uri; on older versions it goes out as a file uri. Any failure
 * ends in a single toast.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixvinex.slowandfastmotion.VPlayActivity;

import app.constants.AppStrings;

import java.io.File;

public
class WhatsAppShareListener implements View.OnClickListener {

    public final VPlayActivity activity;

    public WhatsAppShareListener(final VPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
        Intent intent;
        // from API 26 on the video is shared through the FileProvider, before that as a file uri
        if(Build.VERSION.SDK_INT >= 26) {
            intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.setPackage("com.whatsapp");
            intent.putExtra("android.intent.extra.TEXT", "Create By :https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // The authority is the package name plus ".provider", and it has to match a
            // FileProvider declared for this app, or the uri cannot be built.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getPathStrategy(activity, activity.getPackageName() + ".provider").getUriForFile(new File(AppStrings.text)));
            activity.startActivity(intent);
            return;
        }
        intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.setPackage("com.whatsapp");
        intent.putExtra("android.intent.extra.TEXT", "Create By :https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Raw file uri, used only below API 26.
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(AppStrings.text)));
        activity.startActivity(intent);
    } catch (Exception e) {
        // Every exception ends here: a missing WhatsApp, a FileProvider failure or a bad path all
        // show the same toast through the activity's dialogContext.
        Toast.makeText(activity.dialogContext, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
    }
    }
}

/*
 * Opens a chooser of mail apps with the given recipients, the app name as subject and the given
 * body.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calnorio.sleeptimer.R;

public final class EmailUtils {

    private EmailUtils() {
    }

    public static void sendEmail(Context context, String[] to, String body) {
        // SENDTO with a mailto URI limits the choice to mail clients.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(intent, "选择 Email 客户端");
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

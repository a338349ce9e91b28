/*
 * Builds an ACTION_SEND intent with title as its subject and text as its body, then launches it
 * through a chooser headed with the same title.
 */
package co.brivedex.shahrdareman.common.share;

import android.content.Context;
import android.content.Intent;

/**
 * Shares plain text through the system's chooser.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // text/plain limits the chooser to apps that accept plain text.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}

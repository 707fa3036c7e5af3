/*
 * Builds implicit intents for composing messages. The email intent always carries the subject and
 * text. A null address leaves it with no data or recipient; otherwise it gets a mailto URI plus
 * EXTRA_EMAIL. The SMS intent views an sms URI and puts the body in sms_body.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

public class IntentFactory {

    public static Intent createEmailIntent(String email, String subject, String text) {
        Intent intent;
        if (email == null) {
            intent = new Intent(Intent.ACTION_SENDTO);
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);

        return intent;
    }

    public static Intent createSmsIntent(String phone, String sms) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null));
        intent.putExtra("sms_body", sms);

        return intent;
    }
}

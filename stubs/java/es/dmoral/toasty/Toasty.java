// Stand-in for es.dmoral.toasty (Toasty library): error and success toasts, shown here as plain
// system Toasts with the text (the library's colours and icons are left out).
package es.dmoral.toasty;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class Toasty {

    public static Toast error(Context context, @StringRes int message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, @StringRes int message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}

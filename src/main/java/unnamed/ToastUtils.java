package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.mm.michat.app.MiChatApplication;

/** Short toasts, from a screen's context or from the app's. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String message) {
        show(MiChatApplication.getContext(), message);
    }

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}

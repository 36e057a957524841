package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.ui.MainActivity;
import server.SchoolServer;

/**
 * The stand-in for a phone (not a test): runs the app on Robolectric, talking to the stand-in
 * school server, prints the texts on the screen and writes target/screenshot.png.
 * Start it with `mvn -B -ntp -Plaunch test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneLauncher {

    @Test
    public void launch() throws Exception {
        SchoolServer server = SchoolServer.start();
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit();
            ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
            // The network is marked as having internet and as validated without any connection
            // check, unlike a real phone, where the system sets these capabilities.
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AutoCompleteTextView classSections = activity.findViewById(R.id.classSectionInput);
            long deadline = System.currentTimeMillis() + 15000;
            while (classSections.getAdapter() == null && System.currentTimeMillis() < deadline) {
                // Main-thread tasks run only when idle() is called, unlike a real phone's looper,
                // which runs on its own, so this loop drains it every 50 ms until the class list
                // arrives or 15 s pass.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            System.out.println("=== screen of " + activity.getClass().getSimpleName() + " (server " + server.baseUrl() + ") ===");
            printTexts(root);
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screenshot.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) System.out.println("  " + s);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}

/*
 * Drives the app from its launcher entry the way a device would. start() grants permissions,
 * builds Splash with a MAIN/LAUNCHER intent, then keeps building whatever activity the current
 * screen starts until no further start comes within the wait. The last screen built is the landing
 * screen, which the two tests compare against the expected class. Each landing screen is printed
 * and drawn to a PNG under target/screenshots, named after the activity class, so a later run of
 * the same landing overwrites the file.
 */
package com.jalnevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: taps the launcher icon (Splash), follows the screens the app starts,
 * prints the screen it lands on and saves a screenshot in target/screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void freshInstallLandsOnLogin() throws Exception {
        // With nothing stored beyond what AppTest sets up, the chain of started screens has to end
        // on LoginActivity.
        assertEquals(LoginActivity.class, start().getClass());
    }

    @Test
    public void loggedInSyncedUserLandsOnHome() throws Exception {
        // Runs before start(), so the stored login and synced tables are already in place when the
        // chain is followed.
        LoginSyncTest.loginAndSync();
        assertEquals(HomeActivity.class, start().getClass());
    }

    /** The launcher's tap: Splash with the MAIN/LAUNCHER intent, the user granting the permissions it asks for. */
    private Activity start() throws Exception {
        // Granted on the application before Splash is built, so any permission check made during
        // its setup already sees them as granted.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        Intent tap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), Splash.class.getName());
        Activity screen = Robolectric.buildActivity(Splash.class, tap).setup().get();
        while (true) {
            // getNextStartedActivity removes the intent it returns, so each start is handled once;
            // a null after the 6000 ms wait ends the chain.
            Intent next = waitFor(() -> shadowOf(app()).getNextStartedActivity(), 6000);
            if (next == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ":\n" + screenText(screen));
        System.out.println("Screenshot: " + screenshot(screen).getAbsolutePath());
        return screen;
    }

    private static File screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // The size comes from the layout done by setup(); a zero width or height would make
        // createBitmap throw. The class's NATIVE graphics mode makes draw() render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screenshots, relative to the working directory, when it does not exist
        // yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress reports failure by returning false, which the assertion turns into a test
            // failure; PNG is lossless, so the quality of 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        return out;
    }
}

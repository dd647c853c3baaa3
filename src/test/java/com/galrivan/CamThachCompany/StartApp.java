/*
 * Launches the login screen once, as the launcher would, against a freshly started test service,
 * then prints every visible text and saves a screenshot. The Config qualifiers fix the screen at
 * 360 by 640 dp at xhdpi, two pixels per dp, so the bitmap is 720 by 1280. Native graphics mode
 * makes draw paint real pixels into it.
 */
package com.galrivan.CamThachCompany;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import shopservice.ShopService;

/**
 * The start: Robolectric hosts the app. Starts the service replacement, launches LoginActivity
 * with the launcher's intent, prints the texts on screen and writes target/screens/login.png.
 * Not part of the test run (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the service take a free port; its URL is published as the shop.server system
        // property before the activity is built.
        ShopService service = ShopService.start(0);
        System.setProperty("shop.server", service.url());
        System.out.println("Service replacement at " + service.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.galrivan.CamThachCompany");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().visible().get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen texts:");
        print(decor);
        // After visible() the decor view is attached and laid out, so its width and height are the
        // screen's.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/login.png");
        // mkdirs creates target/screens when it is missing, since the output stream needs the
        // folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        service.stop();
    }

    private static void print(View view) {
        // A view that isn't visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty EditText prints its hint; any other TextView prints its text, and an empty
            // result prints nothing.
            CharSequence text = textView.getText().length() > 0 || !(view instanceof EditText) ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

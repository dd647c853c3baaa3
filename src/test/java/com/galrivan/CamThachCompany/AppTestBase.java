package com.galrivan.CamThachCompany;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import shopservice.ShopService;

/**
 * Runs each test against a fresh service replacement on 127.0.0.1, which the app reaches through
 * the shop.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopService service;

    @Before
    public void startService() throws Exception {
        service = ShopService.start(0);
        System.setProperty("shop.server", service.url());
    }

    @After
    public void stopService() {
        service.stop();
        System.clearProperty("shop.server");
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in from the login form as the demo user and returns the intent that opens MainActivity. */
    protected Intent signIn(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertNotNull("login opened no screen", started[0]);
        return started[0];
    }

    /** The main screen, signed in as the demo user. */
    protected MainActivity mainActivity() {
        return Robolectric.buildActivity(MainActivity.class, signIn("demo", "123456")).setup().get();
    }
}

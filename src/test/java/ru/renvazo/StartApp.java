package ru.renvazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.renvazo.activity.Splash;

/**
 * The README's start command: runs the app in Robolectric, its host here, against the stand-in
 * league server, from the launcher activity, and prints the screen that opens and its texts.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in league server: " + TestSupport.pointAppAtServer().url());
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.print(TestSupport.visibleTexts(screen.getWindow().getDecorView()));
        String dialog = TestSupport.dialogText();
        if (!dialog.isEmpty()) System.out.print("dialog:\n" + dialog);
    }
}

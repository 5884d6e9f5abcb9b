/*
 * Checks under Robolectric that the package's launch intent targets MainActivity, that the
 * manifest starts it with the splash theme, and that it no longer resolves the splash background
 * once created.
 */
package com.evvario.yoova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.ComponentName;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityThatLeavesTheSplash() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
    assertEquals(MainActivity.class.getName(), main.getClassName());
    // This theme id is read from the manifest's activity entry, not from the running activity.
    assertEquals(R.style.Theme_App_SplashScreen, app.getPackageManager().getActivityInfo(main, 0).theme);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // setup() drives creation, so the theme read here is the one onCreate set.
    assertNotEquals(R.drawable.ic_launcher_background,
        ResourcesTest.resolve(activity.getTheme(), android.R.attr.windowBackground));
  }
}

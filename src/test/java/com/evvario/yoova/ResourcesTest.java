/*
 * Checks the generated R constants and the packaged resources against each other under
 * Robolectric: each id's type and entry name, the manifest's label, icons and theme, the names
 * read by string lookup, and what the app and splash themes resolve. The static resolve helper
 * turns a theme attribute into the resource id it points to, and MainActivityTest uses it too.
 */
package com.evvario.yoova;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static, so the instance argument is null, and every field of each nested
        // R class is read as an int id.
        int id = field.getInt(null);
        String name = field.getName();
        String where = type.getSimpleName() + "." + name;
        assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
        // Style constants use underscores where the resource name has dots, for example
        // Theme_App_SplashScreen for Theme.App.SplashScreen.
        assertEquals(where, type == R.style.class ? name.replace('_', '.') : name, res.getResourceEntryName(id));
        if (type == R.drawable.class || type == R.mipmap.class || type == R.raw.class) {
          // Opening and closing the stream shows that the file-backed resource is packaged, not
          // only declared.
          res.openRawResource(id).close();
        }
      }
    }
  }

  @Test
  public void manifestGivesLabelIconsAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("yoova", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
  }

  @Test
  public void librariesFindTheSettingsByName() throws Exception {
    String[] strings = {"react_native_dev_server_ip", "expo_splash_screen_resize_mode",
        "expo_splash_screen_status_bar_translucent", "gcm_defaultSenderId", "google_api_key",
        "google_app_id", "google_crash_reporting_api_key", "google_storage_bucket", "project_id"};
    for (String name : strings) {
      // getIdentifier must return the same id as the generated constant, because these entries are
      // looked up by name at runtime.
      assertEquals(name, R.string.class.getField(name).getInt(null),
          res.getIdentifier(name, "string", app.getPackageName()));
    }
    int port = res.getIdentifier("react_native_dev_server_port", "integer", app.getPackageName());
    assertEquals(R.integer.react_native_dev_server_port, port);
    assertEquals("localhost:8081", res.getString(R.string.react_native_dev_server_ip) + ":" + res.getInteger(port));
  }

  @Test
  public void themesGiveColoursAndBackgrounds() {
    Resources.Theme appTheme = res.newTheme();
    appTheme.applyStyle(R.style.AppTheme, true);
    assertEquals(R.color.colorPrimary, resolve(appTheme, android.R.attr.colorPrimary));
    assertEquals(R.color.colorPrimaryDark, resolve(appTheme, android.R.attr.colorPrimaryDark));
    assertEquals(R.drawable.rn_edit_text_material, resolve(appTheme, android.R.attr.editTextBackground));
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    assertEquals(R.drawable.ic_launcher_background, resolve(splash, android.R.attr.windowBackground));
    // When inflated against the splash theme, the splash background must come out as a layered
    // drawable.
    assertEquals(LayerDrawable.class, res.getDrawable(R.drawable.ic_launcher_background, splash).getClass());
  }

  /**
   * References are followed to the end, so resourceId is the final resource rather than an
   * intermediate attribute, and it stays 0 if the attribute is unset.
   */
  static int resolve(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    theme.resolveAttribute(attr, value, true);
    return value.resourceId;
  }
}

/*
 * Activity whose only creation work is replacing the theme it starts with by AppTheme, ahead of
 * the base onCreate.
 */
package com.evvario.yoova;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // the window opens under the manifest's splash theme; the app runs under AppTheme
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}

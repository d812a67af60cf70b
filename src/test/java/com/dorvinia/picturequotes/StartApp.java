/*
 * Runs the app once under Robolectric on a 360×640 dp xhdpi screen with native graphics, so views
 * are really drawn, then prints the home activity's class and the path of the picture
 * Launcher.snapshot saved.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): launcher, splash, home screen, and a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity home = Launcher.home();
		System.out.println("Started " + home.getClass().getName() + "; picture: "
				+ Launcher.snapshot(home, "home.png").getAbsolutePath());
	}
}

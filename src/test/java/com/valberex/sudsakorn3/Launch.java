/*
 * Asks the package manager for the activity answering a MAIN/LAUNCHER intent limited to this app's
 * package, then starts that class with the same intent. It reads the window's decor view only
 * after setup has brought the activity up, because the view's size comes from that layout pass.
 */
package com.valberex.sudsakorn3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: resolves the launcher activity from the manifest as a launcher does, starts it and
 * saves what the screen shows as target/screen.png. Run with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// If no activity in the package declares the launcher filter, resolveActivity gives null
		// and the test fails here with a NullPointerException.
		ActivityInfo info = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
		// This makes the intent explicit, so the activity receives the same component-bound intent
		// that a launcher would send.
		launch.setClassName(info.packageName, info.name);
		// asSubclass throws ClassCastException if the resolved class is not an Activity. setup()
		// runs create, start, resume and makes the window visible.
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch)
				.setup().get();
		View screen = activity.getWindow().getDecorView();
		// A zero width or height would make createBitmap throw. NATIVE graphics mode lets draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + info.name + "; screen saved as target/screen.png");
	}
}

/*
 * Checks that the launcher intent opens the splash screen and that the splash animates its three
 * views. It also checks that pausing clears those animations and resuming restarts the fade and
 * the slide. The test then moves the main looper clock forward three seconds, which should finish
 * the fade on foo, start the calculator and finish the splash. Without that idle, nothing would
 * have been started.
 */
package bob.gray.calcolatrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void ilLauncherAvviaLoSplashCheAnimaEPassaLaMano() {
		Context contesto = RuntimeEnvironment.getApplication();
		// The launcher intent is resolved from the manifest, so this line proves SplashActivity is
		// the entry point.
		Intent launcher = contesto.getPackageManager().getLaunchIntentForPackage(contesto.getPackageName());
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher)
				.create().start().resume();
		SplashActivity splash = controller.get();
		TextView intestazione = splash.findViewById(R.id.intestazione);
		TextView foo = splash.findViewById(R.id.foo);
		View logo = splash.findViewById(R.id.logo);
		assertTrue(intestazione.getAnimation() instanceof ScaleAnimation);
		assertTrue(foo.getAnimation() instanceof AlphaAnimation);
		assertTrue(logo.getAnimation() instanceof TranslateAnimation);
		assertEquals("fonts/miascrittura.otf", ((ShadowTypeface) Shadow.extract(foo.getTypeface()))
				.getFontDescription().getFamilyName());

		// Pausing removes the animation from all three views.
		controller.pause();
		assertNull(intestazione.getAnimation());
		assertNull(foo.getAnimation());
		assertNull(logo.getAnimation());
		// After resuming, only the fade on foo and the slide on logo are checked as running again.
		controller.resume();
		assertTrue(foo.getAnimation() instanceof AlphaAnimation);
		assertTrue(logo.getAnimation() instanceof TranslateAnimation);

		// la fine della dissolvenza su foo apre la calcolatrice e chiude lo splash
		controller.visible();
		// Advancing the simulated clock by three seconds lets the fade's end callback run on the
		// main looper. That callback starts Calcolatrice and finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(Calcolatrice.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}

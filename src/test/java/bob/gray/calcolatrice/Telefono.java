package bob.gray.calcolatrice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/**
 * Fa la parte del telefono, con Robolectric: avvia l'app dal launcher del manifest, le dà
 * l'accelerometro, lascia correre l'orologio finché lo splash passa la mano e avvia l'activity
 * che lo splash ha lanciato. Eseguito da solo stampa quello che mostra la calcolatrice.
 */
@RunWith(RobolectricTestRunner.class)
public class Telefono {

	/**
	 * avvia l'app come dal launcher e restituisce l'activity a cui lo splash passa la mano
	 */
	static Activity avvia() throws ClassNotFoundException {
		Context contesto = RuntimeEnvironment.getApplication();
		SensorManager sensori = (SensorManager) contesto.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensori).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

		Intent launcher = contesto.getPackageManager().getLaunchIntentForPackage(contesto.getPackageName());
		Activity splash = avvia(launcher);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return avvia(shadowOf(splash).getNextStartedActivity());
	}

	/** crea e porta in primo piano l'activity che l'intent nomina */
	static Activity avvia(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> classe =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(classe, intent).setup().get();
	}

	@Test
	public void accendiIlTelefono() throws Exception {
		Activity schermo = avvia();
		System.out.println("Schermo: " + schermo.getClass().getSimpleName());
		stampa(schermo.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void stampa(View vista, String rientro) {
		String nome = vista.getId() == View.NO_ID ? "" : vista.getResources().getResourceEntryName(vista.getId());
		String testo = "";
		if (vista instanceof TextView) {
			TextView t = (TextView) vista;
			testo = " \"" + t.getText() + "\"" + (t.getHint() == null ? "" : " hint \"" + t.getHint() + "\"");
		}
		System.out.println(rientro + vista.getClass().getSimpleName() + " " + nome + testo);
		if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				stampa(((ViewGroup) vista).getChildAt(i), rientro + "  ");
			}
		}
	}
}

/*
 * Drives the calculator through Robolectric, the way a user would. Each test starts the app from
 * the launcher through the splash screen and presses buttons by view id. It then checks the
 * display text and hint, the backgrounds, the speech output, toasts, vibration and the
 * accelerometer listener. Every test except the initial-state, menu and back-button ones first
 * taps the display, because the calculator starts switched off and ignores keys until then.
 */
package bob.gray.calcolatrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class CalcolatriceTest {

	/**
	 * The three fields are rebuilt before every test, so no display, speech or sensor state
	 * carries over between tests.
	 */
	private Calcolatrice calcolatrice;
	private TextView risultato;
	private SensorManager sensori;

	@Before
	public void avvia() throws Exception {
		// Telefono.avvia registers an accelerometer, runs the splash screen for three simulated
		// seconds, and builds the activity the splash started. That activity is what this cast
		// assumes is the calculator.
		calcolatrice = (Calcolatrice) Telefono.avvia();
		risultato = calcolatrice.findViewById(R.id.risultato);
		sensori = (SensorManager) calcolatrice.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Clicks each id in the order given, so an argument list reads as a key sequence, for example
	 * 3, +, 4, =.
	 */
	private void premi(int... tasti) {
		for (int tasto : tasti) {
			calcolatrice.findViewById(tasto).performClick();
		}
	}

	/**
	 * Reads every utterance sent to the most recently created TextToSpeech. It depends on the
	 * calculator having created one, which the first test asserts.
	 */
	private List<String> parlato() {
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		return shadowOf(tts).getSpokenTextList();
	}

	/**
	 * Returns the resource id the view's background drawable was loaded from, so tests can compare
	 * it directly with R.drawable values.
	 */
	private int sfondo(int id) {
		return shadowOf(calcolatrice.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** scossa lungo x, dopo aver lasciato passare il tempo dato */
	private void scuoti(long attesa, float x) throws InterruptedException {
		// la calcolatrice misura il tempo con System.currentTimeMillis, che non segue l'orologio di Robolectric
		Thread.sleep(attesa);
		// Delivers the event to every registered listener. getDefaultSensor only finds the
		// accelerometer because Telefono.avvia added one before launch.
		shadowOf(sensori).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensori.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {x, 0, 0}).build());
	}

	@Test
	public void loSchermoNasceSpentoConFontVoceESensore() {
		assertEquals("fonts/DS-DIGIT.TTF", ((ShadowTypeface) Shadow.extract(risultato.getTypeface()))
				.getFontDescription().getFamilyName());
		assertNotNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertTrue(shadowOf(sensori).hasListener(calcolatrice));
		// Keys pressed before switching on change neither the display nor the speech list.
		premi(R.id.bottone_5, R.id.bottone_piu);
		assertEquals("", risultato.getText().toString());
		assertTrue(parlato().isEmpty());

		// The sensor listener is removed on pause and registered again on resume.
		calcolatrice.onPause();
		assertFalse(shadowOf(sensori).hasListener(calcolatrice));
		calcolatrice.onResume();
		assertTrue(shadowOf(sensori).hasListener(calcolatrice));
	}

	@Test
	public void unToccoAccendeEUnaPressioneLungaSpegne() {
		risultato.performClick();
		assertEquals("0", risultato.getHint().toString());
		assertEquals(Color.CYAN, risultato.getCurrentTextColor());
		assertEquals(calcolatrice.getString(R.string.benvenuto),
				((TextView) calcolatrice.findViewById(R.id.benvenuto)).getText().toString());
		assertEquals(R.drawable.background, sfondo(R.id.main_layout));
		assertEquals(R.drawable.zero, sfondo(R.id.bottone_0));
		assertEquals(R.drawable.virgola, sfondo(R.id.bottone_virgola));
		assertEquals(R.drawable.diviso, sfondo(R.id.bottone_div));
		assertEquals(R.drawable.uguale, sfondo(R.id.bottone_uguale));
		// Switching on says only "Accesa", which later tests rely on when they compare the whole
		// spoken list.
		assertEquals(List.of("Accesa"), parlato());

		premi(R.id.bottone_7);
		risultato.performLongClick();
		assertEquals("", risultato.getText().toString());
		assertEquals("", risultato.getHint().toString());
		assertEquals("", ((TextView) calcolatrice.findViewById(R.id.benvenuto)).getText().toString());
		assertEquals(R.drawable.background2, sfondo(R.id.main_layout));
		assertEquals(R.drawable.zero_bn, sfondo(R.id.bottone_0));
		assertEquals(R.drawable.virgola_bn, sfondo(R.id.bottone_virgola));
		assertEquals(R.drawable.diviso_bn, sfondo(R.id.bottone_div));
		assertEquals(R.drawable.uguale_bn, sfondo(R.id.bottone_uguale));
		assertEquals("Spenta", parlato().get(parlato().size() - 1));

		// da spenta i tasti non fanno nulla
		premi(R.id.bottone_3, R.id.bottone_piu, R.id.bottone_uguale);
		assertEquals("", risultato.getText().toString());
		assertEquals("Spenta", parlato().get(parlato().size() - 1));

		// l'operazione in sospeso non sopravvive a uno spegnimento
		risultato.performClick();
		premi(R.id.bottone_3, R.id.bottone_per);
		risultato.performLongClick();
		risultato.performClick();
		premi(R.id.bottone_4, R.id.bottone_uguale);
		assertEquals("0.0", risultato.getText().toString());
	}

	@Test
	public void unaScossaForteAccendeESpegne() throws Exception {
		// Sleeping 600 ms puts this shake outside the 500 ms window. An x value of 20 is above 2
		// g, about 19.6 m/s², so the shake switches the display on.
		scuoti(600, 20);
		assertEquals("ACCESA", ShadowToast.getTextOfLatestToast());
		assertEquals("0", risultato.getHint().toString());
		// una seconda scossa entro 500 ms e una scossa sotto i 2 g non cambiano nulla
		scuoti(0, 20);
		scuoti(600, 15);
		// A single toast shows that neither the immediate repeat nor the weaker 15 shake toggled
		// anything.
		assertEquals(1, ShadowToast.shownToastCount());

		// After another 600 ms a strong shake toggles again, this time switching off.
		scuoti(600, 20);
		assertEquals("SPENTA", ShadowToast.getTextOfLatestToast());
		assertEquals("", risultato.getHint().toString());
	}

	@Test
	public void cifreEVirgola() {
		risultato.performClick();
		premi(R.id.bottone_1, R.id.bottone_2, R.id.bottone_3, R.id.bottone_4, R.id.bottone_5,
				R.id.bottone_6, R.id.bottone_7, R.id.bottone_8, R.id.bottone_9, R.id.bottone_0, R.id.bottone_virgola);
		assertEquals("1234567890.", risultato.getText().toString());
		assertEquals(List.of("Accesa", "uno", "due", "tre", "quattro", "cinque", "sei", "sette", "otto", "nove",
				"zero", "virgola"), parlato());
	}

	@Test
	public void zeriInizialiEVirgolaDoppia() {
		risultato.performClick();
		premi(R.id.bottone_0, R.id.bottone_0);
		// A second leading zero is dropped. Further on, the second comma is ignored, so 5,5, stays
		// "5.5".
		assertEquals("0", risultato.getText().toString());
		premi(R.id.bottone_5, R.id.bottone_virgola, R.id.bottone_5, R.id.bottone_virgola);
		assertEquals("5.5", risultato.getText().toString());
	}

	@Test
	public void operatoriDiFilaCambianoSoloLOperazione() {
		risultato.performClick();
		premi(R.id.bottone_6, R.id.bottone_piu, R.id.bottone_per, R.id.bottone_div, R.id.bottone_meno);
		// Only the last operator is kept, and it is shown as the hint while the display clears for
		// the second number.
		assertEquals("-", risultato.getHint().toString());
		assertEquals("", risultato.getText().toString());
		assertEquals(List.of("Accesa", "sei", "più", "per", "diviso", "meno"), parlato());
		premi(R.id.bottone_4, R.id.bottone_uguale);
		// 6 − 4 = 2.0. The next line chains from that result: 2.0 ÷ 4 = 0.5.
		assertEquals("2.0", risultato.getText().toString());
		premi(R.id.bottone_div, R.id.bottone_4, R.id.bottone_uguale);
		assertEquals("0.5", risultato.getText().toString());

		// un operatore dopo il secondo numero esegue prima l'operazione in sospeso
		risultato.performClick();
		premi(R.id.bottone_3, R.id.bottone_piu, R.id.bottone_4, R.id.bottone_virgola, R.id.bottone_5, R.id.bottone_per,
				R.id.bottone_2, R.id.bottone_virgola, R.id.bottone_5, R.id.bottone_uguale);
		// Pressing × after 4.5 first evaluates 3 + 4.5 = 7.5. Then 7.5 × 2.5 = 18.75.
		assertEquals("18.75", risultato.getText().toString());
	}

	@Test
	public void unOperatoreSulDisplayVuotoPrendeZero() {
		risultato.performClick();
		premi(R.id.bottone_meno, R.id.bottone_5, R.id.bottone_uguale);
		// With an empty display, minus takes 0 as the first operand, so 0 − 5 = −5.0.
		assertEquals("-5.0", risultato.getText().toString());
	}

	@Test
	public void ugualeVibraParlaEConcatena() {
		risultato.performClick();
		premi(R.id.bottone_3, R.id.bottone_piu, R.id.bottone_4, R.id.bottone_uguale);
		assertEquals("7.0", risultato.getText().toString());
		Vibrator vibratore = (Vibrator) calcolatrice.getSystemService(Context.VIBRATOR_SERVICE);
		// Equals triggers a 200 ms vibration.
		assertEquals(200, shadowOf(vibratore).getMilliseconds());
		List<String> parlato = parlato();
		// The last two utterances are the key name and then the spoken result.
		assertEquals(List.of("uguale", "uguale 7.0"), parlato.subList(parlato.size() - 2, parlato.size()));

		premi(R.id.bottone_per, R.id.bottone_2, R.id.bottone_uguale);
		// The result 7.0 becomes the first operand: 7.0 × 2 = 14.0.
		assertEquals("14.0", risultato.getText().toString());
	}

	@Test
	public void ugualeSenzaOperazioneMostraIlRisultatoPrecedente() {
		risultato.performClick();
		premi(R.id.bottone_5, R.id.bottone_piu, R.id.bottone_2, R.id.bottone_uguale, R.id.bottone_9, R.id.bottone_uguale);
		// The 9 typed after the result is discarded by an equals with no operator pending, and the
		// previous 7.0 is shown again.
		assertEquals("7.0", risultato.getText().toString());
	}

	@Test
	public void ilMenuHaInfoEdEsci() {
		Menu menu = shadowOf(calcolatrice).getOptionsMenu();
		assertNotNull(menu.findItem(R.id.item1));
		// item4 finishes the activity.
		assertTrue(shadowOf(calcolatrice).clickMenuItem(R.id.item4));
		assertTrue(calcolatrice.isFinishing());
	}

	@Test
	public void infoMostraIlTestoDiAiuto() throws Exception {
		// item1 shows a toast and starts an activity. Robolectric only records that start, so the
		// test builds the activity itself from the recorded intent.
		shadowOf(calcolatrice).clickMenuItem(R.id.item1);
		assertEquals("Alcune info di funzionamento", ShadowToast.getTextOfLatestToast());
		Intent intent = shadowOf(calcolatrice).getNextStartedActivity();
		Info info = (Info) Telefono.avvia(intent);
		String testo = ((TextView) info.findViewById(R.id.TextView_HelpText)).getText().toString();
		assertTrue(testo.startsWith("Come si usa la calcolatrice"));
	}

	@Test
	public void indietroMostraDueToastEChiude() {
		// Back shows two toasts: one with the text checked below, and one whose view is an
		// ImageView holding the beer drawable.
		calcolatrice.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("Dai andiamo..non puoi andartene cosi..facciamoci almeno una BIRRA!"));
		View vista = ShadowToast.getLatestToast().getView();
		assertEquals(R.drawable.birra, shadowOf(((ImageView) vista).getDrawable()).getCreatedFromResId());
		assertTrue(calcolatrice.isFinishing());
	}
}

/*
 * Runs a four-function calculator screen that can be switched on and off, with each key press,
 * operator and result spoken through TextToSpeech. Switching on attaches live click handlers to
 * the keys, and switching off replaces them with empty ones. Three things toggle the power:
 * tapping the display (on), long-pressing it (off), and a strong shake of the accelerometer
 * (either way). Digits build a decimal string in the result view. An operator parses that string
 * into operando1 and records the operation code, and equals parses the second operand, applies the
 * operation and chains the result into operando1.
 */
package bob.gray.calcolatrice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Calcolatrice extends Activity implements SensorEventListener, TextToSpeech.OnInitListener {

	/**
	 * operando1 holds the left operand and, after equals, the last result, so a following operator
	 * can continue from it; operando2 is the right operand parsed when equals is pressed.
	 */
	private double operando1 = 0,operando2 = 0;
	/**
	 * Pending operation code: 1 add, 2 subtract, 3 multiply, 4 divide; 0 means none, and equals
	 * resets it to this.
	 */
	private int operazione = 0;
	Button button_1, button_2, button_3, button_4, button_5, button_6,
			button_7, button_8, button_9, button_0, button_virgola,
			button_diviso, button_per, button_meno, button_piu, button_uguale;
	/**
	 * Power state read by on_off to decide whether a shake switches on or off; accendi and spegni
	 * set it without checking its previous value.
	 */
	boolean accesa = false;
	private Intent intentInfo;
	private TextToSpeech tts;
	private TextView benvenuto;
	private TextView risultato;
	private View mainLayout;
	private double res;

	/**
	 * Set once a decimal point has been typed into the current operand so a second point is
	 * refused; only accendi and the operator handlers clear it.
	 */
	boolean virgola_si = false;

    private SensorManager sensorManager;
    /**
     * Time in milliseconds of the last shake that toggled the power, seeded in onCreate, used to
     * ignore shakes less than 500 ms apart.
     */
    private long lastUpdate;
	
    private MediaPlayer suono;

    private Vibrator vibratore;

    /**
     * QUEUE_FLUSH drops anything still being spoken, so fast key presses only voice the latest
     * one.
     */
    public void speak (String out) {

    	tts.speak(out, TextToSpeech.QUEUE_FLUSH, null);

    }
    
    /**
     * Fetches the vibrator service on every call, then vibrates for 200 ms; called only from the
     * equals handler.
     */
    public void vibrate () {

    	vibratore= (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibratore.vibrate(200);
    	
    }    
    
    /**
     * Powers the calculator on. Clearing the text and setting hint "0" also clears any operator
     * sign left in the hint, so the next operator press takes the parse branch instead of the
     * replace-operator branch.
     */
    public void accendi () {

		accesa = true;
		// Resets res and the pending operation, so that nothing typed before switching off carries
		// over and pressing equals right after switching on shows 0.0.
		res = 0;
		operazione = 0;
		risultato.setText("");
		risultato.setHint("0");
		risultato.setTextColor(Color.CYAN);
		benvenuto.setText(R.string.benvenuto);
		mainLayout.setBackgroundResource(R.drawable.background);
		button_0.setBackgroundResource(R.drawable.zero);
		button_1.setBackgroundResource(R.drawable.uno);
		button_2.setBackgroundResource(R.drawable.due);
		button_3.setBackgroundResource(R.drawable.tre);
		button_4.setBackgroundResource(R.drawable.quattro);
		button_5.setBackgroundResource(R.drawable.cinque);
		button_6.setBackgroundResource(R.drawable.sei);
		button_7.setBackgroundResource(R.drawable.sette);
		button_8.setBackgroundResource(R.drawable.otto);
		button_9.setBackgroundResource(R.drawable.nove);

		button_virgola.setBackgroundResource(R.drawable.virgola);
		button_piu.setBackgroundResource(R.drawable.piu);
		button_meno.setBackgroundResource(R.drawable.meno);
		button_per.setBackgroundResource(R.drawable.per);
		button_diviso.setBackgroundResource(R.drawable.diviso);
		button_uguale.setBackgroundResource(R.drawable.uguale);
		
		speak("Accesa");

		virgola_si=false;
		// One shared listener for digits and the decimal point, dispatching on the view id; the
		// operator and equals keys get their own listeners below.
		View.OnClickListener gestore = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.bottone_1:

                    // A lone "0" is replaced rather than extended, so typing 0 then 5 shows "5",
                    // not "05".
                    if (risultato.getText().toString().equals("0")) risultato.setText("1");
                    else risultato.setText(risultato.getText() + "1");
                    speak("uno");

				
     			break;
				case R.id.bottone_2:

                    if (risultato.getText().toString().equals("0")) risultato.setText("2");
                    else risultato.setText(risultato.getText() + "2");
                    speak("due");

				
	     		break;
				case R.id.bottone_3:

                    if (risultato.getText().toString().equals("0")) risultato.setText("3");
                    else risultato.setText(risultato.getText() + "3");
                    speak("tre");

				
		     	break;
				case R.id.bottone_4:

                    if (risultato.getText().toString().equals("0")) risultato.setText("4");
                    else risultato.setText(risultato.getText() + "4");
                    speak("quattro");

				
		     	break;
				case R.id.bottone_5:

                    if (risultato.getText().toString().equals("0")) risultato.setText("5");
                    else risultato.setText(risultato.getText() + "5");
                    speak("cinque");

				
		     	break;
				case R.id.bottone_6:

                    if (risultato.getText().toString().equals("0")) risultato.setText("6");
                    else risultato.setText(risultato.getText() + "6");
                    speak("sei");

				
     			break;
				case R.id.bottone_7:

                    if (risultato.getText().toString().equals("0")) risultato.setText("7");
                    else risultato.setText(risultato.getText() + "7");
                    speak("sette");

				
		     	break;
				case R.id.bottone_8:

                    if (risultato.getText().toString().equals("0")) risultato.setText("8");
                    else risultato.setText(risultato.getText() + "8");
                    speak("otto");

				
		     	break;
				case R.id.bottone_9:

                    if (risultato.getText().toString().equals("0")) risultato.setText("9");
                    else risultato.setText(risultato.getText() + "9");
                    speak("nove");

				
		     	break;
				// On an empty display a first 0 is appended, giving "0", which the next digit then
				// replaces.
				case R.id.bottone_0:

                    speak("zero");
                    // uno zero iniziale non viene ripetuto
                    if (!risultato.getText().toString().equals("0")) risultato.setText(risultato.getText() + "0");

				
		     	break;
				case R.id.bottone_virgola:

                    // A second point in the same operand is spoken but not added; for example, 1 .
                    // 5 . gives "1.5".
                    if (!virgola_si){

                        virgola_si=true;
                        risultato.setText(risultato.getText() + ".");
                        speak("virgola");
                    }
                    else{ speak("virgola");
                    }
				
		     	break;
				}
			}
		};
		button_virgola.setOnClickListener(gestore);
		button_1.setOnClickListener(gestore);
		button_2.setOnClickListener(gestore);
		button_3.setOnClickListener(gestore);
		button_4.setOnClickListener(gestore);
		button_5.setOnClickListener(gestore);
		button_6.setOnClickListener(gestore);
		button_7.setOnClickListener(gestore);
		button_8.setOnClickListener(gestore);
		button_9.setOnClickListener(gestore);
		button_0.setOnClickListener(gestore);
		button_piu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

                // When the hint already shows an operator sign, this branch swaps the pending
                // operation, keeping operando1 as it is; a second number typed since is first
                // applied through the equals key, so 3 + 4 + gives operando1 = 7. After equals the
                // hint still shows the old sign, so pressing + then continues from the result
                // stored in operando1.
                if (risultato.getHint() == "+" || risultato.getHint() == "-" || risultato.getHint() == "*" || risultato.getHint() == "/"){
                if (risultato.getText().length() > 0 && operazione != 0) button_uguale.performClick();

                //bottone premuto sempre uno dopo l'altro
                risultato.setText("");
                risultato.setHint("+");
                operazione = 1;
                speak("più");
                virgola_si=false;

                }
                else{

				// Double.parseDouble throws on empty or malformed text, so an operator pressed
				// with nothing typed stores 0; "12." parses to 12.0.
				try{
                    operando1 = Double.parseDouble(risultato.getText().toString());
                }
				catch(Exception e) {
				operando1 = 0;
				}
                // Clearing the text makes the hint show the operator sign, which the check above
                // then detects on the next operator press.
                risultato.setText("");
				risultato.setHint("+");
				operazione = 1;


                    speak("più");
                    virgola_si=false;

			}
			}
		});
		button_meno.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

                // Same two-way logic as the plus key, with operation code 2.
                if (risultato.getHint() == "+" || risultato.getHint() == "-" || risultato.getHint() == "*" || risultato.getHint() == "/"){
                if (risultato.getText().length() > 0 && operazione != 0) button_uguale.performClick();

                //bottone premuto sempre uno dopo l'altro
                risultato.setText("");
                risultato.setHint("-");
                operazione = 2;
                speak("meno");
                virgola_si=false;

                }


                else {
                    try {
                        operando1 = Double.parseDouble(risultato.getText().toString());
                    } catch (Exception e) {
                        operando1 = 0;
                    }
                    risultato.setText("");
                    risultato.setHint("-");
                    operazione = 2;
                    speak("meno");
                    virgola_si = false;
                }
			}
		});
		button_per.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

                // Same two-way logic as the plus key, with operation code 3.
                if (risultato.getHint() == "+" || risultato.getHint() == "-" || risultato.getHint() == "*" || risultato.getHint() == "/"){
                    if (risultato.getText().length() > 0 && operazione != 0) button_uguale.performClick();

                    //bottone premuto sempre uno dopo l'altro
                    risultato.setText("");
                    risultato.setHint("*");
                    operazione = 3;
                    speak("per");
                    virgola_si=false;

                }
				else {
                try {
                operando1 = Double.parseDouble(risultato.getText().toString());
                 }
                catch(Exception e) {
                operando1 = 0;
                }
                risultato.setText("");
				risultato.setHint("*");
				operazione = 3;
                    speak("per");
                    virgola_si=false;
			}
			}
		});
		button_diviso.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

                // Same two-way logic as the plus key, with operation code 4. In double arithmetic
                // a zero divisor gives Infinity or NaN rather than an exception.
                if (risultato.getHint() == "+" || risultato.getHint() == "-" || risultato.getHint() == "*" || risultato.getHint() == "/"){
                    if (risultato.getText().length() > 0 && operazione != 0) button_uguale.performClick();

                    //bottone premuto sempre uno dopo l'altro
                    risultato.setText("");
                    risultato.setHint("/");
                    operazione = 4;
                    speak("diviso");
                    virgola_si=false;

                }
                else {
                try {
                    operando1 = Double.parseDouble(risultato.getText().toString());

                }
                catch(Exception e) {
                    operando1 = 0;
                }
                risultato.setText("");
				risultato.setHint("/");
				operazione = 4;
                    speak("diviso");
                    virgola_si=false;
			}
		}
		});
		button_uguale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty or unparsable text gives operando2 = 0, so "5 + =" yields 5.0.
				try {
				operando2 = Double.parseDouble(risultato.getText().toString());
				}
                catch(Exception e) {
					operando2 = 0;
				}

                speak("uguale");
                vibrate();


                // Each case stores the result back into operando1 for chaining: 3 + 4 = gives 7.0,
                // and then * 2 = gives 14.0.
                switch (operazione) {
				case 1:
                    res = operando1 + operando2;
                    operando1 = res;
					break;
				case 2:
                    res = operando1 - operando2;
                    operando1 = res;
					break;
				case 3:
                    res = operando1 * operando2;
                    operando1 = res;
					break;
				case 4:
                    res = operando1/operando2;
                    operando1 = res;
					break;
				// With no pending operation, the display text becomes operando1 while res keeps
				// its previous value, and that previous value is what gets shown.
				default:
					try{
                        operando1 = Double.parseDouble(risultato.getText().toString());
                    }
					catch(Exception e) {
					operando1 = 0;
					}
					break;
				}
				operazione = 0;
				// String concatenation of a double always shows a decimal part, so 7 appears as
				// "7.0"; digits typed next are appended to that text.
				risultato.setText("" + res);
                speak("uguale "+res);
			}
		});
	}

	/**
	 * Powers the calculator off by greying the layout and keys. It replaces every key listener
	 * with an empty one, so keys do nothing until accendi attaches live handlers again, while the
	 * display's tap and long-press listeners from onCreate keep working.
	 */
	public void spegni() {
		accesa = false;
		risultato.setText("");
		risultato.setTextColor(666666);
		risultato.setHint("");
		benvenuto.setText("");
        mainLayout.setBackgroundResource(R.drawable.background2);
		button_0.setBackgroundResource(R.drawable.zero_bn);
		button_1.setBackgroundResource(R.drawable.uno_bn);
		button_2.setBackgroundResource(R.drawable.due_bn);
		button_3.setBackgroundResource(R.drawable.tre_bn);
		button_4.setBackgroundResource(R.drawable.quattro_bn);
		button_5.setBackgroundResource(R.drawable.cinque_bn);
		button_6.setBackgroundResource(R.drawable.sei_bn);
		button_7.setBackgroundResource(R.drawable.sette_bn);
		button_8.setBackgroundResource(R.drawable.otto_bn);
		button_9.setBackgroundResource(R.drawable.nove_bn);

        button_virgola.setBackgroundResource(R.drawable.virgola_bn);
        button_piu.setBackgroundResource(R.drawable.piu_bn);
		button_meno.setBackgroundResource(R.drawable.meno_bn);
		button_per.setBackgroundResource(R.drawable.per_bn);
		button_diviso.setBackgroundResource(R.drawable.diviso_bn);
		button_uguale.setBackgroundResource(R.drawable.uguale_bn);

        speak("Spenta");

		
		View.OnClickListener gestore = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		};
		button_virgola.setOnClickListener(gestore);
		button_1.setOnClickListener(gestore);
		button_2.setOnClickListener(gestore);
		button_3.setOnClickListener(gestore);
		button_4.setOnClickListener(gestore);
		button_5.setOnClickListener(gestore);
		button_6.setOnClickListener(gestore);
		button_7.setOnClickListener(gestore);
		button_8.setOnClickListener(gestore);
		button_9.setOnClickListener(gestore);
		button_0.setOnClickListener(gestore);
		button_piu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		button_meno.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		button_per.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		button_diviso.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		button_uguale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	/**
	 * Wires the screen: loads the layout and finds every view, starts the TextToSpeech engine, and
	 * registers for accelerometer events. It installs only the display's tap and long-press
	 * listeners, so the keys have no handlers until the first power-on through accendi.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Prepared once here and reused each time the info menu item is chosen.
		intentInfo = new Intent(this, Info.class);
        // This activity is its own init listener; onInit is empty, so status is not checked before
        // speak is used.
        tts = new TextToSpeech(this, this);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		// Seeding with the creation time means a shake within the first 500 ms after creation is
		// ignored.
		lastUpdate = System.currentTimeMillis();

		suono=MediaPlayer.create(this, R.raw.click);

		mainLayout = findViewById(R.id.main_layout);
		benvenuto = findViewById(R.id.benvenuto);
		risultato = findViewById(R.id.risultato);
		button_0 = findViewById(R.id.bottone_0);
		button_1 = findViewById(R.id.bottone_1);
		button_2 = findViewById(R.id.bottone_2);
		button_3 = findViewById(R.id.bottone_3);
		button_4 = findViewById(R.id.bottone_4);
		button_5 = findViewById(R.id.bottone_5);
		button_6 = findViewById(R.id.bottone_6);
		button_7 = findViewById(R.id.bottone_7);
		button_8 = findViewById(R.id.bottone_8);
		button_9 = findViewById(R.id.bottone_9);
		button_virgola = findViewById(R.id.bottone_virgola);
		button_diviso = findViewById(R.id.bottone_div);
		button_meno = findViewById(R.id.bottone_meno);
		button_piu = findViewById(R.id.bottone_piu);
		button_per = findViewById(R.id.bottone_per);
		button_uguale = findViewById(R.id.bottone_uguale);
		
		// The display font is loaded from the assets folder; creation fails if that file is not
		// present there.
		Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/DS-DIGIT.TTF");
		
		risultato.setTypeface(tf);

		

		// Returning true consumes the long press, so the plain click handler below does not also
		// fire and switch the calculator back on.
		risultato.setOnLongClickListener( new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
                            spegni();
                            return true;
					}
				});
		
		risultato.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                           accendi();
					}
				});
	}

	/**
	 * Shows a text toast and a second toast built around an image view, then finishes the activity
	 * instead of calling the default back handling.
	 */
	@Override
	public void onBackPressed(){

		/** crea il messaggio per l'utente*/
		Toast toast=Toast.makeText(this, "Dai andiamo..non puoi andartene cosi..facciamoci almeno una BIRRA!", Toast.LENGTH_SHORT);

		/** definisce un nuovo toast per l'immagine*/
		Toast toast1 = new Toast(getBaseContext());

		/** definisce un nuovo impostatore delle immagini come nuova ImageView e gli si aggiunge l'immagine nei drawable*/
		ImageView imageForToast = new ImageView(this);
		imageForToast.setImageResource(R.drawable.birra);

		/** si aggiunge la ImageView custom al layout del toast che mostra l'immagine*/
		toast1.setView(imageForToast);

		/**si mostrano i toast*/
		toast.show();
		toast1.show();

		/** uscita dal programma*/
        finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu resource is inflated into the supplied menu before delegating to the
		// superclass, whose return value decides whether the menu is shown.
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Always returns true, even for ids not matched below, marking the selection as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();
		switch (id) {
		case R.id.item1:
			Toast t2 = Toast.makeText(this, "Alcune info di funzionamento",
					Toast.LENGTH_LONG);
			t2.show();
			startActivity(intentInfo);
			break;
		case R.id.item4:
            finish();
			break;
		}
		return true;
	}
	
	/**
	 * Only accelerometer events are passed on; the listener is registered for that sensor alone.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
	    Sensor mySensor = event.sensor;

	    if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
	      getAccelerometer(event);
	    }
	}
	
	/**
	 * Questo metodo accelerometrico prende come dati x,y,z del dispositivo scalati nei limiti di 9.80665f.
	 */
	private void getAccelerometer(SensorEvent event) {
	    float[] values = event.values;

	    // Movement
	    float x = values[0];
	    float y = values[1];
	    float z = values[2];
	    
        // Squared acceleration magnitude divided by standard gravity squared, so no square root is
        // taken. At rest this is about 1; a value of 4 means about 2 g. For example, x = 20, y =
        // 0, z = 0 gives 400 / 96.17 ≈ 4.16, which toggles the power.
        float gForceSquared = (x * x + y * y + z * z) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);
        long actualTime = System.currentTimeMillis();

        if (gForceSquared >= 4)
        {
            // lastUpdate changes only when a toggle fires, so one long shake toggles at most once
            // every 500 ms.
            if (actualTime - lastUpdate < 500) {
                return;
            }
            lastUpdate = actualTime;        
          
            on_off();
        }
        
	}
	
	/**
	 * Questo metodo inverte lo stato di accensione della calcolatrice e aggiunge qualche info di contorno
	 */
	public void on_off() {
        // Shows a short toast and speaks through accendi or spegni.
        if (accesa) {
            Toast.makeText(this, "SPENTA", Toast.LENGTH_SHORT).show();
            
            spegni();
        }
        else {
            Toast.makeText(this, "ACCESA", Toast.LENGTH_SHORT).show();
            
           accendi();
        }
    }
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	  }
	
	/**
	 * Registers again whenever the activity returns to the foreground, matching the unregister in
	 * onPause so shakes are not detected while it is paused.
	 */
	@Override
	protected void onResume() {
	  super.onResume();
	  sensorManager.registerListener(this, sensorManager
	      .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
	      SensorManager.SENSOR_DELAY_NORMAL);
	  
	}

	@Override
	protected void onPause() {
	  super.onPause();
	  sensorManager.unregisterListener(this);
	}

    /**
     * Required by TextToSpeech.OnInitListener; the status is ignored.
     */
    @Override
    public void onInit(int status) {

    }

    @Override
    protected void onDestroy() {
        tts.shutdown();
        if (suono != null) suono.release();
        super.onDestroy();
    }
}

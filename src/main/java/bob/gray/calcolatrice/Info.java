package bob.gray.calcolatrice;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Schermata di info: mostra il testo di aiuto preso da R.raw.info.
 */
public class Info extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);

		TextView testo = findViewById(R.id.TextView_HelpText);
		testo.setText(leggiInfo());
	}

	/**
	 * legge tutto il file raw delle info come testo UTF-8
	 */
	private String leggiInfo() {
		ByteArrayOutputStream letto = new ByteArrayOutputStream();
		try (InputStream in = getResources().openRawResource(R.raw.info)) {
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) != -1) {
				letto.write(buffer, 0, n);
			}
		}
		catch (IOException e) {
			return "";
		}
		return new String(letto.toByteArray(), StandardCharsets.UTF_8);
	}
}

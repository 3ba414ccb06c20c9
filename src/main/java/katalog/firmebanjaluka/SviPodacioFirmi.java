/*
 * Shows one company's details received as launching Intent extras, lets the user add it to or
 * remove it from a local favorites store, loads its logo from a remote path and opens a map screen
 * for it. onCreate copies every extra into fields first. The two favorite click handlers and the
 * map handler read those fields later. The add and remove icons are always kept in opposite
 * visibility, so only one of them shows at a time.
 */
package katalog.firmebanjaluka;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class SviPodacioFirmi extends Activity 

{

	/**
	 * Shown only while the company is not stored as a favorite; unfavoritesbutton is visible in
	 * the opposite state.
	 */
	ImageView favoritesbutton;
	ImageView unfavoritesbutton;//favorites button
	ImageView mapbutton;
	
	ImageView dugmeMapa;
	

	/**
	 * Local store used for the favorite check, insert and delete, each keyed by id_firme.
	 */
	InternaBaza db = new InternaBaza(this);
	public ImageLoader imageLoader;

	/**
	 * Filled from Intent extras in onCreate; a missing extra leaves its field null.
	 */
	String id_firme, lat, lon, email_firme;
	String ime_firme;
	String adresa_firme;
	String telefon_firme;
	String firma;
	
	String logo_firme;
	
	ImageButton pozovi;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or those lookups return
		// null.
		setContentView(R.layout.firmapodatak);

		
		// Postavljanje boje action bara
		ActionBar ab = getActionBar(); 
		ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#205d80")); 
		ab.setBackgroundDrawable(colorDrawable);

			

			Intent getid = getIntent();
			id_firme = getid.getStringExtra("firmaid");
			ime_firme = getid.getStringExtra("firmaime");
			logo_firme = getid.getStringExtra("firmaslika");
			adresa_firme = getid.getStringExtra("firmaadresa");
			telefon_firme = getid.getStringExtra("firmatelefon");
			lat = getid.getStringExtra("firmalat");
			lon = getid.getStringExtra("firmalon");
			email_firme = getid.getStringExtra("firmaemail");
			
			
	
			
			
			// Reads the same extra as ime_firme, so the action bar title matches the displayed
			// company name.
			firma = getid.getStringExtra("firmaime");
			getActionBar().setTitle(firma);

			TextView company_title = (TextView) findViewById(R.id.imefirme);
			TextView company_address = (TextView) findViewById(R.id.adresafirme);
			ImageView slika = (ImageView) findViewById(R.id.logo_firme);
			TextView company_telefon = (TextView) findViewById(R.id.telefonfirme);
			

			company_title.setText(ime_firme);
			company_address.setText(adresa_firme);
			company_telefon.setText(telefon_firme);
			
			
			
			// DETALJI FIRME -> Slucaj kada dodajes firmu u omiljene firme
			favoritesbutton = (ImageView) findViewById(R.id.favorite);
			
			favoritesbutton.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) {

					// A count above zero means this company id is already stored, so a second
					// insert is refused.
					if (db.firmaubazi(id_firme) > 0) {
						Toast.makeText(getBaseContext(),
								"Firma vec postoji u bazi",
								Toast.LENGTH_SHORT).show();
					} else {
						
						// Unos firme
						HashMap<String, String> queryValues = new HashMap<String, String>();
						// Keys name the stored columns; the logo value is stored under "link", not
						// under its extra name.
						queryValues.put("ime", ime_firme);
						queryValues.put("adresa", adresa_firme);
						queryValues.put("telefon", telefon_firme);
						queryValues.put("lat", lat);
						queryValues.put("lon", lon);
						queryValues.put("firmaid", id_firme);
						queryValues.put("link", logo_firme);
						
						
						db.unesipodatak(queryValues);
						Toast.makeText(getBaseContext(),
								"Dodali ste firmu u omiljene firme.",
								Toast.LENGTH_SHORT).show();

						// unfavoritesbutton is assigned further down in onCreate, but a click can
						// only arrive after onCreate returns, so the field is set by then.
						favoritesbutton.setVisibility(View.INVISIBLE);
						unfavoritesbutton.setVisibility(View.VISIBLE);
						

					}

				}
			});

			// DETALJI FIRME -> Slucaj kada hoces da izbacis firmu iz omiljene firme
			unfavoritesbutton = (ImageView) findViewById(R.id.unfavorite);
			unfavoritesbutton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Brises firmu koju zelis
					db.obrisifirmu(id_firme);
					Toast.makeText(getBaseContext(),
							"Firma nije više omiljena.",
							Toast.LENGTH_SHORT).show();

					// After a delete the add icon comes back, so the user can store the company
					// again.
					favoritesbutton.setVisibility(View.VISIBLE);
					unfavoritesbutton.setVisibility(View.INVISIBLE);

				}
			});
			// Kontrolisanje dugmica (omiljene firme) ukoliko postoji firma u bazi
			// Ukoliko postoji firma uz dugme treba da se pojavi opcija 'izbrisi firmu'
			if (db.firmaubazi(id_firme) > 0) {
				// Initial icon state matches the click handlers: a stored company shows only the
				// remove icon, any other only the add icon.
				favoritesbutton.setVisibility(View.INVISIBLE);
				unfavoritesbutton.setVisibility(View.VISIBLE);
			}

			// Ukoliko ne postoji firma u bazi treba da se pokaze u dugme 'dodaj firmu'
			else {
				favoritesbutton.setVisibility(View.VISIBLE);
				unfavoritesbutton.setVisibility(View.INVISIBLE);
			}

			
			
		


			// Image loader
			imageLoader = new ImageLoader(this);
			// Prikazivanje slike firme iz interneta
			imageLoader.DisplayImage("http://catalog.example/sample/bl/image/"
					+ logo_firme, slika);

			
			
		
			dugmeMapa = (ImageView) findViewById(R.id.googlemap);
			dugmeMapa.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Slanje koordinata i imena firme na mapu

					Intent intent = new Intent(SviPodacioFirmi.this,
							FirmeGooglemap.class);

					
					// Coordinates and name are forwarded as the same strings received, without
					// parsing or checks.
					intent.putExtra("firmalat", lat);
					intent.putExtra("firmalon", lon);
					intent.putExtra("imefirme", ime_firme);

					startActivity(intent);

				}

			});

	// Zavrsetak onCreate
	}



}

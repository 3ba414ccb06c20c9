package katalog.firmebanjaluka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

//pocetak klase FirmeGoogleMap, gdje klasa koristi Activity.
public class FirmeGooglemap extends Activity{
	//Google mapa iz MapFragment-a
	private GoogleMap map;
	/**
	 * Coordinates and name arrive as text in the extras "firmalat", "firmalon" and "imefirme".
	 */
	String firma_lat;
	String firma_lon;
	String firma_ime;
	Double lat_n;//Lat i lon pretvoreni u Double
	Double lon_n;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);//Postavlja layout sa mapom
		//Intent iz kojeg citamo podatke o firmi
		Intent getid = getIntent();
		//koordinate firme kao tekst
		firma_lat = getid.getStringExtra("firmalat");
		firma_lon = getid.getStringExtra("firmalon");
		//pretvaranje koordinata u Double
		lat_n = Double.valueOf(firma_lat);
		// Both extras must be numeric text. Double.valueOf throws NumberFormatException on other
		// text, and NullPointerException if an extra is missing.
		lon_n = Double.valueOf(firma_lon);
	//Pocetak firme_ime, preuzima ime firme za marker na mapi
		firma_ime = getid.getStringExtra("imefirme");
		//zavrsetak imena
		map = ((MapFragment) getFragmentManager().findFragmentById(
				R.id.map)).getMap();
		//Pinovanje tacnog mjesta na kojem je firma
		map.addMarker(new MarkerOptions().position(new LatLng(lat_n, lon_n)).title(firma_ime).snippet(firma_ime).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
		// Jumps straight to zoom 15 on the marker. The next call then zooms to 18 over 3000 ms and
		// keeps the same centre.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat_n, lon_n), 15)); 
		//Zoom: sto je veci broj, to je prikaz blizi.
		map.animateCamera(CameraUpdateFactory.zoomTo(18), 3000, null);

	}
//Zavrsetak !protected void onCreate(Bundle savedInstanceState)!
}
//Zavrsetak klase FirmeGooglemap

/*
 * Adapts the favourites list for a ListView: each element is a map of strings keyed by
 * OmiljeneFirme's constants, and getView copies its values into one inflated row. The id,
 * coordinates and logo link are written into TextViews too, since OmiljeneFirme's click handler
 * reads them back from the row view to fill its intent.
 */
package katalog.firmebanjaluka;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class OmiljeneFirmeAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static, so each new adapter replaces the inflater used by all instances.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader; 
	
//konstruktori
	public OmiljeneFirmeAdapter (Activity act,
			ArrayList<HashMap<String, String>> podaci){
	activity = act;
	data = podaci;
	inflater = (LayoutInflater)activity
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	imageLoader=new ImageLoader(activity.getApplicationContext());
	}
	
	@Override
	public int getCount() {
	return data.size();
	}
	
	@Override
	public Object getItem(int position) {
	// Returns the position, not the map; row data is read from the list directly.
	return position;
	}
	
	@Override
	public long getItemId(int position) {
	return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View pogled = convertView;
	// definisanje sta se koristi u listi
	if(convertView == null)
		pogled = inflater.inflate(R.layout.red_u_list_view, null);
	//pravljenje objekata za dijelove unuta ListView-a
	ImageView slika =(ImageView) pogled.findViewById(R.id.logo_firme);
	TextView imefirme = (TextView) pogled.findViewById(R.id.imefirme);
	TextView adresa = (TextView) pogled.findViewById(R.id.adresafirme);
	TextView id = (TextView) pogled.findViewById(R.id.id);
	TextView telefon = (TextView) pogled.findViewById(R.id.telefon);
	TextView lat = (TextView) pogled.findViewById(R.id.lat);
	TextView lon = (TextView) pogled.findViewById(R.id.lon);
	TextView link = (TextView) pogled.findViewById(R.id.linkslike);
	
	HashMap<String, String> svipodaci = data.get(position);
	link.setText(svipodaci.get(OmiljeneFirme.linkdologa));
	// The address is a fixed prefix plus the stored logo link; a missing link is concatenated as
	// the text null.
	imageLoader.DisplayImage(
            "http://firme.example/sample/bl/image/thumb/" + svipodaci.get(OmiljeneFirme.linkdologa)
            ,slika);


	imefirme.setText(svipodaci.get(OmiljeneFirme.ime));
	adresa.setText(svipodaci.get(OmiljeneFirme.adresa));
	id.setText(svipodaci.get(OmiljeneFirme.id));
	telefon.setText(svipodaci.get(OmiljeneFirme.telefon));
	lat.setText(svipodaci.get(OmiljeneFirme.lat));
	lon.setText(svipodaci.get(OmiljeneFirme.lon));

	return pogled;
	}

	
}

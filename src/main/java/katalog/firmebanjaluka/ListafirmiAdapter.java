/*
 * Turns the company maps loaded by ListaFirmi into list rows. getCount follows the list size.
 * getView inflates a row only when no view is recycled, then fills the logo and the visible and
 * hidden text fields from the map at that position. The logo is requested through ImageLoader from
 * a thumbnail URL built from slikafirme, and the name and address are re-decoded before display.
 */
package katalog.firmebanjaluka;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class ListafirmiAdapter extends BaseAdapter 
{
	public ImageLoader imageLoader; //Ucitava logo firme
	//varijable
	private ArrayList<HashMap<String, String>> data;
	/**
	 * A static field shared by all instances, which each constructor overwrites with the inflater
	 * of its own activity.
	 */
	private static LayoutInflater inflater = null;
	private Activity activity;
	public ListafirmiAdapter(Activity act, ArrayList<HashMap<String, String>> podaci)
	{
		this.activity = act;
		this.data = podaci;
		this.inflater=(LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader=new ImageLoader(activity.getApplicationContext());
	}
	public int getCount() 
	{
		return data.size();
	}
	public Object getItem(int position) 
	{
		// Returns the position itself, not the map; callers that need the data read data or the
		// row views.
		return position;
	}
	public long getItemId(int position) 
	{
		return position;
	}
	public View getView(int position, View view, ViewGroup parent)
	{
		View pogled = view;
		
		if (view == null)
			pogled = inflater.inflate(R.layout.red_u_list_view, null);
		
		ImageView slika=(ImageView)pogled.findViewById(R.id.logo_firme);
		TextView imefirme = (TextView)pogled.findViewById(R.id.imefirme);
		TextView adresa = (TextView)pogled.findViewById(R.id.adresafirme);
		TextView id = (TextView)pogled.findViewById(R.id.id);
		TextView email = (TextView)pogled.findViewById(R.id.email); 
		TextView telefon = (TextView)pogled.findViewById(R.id.telefon);
		TextView lat = (TextView)pogled.findViewById(R.id.lat);
		TextView lon = (TextView)pogled.findViewById(R.id.lon);
		TextView link = (TextView)pogled.findViewById(R.id.linkslike);
		
		HashMap<String, String> svipodaci = data.get(position);
		// naziv slike firme
				link.setText(svipodaci.get(ListaFirmi.slikafirme));
				// ucitavanje loga firme sa servera
				imageLoader.DisplayImage("http://www.catalog-host.example/sample/bl/image/thumb/" + svipodaci.get(ListaFirmi.slikafirme), slika);

				String adresaenkodiran="";
				try {
					// The value is turned back into bytes as ISO-8859-1 and those bytes are read
					// as UTF-8. This repairs text whose UTF-8 bytes were read one byte per char:
					// "Ä" followed by U+008C gives bytes C4 8C, which decode to "Č". If the
					// encoding exception occurs, the string stays empty.
					adresaenkodiran = new String(svipodaci.get(ListaFirmi.adresafirme).getBytes("ISO-8859-1"),"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} 
				// Html.fromHtml then resolves entities such as &amp; in the repaired text, and
				// toString drops any styling.
				String decodedadrese = Html.fromHtml(adresaenkodiran).toString();
				adresa.setText(decodedadrese);
				
				String imeFirmeenkodiran="";
				try {
					imeFirmeenkodiran = new String(svipodaci.get(ListaFirmi.imefirme).getBytes("ISO-8859-1"),"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} 
				String decodedImeFirem = Html.fromHtml(imeFirmeenkodiran).toString();
				imefirme.setText(decodedImeFirem);
				
				id.setText(svipodaci.get(ListaFirmi.idfirme));
				// ListaFirmi puts no mejlfirme key, so this get returns null and the email field
				// is left empty.
				email.setText(svipodaci.get(ListaFirmi.mejlfirme));
				telefon.setText(svipodaci.get(ListaFirmi.telefonfirme));
				lat.setText(svipodaci.get(ListaFirmi.geografskasirina));
				lon.setText(svipodaci.get(ListaFirmi.geografskaduzina));

		
		return pogled;
	}
}

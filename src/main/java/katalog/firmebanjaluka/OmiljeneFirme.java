package katalog.firmebanjaluka;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the favourite firms stored in the internal database. A tap opens the firm's details, and
 * any context menu choice deletes the firm.
 */
public class OmiljeneFirme extends Activity {
	String prodid;
	//lista se stvara za svaki red stavke odvojeno
	ArrayList<HashMap<String, String>> omiljeneList;
	OmiljeneFirmeAdapter adapter;
	TextView entryid;
	Button addnewshlist;
	String shoplist_name;
	
	//steka se zove ime zato sto se upisuju podaci iza ove unesene rijeci
	static final String ime = "ime";
	/**
	 * These keys, with ime above, are shared with OmiljeneFirmeAdapter, which reads each row map
	 * by the same names. Renaming one means changing both classes.
	 */
	static final String adresa = "adresa";
	static final String id = "id";
	static final String telefon = "telefon";
	static final String lat = "lat";
	static final String lon ="lon";
	static final String linkdologa = "linkdologa";
	//inicijalizacija baze sa pozivanjem klase
	InternaBaza dbcontroller = new InternaBaza(this);
	//objekat arraylist-a
	ArrayList<InternaBazaBean> imageArry = new ArrayList<InternaBazaBean>();
	
    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.omiljenefirme);
		
		ActionBar ab=getActionBar(); 
		ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#205d80")); 
		ab.setBackgroundDrawable(colorDrawable); 
		
		//lista se stvara za svaki red stavke odvojeno
		omiljeneList = new ArrayList<HashMap<String, String>>();
		
		//lista firmi koju vraca metoda u bazi
		List <InternaBazaBean> podaciofirmi = dbcontroller.prikazipodatke(); 
		
		//definisanje string steka
		for (InternaBazaBean cn : podaciofirmi) {
            HashMap<String, String> map = new HashMap<String, String>();
            //u string stek, u string ID upisiti vrijednost koja je vracena iz baze sa getIdfirme.... svaki red lista se iste stvari ponavlja
            map.put(id, cn.getIdfirme());
            map.put(ime,  cn.getIme());
            map.put(adresa,  cn.getAdresa());
            map.put(telefon,  cn.getTelefon());
            map.put(lat,  cn.getLat());
            map.put(lon,  cn.getLon());
            map.put(linkdologa,  cn.getLink());
            //staviti string steka u omiljeneList
            omiljeneList.add(map);
          
        }
		
		//definisanje
		ListView dataList = (ListView) findViewById(R.id.list);
		// The adapter keeps this same list, so a ListView position indexes omiljeneList directly.
		// The context menu relies on that.
		adapter = new OmiljeneFirmeAdapter( this, omiljeneList);
        dataList.setAdapter(adapter);
        //povezivanje listview za contextmenu
        registerForContextMenu(dataList);
		
		//klik na red otvara sve podatke o firmi
		dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
							
				// Every extra is read back from the row's TextViews, not from omiljeneList. The
				// adapter must therefore fill id, imefirme, linkslike, adresafirme, telefon, lat
				// and lon for each row.
				Intent noviintent = new Intent(getApplicationContext(), SviPodacioFirmi.class);
				String firma_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
				noviintent.putExtra("firmaid", firma_id);				
				String firma_ime = ((TextView) view.findViewById(R.id.imefirme)).getText().toString();
				noviintent.putExtra("firmaime", firma_ime);	
				// linkslike holds the logo link, passed on as firmaslika.
				String firma_slika = ((TextView) view.findViewById(R.id.linkslike)).getText().toString();
				noviintent.putExtra("firmaslika", firma_slika);
				String firma_adresa = ((TextView) view.findViewById(R.id.adresafirme)).getText().toString();
				noviintent.putExtra("firmaadresa", firma_adresa);
				String firma_telefon = ((TextView) view.findViewById(R.id.telefon)).getText().toString();
				noviintent.putExtra("firmatelefon", firma_telefon);
				String firma_lat = ((TextView) view.findViewById(R.id.lat)).getText().toString();
				noviintent.putExtra("firmalat", firma_lat);
				String firma_lon = ((TextView) view.findViewById(R.id.lon)).getText().toString();
				noviintent.putExtra("firmalon", firma_lon);
				
				startActivity(noviintent);
			}
		}); 
	} 
    
   //metoda za pravljenje context menu
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// The cast holds because only the ListView is registered for this menu, so menuInfo
		// carries the pressed row's position.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		menu.setHeaderTitle(""
				+ omiljeneList.get(info.position).get(ime)
				.toString());

		// Each item's id and order equal its index in CmdMenu.
		String[] menuItems = getResources().getStringArray(R.array.CmdMenu);
		for (int i = 0; i<menuItems.length; i++) {
			menu.add(0, i, i, menuItems[i]);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		String ID = omiljeneList.get(info.position).get(id)
					.toString();
		// Whichever menu item is chosen, the firm with this id is removed from the database.
		dbcontroller.obrisifirmu(ID);
		//gasenje aktivnosti i ponovno pokretanje aktivnosti 
		finish();
		// The list is built only in onCreate, so the activity restarts with its own intent to
		// reload it after the delete.
		startActivity(getIntent());
		return true;
	
	
	}
}

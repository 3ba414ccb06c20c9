/*
 * Shows the companies of one category, fetched as XML for the category id received in the
 * launching Intent, with a left drawer listing all categories. onCreate builds the request URL and
 * starts UcitavanjeListe. Its background step turns each "podaci" element into a map keyed by the
 * constants below. onPostExecute hands these maps to ListafirmiAdapter and wires row clicks that
 * open SviPodacioFirmi. Choosing a drawer category restarts this activity with the new id and
 * title and finishes the current one. listafirmi is written only by the background step and is
 * read after it ends.
 */
package katalog.firmebanjaluka;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ListaFirmi extends Activity{
    /**
     * Map keys shared by the loader and ListafirmiAdapter.
     */
    public static final String adresafirme = "adresafirme";
    /**
     * geografskasirina holds the "lat" tag and geografskaduzina the "lon" tag. mejlfirme is read
     * by the adapter, but no code here puts it, so lookups with it return null.
     */
    public static final String geografskaduzina = "geografskaduzina";
    public static final String geografskasirina = "geografskasirina";
    public static final String idfirme = "idfirme";
    public static final String imefirme = "imefirme";
    public static final String mejlfirme = "mejlfirme";
    public static final String slikafirme = "slikafirme";
    public static final String telefonfirme = "telefonfirme";
	//ListView za listu firmi
    ListView list;
    ListafirmiAdapter adapter;
    //listafirmi i String URL za preuzimanje podataka
    ArrayList<HashMap<String, String>> listafirmi;
    /**
     * Built in onCreate from the "id" extra; a missing extra gives a URL ending in "null" through
     * string concatenation.
     */
    String URL;
    //Dijalog trake napretka
    private ProgressDialog pDialog;
    //Kategorija string, hvatam naslov za actionbar, kategorija po kojoj uzimamo firme koje su tu kategoriju
    String kategorija;
    /**
     * Taken from the "naslovActionBar" extra; a drawer click passes the chosen entry of category
     * here.
     */
    String hvatamNaslovZaActionBar;
    //Naslov levog menija!
    final static String[] category = new String[] {"Banke", "Apoteke", "Restorani", "Auto saloni","Taxi","Tehnički pregled","Kozmetički saloni", "Namještaj","Nekretnine","Računari","Hoteli","Labaratorije","Stomatološke ordinacije" };
   //id za urlove kategorija :)
    final static String[] idkategorije = new String[] {"1", "2", "3", "4","5","6","7", "8","9","10","11","12","13" };
    //ikone kategorija iz drawable
    static int[] slika = new int[] {
            R.drawable.banke,
            R.drawable.apoteke,
            R.drawable.restorani,
            R.drawable.autosaloni, 
            R.drawable.taxi, 
            R.drawable.tehnicki,
            R.drawable.kozmeticki, 
            R.drawable.namjestaj,
            R.drawable.nekretnine,
            R.drawable.racunari, 
            R.drawable.hoteli,
            R.drawable.labaratorija,
            R.drawable.stomatologija} ;
    //kraj liste slika
    //mTitle za Action bar
    String mTitle = "";
    // levi meni: drawer layout, lista u draweru i toggle za otvaranje
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	//Stavke levog menija
	private List<LeviMeniBean> levimenilist = new ArrayList<LeviMeniBean>();
    /**
     * setContentView must come before the findViewById calls for the drawer. The download is
     * started before the drawer is built, so it runs in the background while the rest of the
     * screen is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listafirmi);//(Listafirmi layout za Customizovanje liste)
        //boja ActionBar-a
        ActionBar ab = getActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#205d80"));
        ab.setBackgroundDrawable(colorDrawable);
        Intent getid = getIntent();
        kategorija = getid.getStringExtra("id");//povlaci varijablu "id" 
        URL = "http://www.catalog-host.example/firmebanjaluka/xml/kategorije.php?cat=" + kategorija;
        listafirmi = new ArrayList<HashMap<String,String>>();
        // UcitavanjeListe reads URL and listafirmi, so both are assigned before execute.
        new UcitavanjeListe().execute();
        //naslov ActionBar-a
        hvatamNaslovZaActionBar  = getid.getStringExtra("naslovActionBar");
        getActionBar().setTitle(hvatamNaslovZaActionBar);
        // getTitle returns the Activity's own title, not the ActionBar title set just above, and
        // onDrawerClosed restores this value.
        mTitle = (String) getTitle();
    	mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    	mDrawerList = (ListView) findViewById(R.id.drawer_list);
    	mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close)
        {
        	//Drawer zatvoren
        	public void onDrawerClosed(View view)
        	{
        		getActionBar().setTitle(mTitle);
        		// invalidateOptionsMenu makes the system call onPrepareOptionsMenu again whenever
        		// the drawer closes or opens.
        		invalidateOptionsMenu();//Ponovno pozivanje
        	}

        	//Drawer otvoren
        	public void onDrawerOpened(View drawerView)
        	{
        		getActionBar().setTitle("Izaberite iz menija");
        		invalidateOptionsMenu();//Ponovno pozivanje
        	}
        };
        // Registering the toggle as the drawer listener lets it follow drawer slides and run the
        // two callbacks above.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
//Kod Drawer-a
        try
		{       
			// category, idkategorije and slika are parallel arrays of 13 entries indexed by the
			// same i. If one of them were shorter, the ArrayIndexOutOfBoundsException would end
			// the loop in the empty catch, and the drawer would show only the entries added before
			// it.
			for (int i = 0; i < category.length; i++)
			{
				LeviMeniBean objcategory = new LeviMeniBean();
				
				objcategory.setid(idkategorije[i]);
				objcategory.setname(category[i]);//dodavanje naziva kategorije
				objcategory.setpic(slika[i]);
				levimenilist.add(objcategory);
			}
		} 
		catch(Exception e)
		{
			
		}
        //Omogucavanje klika na dugme Home
        getActionBar().setHomeButtonEnabled(true);
        // With home-as-up enabled, a click on the home icon reaches onOptionsItemSelected, where
        // the toggle opens or closes the drawer.
        getActionBar().setDisplayHomeAsUpEnabled(true);
   //pocetak pravljenja levog menija
        LeviMeniAdapter objAdapter = new LeviMeniAdapter(this, R.layout.levi_meni_single_item, levimenilist);
        mDrawerList.setAdapter(objAdapter);

        //Pocetak sto treba da se izvrsi ako se napravi klik na neku od kateogrija
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			// position indexes idkategorije and category directly because levimenilist was built
			// from them in the same order; e.g. position 2 sends id "3" and title "Restorani".
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
			{
				mDrawerLayout.closeDrawer(mDrawerList);//zatvara drawer
				
				
				// Runs the switch 200 ms after closeDrawer, on the main thread, whose looper the
				// new Handler uses because onItemClick runs there.
				new Handler().postDelayed(new Runnable()
				{
					
					@Override
					public void run() 
					{  
						ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				    	NetworkInfo nInfo = cManager.getActiveNetworkInfo();
				    	
				    	// getActiveNetworkInfo returns null when no network is active, so the null
				    	// check must come before isConnected.
				    	if (nInfo != null && nInfo.isConnected())
				    	{
				    		
				            // A fresh ListaFirmi with the new id and title replaces this one;
				            // finish removes the current one, so Back does not return to the
				            // previous category.
				            Intent noviintent = new Intent(getApplicationContext(), ListaFirmi.class);
				            String kategorija = idkategorije[position];
				            noviintent.putExtra("id", kategorija);
				            noviintent.putExtra("naslovActionBar", category[position]);
				            startActivity(noviintent);
				            finish();   
				    	}
				    	else
				    	{
				    		Toast.makeText(getBaseContext(), "Provjerite Vašu internet konekciju", Toast.LENGTH_SHORT).show();
				    	}
						
					}
				}, 200L);
 
				
			}
		});
   //kraj pravljenja lista za LeviMeni
       
    }    
//zavrsetak !public void onCreate... glavna stvar kod sve ove klase
    
    //DrawerToggle drawer
    @Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Returns true when the toggle handled the home click by opening or closing the drawer;
		// other items get the default handling.
		if (mDrawerToggle.onOptionsItemSelected(item)) 
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		return super.onPrepareOptionsMenu(menu);
	}
	//zavrsetak liste i drawer-a.


   @Override
public boolean onCreateOptionsMenu(Menu menu) {
	//ucitava meni za ListaFirmi
	 getMenuInflater().inflate(R.menu.menilistafirmi, menu);  
	// Returning true makes the menu inflated from menilistafirmi visible.
	return true;
}
 
/**
 * Ucitavanje liste firmi u pozadini
 */
 class UcitavanjeListe extends AsyncTask<String, String, String>{
	 
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is created on the main thread before the download and cannot be cancelled, so
		// the screen waits until onPostExecute dismisses it.
		pDialog = new ProgressDialog(ListaFirmi.this);
        pDialog.setProgressStyle(2);
        pDialog.setMessage("Učitavanje ...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
		  
	}

	@Override
	protected String doInBackground(String... args) {
		XMLParser parser = new XMLParser();
		// This runs off the main thread. The string returned for URL becomes a Document, and every
		// element named "podaci" in it becomes one map.
		String xml = parser.getXmlFromUrl(URL);// dohvatanje XML sa URL-a
		Document doc = parser.getDomElement(xml); // dohvatanje DOM elementa iz XML-a
		NodeList nl = doc.getElementsByTagName("podaci");// dohvatanje čvora "podaci"
		//petlja kroz sve firme
		try {
			// Any exception inside the loop is printed and ends it, leaving the maps already added
			// in listafirmi.
			for (int i = 0; i < nl.getLength(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
//dobijanje vrijednosti, kao i dobijanje slike
				map.put(idfirme, parser.getValue(e, "id"));
				map.put(imefirme, parser.getValue(e, "ime"));
				map.put(slikafirme,  parser.getValue(e, "thumb_url"));
				map.put(adresafirme, parser.getValue(e, "adresa"));
				map.put(telefonfirme, parser.getValue(e, "telefon"));
				map.put(geografskasirina, parser.getValue(e, "lat"));
				map.put(geografskaduzina, parser.getValue(e, "lon"));
				//Dodavanje u listu
				listafirmi.add(map);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		// The return value reaches onPostExecute as file_url, which does not use it.
		return null;
	}
	
	 @Override
	    protected void onPostExecute(String file_url) {
	            // onPostExecute already runs on the main thread, so the Runnable given to
	            // runOnUiThread runs at once.
	            pDialog.dismiss();
	            runOnUiThread(new Runnable() {
	                public void run() {
	                	
	                list = (ListView)findViewById(R.id.list);
	                // The adapter is created only now, after listafirmi is complete, so the list
	                // is never shown half filled.
	                adapter = new ListafirmiAdapter(ListaFirmi.this, listafirmi);
	                list.setAdapter(adapter);
	                list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	                {
	        			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
	        					{ 
		        					// getChildCount counts only the row views currently attached,
		        					// so rows scrolled off screen are not reset to white.
		        					for (int i = 0; i < parent.getChildCount(); i++)
		        		            { 
		        		                // set the background color
		        						parent.getChildAt(i).setBackgroundColor(Color.WHITE);
		        		            }
		        		            //set the current position to selection color
		        		            view.setBackgroundColor(Color.TRANSPARENT);
		        		            view.setSelected(true);
				 
				 
	        						// Company data is read back from the row's TextViews that
	        						// ListafirmiAdapter filled, not from listafirmi, so the name
	        						// and address are the re-decoded versions shown in the row.
	        						String firma_id = ((TextView) view.findViewById(R.id.id)).getText()
	                                        .toString();
	        						String firma_ime = ((TextView) view.findViewById(R.id.imefirme)).getText()
	                                        .toString();
	        						String firma_slika = ((TextView) view.findViewById(R.id.linkslike)).getText()
	                                        .toString();
	        						String firma_adresa = ((TextView) view.findViewById(R.id.adresafirme)).getText()
	                                        .toString();
	        						String firma_telefon = ((TextView) view.findViewById(R.id.telefon)).getText()
	                                        .toString();
	        						String firma_lat = ((TextView) view.findViewById(R.id.lat)).getText()
	                                        .toString();
	        						String firma_lon = ((TextView) view.findViewById(R.id.lon)).getText()
	                                        .toString();
	        						//Pokretanje nove aktivnosti SviPodacioFirmi sa podacima izabrane firme
	                            Intent noviintent = new Intent(
	                            getApplicationContext(),
	                            SviPodacioFirmi.class);
	                            // SviPodacioFirmi receives these extras; firmalat and firmalon are
	                            // also the extra names FirmeGooglemap reads.
	                            noviintent.putExtra("firmaid", firma_id);
	                            noviintent.putExtra("firmaime", firma_ime);
	                            noviintent.putExtra("firmaadresa", firma_adresa);
	                            noviintent.putExtra("firmaslika", firma_slika);
	                            noviintent.putExtra("firmatelefon", firma_telefon);
	                            noviintent.putExtra("firmalat", firma_lat);
	                            noviintent.putExtra("firmalon", firma_lon);
	                            startActivity(noviintent);
		                            }
	                    	});
	                    }
	            });
	    }
	 }
}

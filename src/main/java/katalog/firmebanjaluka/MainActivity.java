/*
 * Opening screen: onCreate builds one CategoryBean for each entry of ListaFirmi's category, id and
 * icon arrays and shows them through Leftadapter. A tap opens ListaFirmi for that category, and
 * the options menu leads to the saved favourite firms.
 */
package katalog.firmebanjaluka;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

//Pocetni ekran: lista kategorija, meni vodi na omiljene firme
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActionBar ab = getActionBar();
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#205d80")));

		List<CategoryBean> kategorije = new ArrayList<CategoryBean>();
		// The loop is bounded by the length of category, so idkategorije and slika must hold at
		// least as many entries, matched by index.
		for (int i = 0; i < ListaFirmi.category.length; i++)
		{
			CategoryBean objcategory = new CategoryBean();
			objcategory.setid(ListaFirmi.idkategorije[i]);
			objcategory.setname(ListaFirmi.category[i]);
			objcategory.setpic(ListaFirmi.slika[i]);
			kategorije.add(objcategory);
		}
		ListView lista = (ListView) findViewById(R.id.list);
		lista.setAdapter(new Leftadapter(this, R.layout.list_category, kategorije));
		//klik na kategoriju otvara listu njenih firmi
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent noviintent = new Intent(getApplicationContext(), ListaFirmi.class);
				// position can index the same arrays because the list keeps their order; tapping
				// row 5, for example, sends idkategorije[5] as the id and category[5] as the
				// title.
				noviintent.putExtra("id", ListaFirmi.idkategorije[position]);
				// ListaFirmi shows this text as its action bar title.
				noviintent.putExtra("naslovActionBar", ListaFirmi.category[position]);
				startActivity(noviintent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.omiljene)
		{
			startActivity(new Intent(this, OmiljeneFirme.class));
			return true;
		}
		// Any other item gets the platform's default handling.
		return super.onOptionsItemSelected(item);
	}
}

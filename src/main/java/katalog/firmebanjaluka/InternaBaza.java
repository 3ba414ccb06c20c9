package katalog.firmebanjaluka;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//Interna baza omiljenih firmi
public class InternaBaza extends SQLiteOpenHelper 
{
	
	/**
	 * onCreate runs only for a new database file. A higher version makes SQLiteOpenHelper call
	 * onUpgrade instead, which here changes nothing.
	 */
	static final private int DATABASE_VERSION = 1;//Verzija baze
	private static final String DATABASE_NAME = "firmebl";

	public InternaBaza(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// prikazipodatke reads columns by index (1 = firmaime … 7 = link), so this column order
		// must not change. firmaid is not unique, so the same company can be stored twice.
		String kreiranjeTabele = "CREATE TABLE omiljeneFirme (id INTEGER PRIMARY KEY,firmaime VARCHAR(50),firmaadresa VARCHAR(150), telefonfirme VARCHAR(30), lat VARCHAR(20), lon VARCHAR(20), firmaid VARCHAR(5), link TEXT)";//Kreira se tabela u bazi, sa nazivima koje smo napravili
		db.execSQL(kreiranjeTabele);//Izvrsavanje upita
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		
	}
	
	//Upisuje podatke u bazu
	public void unesipodatak(HashMap<String, String> queryValues)
	{
		// Reads the map keys ime, adresa, telefon, lat, lon, firmaid and link. A missing key is
		// stored as NULL.
		SQLiteDatabase database = this.getWritableDatabase();//Baza za upisivanje
		ContentValues values = new ContentValues();
		//Upisivanje vrijednosti u kolone tabele
		values.put("firmaime", queryValues.get("ime"));
		values.put("firmaadresa", queryValues.get("adresa"));
		values.put("telefonfirme", queryValues.get("telefon"));
		values.put("lat", queryValues.get("lat"));
		values.put("lon", queryValues.get("lon"));
		values.put("firmaid", queryValues.get("firmaid"));
		values.put("link", queryValues.get("link"));
		

		database.insert("omiljeneFirme", null, values);
		database.close();//zatvara bazu
	}
	
	//prikazuje sve podatke u tabeli
	public List<InternaBazaBean> prikazipodatke()
	{
		List<InternaBazaBean> podacifirme = new ArrayList<InternaBazaBean>();
		SQLiteDatabase database = this.getReadableDatabase();  
		
		String selectQuery = "SELECT * FROM omiljeneFirme";
		Cursor cursor = database.rawQuery(selectQuery, null);
		// moveToFirst is false on an empty table, so the result is then an empty list.
		if (cursor.moveToFirst())
		{
			do 
			{
				InternaBazaBean beanObjekat = new InternaBazaBean();//Novi objekat Bean 
				// Index 0 is the autoincrement id and is not copied into the bean.
				beanObjekat.setIme(cursor.getString(1));
				beanObjekat.setAdresa(cursor.getString(2));
				beanObjekat.setTelefon(cursor.getString(3));
				beanObjekat.setLat(cursor.getString(4));
				beanObjekat.setLon(cursor.getString(5));
				beanObjekat.setIdfirme(cursor.getString(6));
				beanObjekat.setLink(cursor.getString(7));

			
				podacifirme.add(beanObjekat);//Dodavanje u listu
				
			} while (cursor.moveToNext());
		}
		
		cursor.close();
		database.close();//Kad zavrsimo u bazi koristenje, onda je zatvorimo.
	
		return podacifirme;
	}
	
	//ukloni jedan red u tabeli
	public void obrisifirmu(String  firmaId)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		// Removes every row with this firmaid, including duplicates.
		database.delete("omiljeneFirme", "firmaid" + "=?", new String[] { firmaId });
	}
	
	
	//Vraca broj redova sa datim id-em firme
	public int firmaubazi(String  firmaId)
	{
		
		String countQuery = "SELECT id FROM omiljeneFirme WHERE firmaid=?";//Select, pretrazuje bazu za id
	
		SQLiteDatabase database = this.getReadableDatabase();//Baza samo za citanje
		Cursor cursor = database.rawQuery(countQuery, new String[] { firmaId });
		int brojRedova = cursor.getCount();
		cursor.close();
		// getCount is never negative, so both branches return the row count. 0 means the company
		// is not stored, and 2 or more means it was inserted more than once.
		if(brojRedova<=0)//ako je broj redova manji ili jednak nuli
		{
				
			return 0;	//vraca nulu
		}
		else
		{
			return brojRedova;//inace vraca broj redova
		}
	
	}
}

/*
 * Fills each row of a list of CategoryBean items from the row layout passed to the constructor. A
 * layout is inflated only when no recycled view is offered, and it is tagged with a ViewHolder. On
 * every call the id, title and image views are looked up again and filled from the bean at that
 * position.
 */
package katalog.firmebanjaluka;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class Leftadapter extends ArrayAdapter<CategoryBean>
{
	/**
	 * Used only to obtain the layout inflater service in getView.
	 */
	private Activity activity;//Aktivnost
	private List<CategoryBean> items;//Stavke za bean
	private int row;//red
	/**
	 * Overwritten on each getView call with the bean at that position; it carries nothing from one
	 * call to the next.
	 */
	private CategoryBean objBean;//Bean Objekti
	
	public Leftadapter(Activity act, int row, List<CategoryBean> items)
	{
		super(act, row, items);
		
		this.activity = act;
		this.row = row;
		this.items = items;
		
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;//konvertni view
		ViewHolder holder;
		if (view == null)
		{
		
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			
// pridruzivanje vrijednosti
			holder = new ViewHolder();
			view.setTag(holder);
			
		} 
		else 
		{
			holder = (ViewHolder) view.getTag();
		}
		
		// A null list or a position past its end returns the row unfilled, e.g. position 5 with 5
		// items gives 6 > 5.
		if ((items == null) || ((position + 1) > items.size()))//provjera ima li jos items u arrayu
			return view;
		
		objBean = items.get(position);//dohvat stavke na poziciji
		
		//pocetak pronalazenja podataka: id, naziv i slika
		holder.tid = (TextView) view.findViewById(R.id.product_id);
		holder.tname = (TextView) view.findViewById(R.id.title);
		holder.thumb_image = (ImageView)view.findViewById(R.id.list_image);
		
		// Text is set only when the value is non-null and not blank after trimming, so a recycled
		// row can keep an earlier item's text. Html.fromHtml turns entities and tags in the value
		// into styled text.
		if (holder.tid != null && null != objBean.getid() && objBean.getid().trim().length() > 0)
			holder.tid.setText(Html.fromHtml(objBean.getid()));
		
		if (holder.tname != null && null != objBean.getname() && objBean.getname().trim().length() > 0)
			holder.tname.setText(Html.fromHtml(objBean.getname()));
		
		// getpic is passed as a drawable resource id; unlike the text fields it is applied without
		// any check.
		holder.thumb_image.setImageResource(objBean.getpic());

		return view;
		
	}
//kraj pronalazenja podataka
	
	public class ViewHolder 
	{
		public TextView tid,tname;
		ImageView thumb_image;
	}

}

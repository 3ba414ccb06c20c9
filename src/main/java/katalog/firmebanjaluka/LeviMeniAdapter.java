/*
 * Binds LeviMeniBean entries to the drawer rows used by ListaFirmi. A row layout is inflated only
 * when no recycled view is offered, and it carries a ViewHolder in its tag. Each row then receives
 * the id, name and icon of the bean at its position.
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

public class LeviMeniAdapter extends ArrayAdapter<LeviMeniBean>
{
	//pocetak varijabli!
	private Activity activity;
	private List<LeviMeniBean> items;
	private int row;
	private LeviMeniBean objBean;
	//kraj varijabli!!
	
	//pocetak konstruktora!
	public LeviMeniAdapter(Activity act, int row, List<LeviMeniBean> items)
	{
		// The same list is handed to ArrayAdapter, so the row count and the positions passed to
		// getView follow it.
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.items = items;
	}

	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		ViewHolder holder;
		
		if (view == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);

			holder = new ViewHolder();
			view.setTag(holder);
			
		} 
		else 
		{
			holder = (ViewHolder) view.getTag();
		}
		
		// A null list or an out-of-range position leaves the row unfilled; with 13 items, position
		// 13 gives 14 > 13.
		if ((items == null) || ((position + 1) > items.size()))
			return view;
		
		objBean = items.get(position);
		//povezivanje id-a, naziva i ikone kategorije
		holder.tid = (TextView) view.findViewById(R.id.firma_id);
		holder.tname = (TextView) view.findViewById(R.id.title);
		holder.thumb_image = (ImageView)view.findViewById(R.id.list_image);
		
		// A null or blank id or name is skipped, so a reused row can keep text from an earlier
		// item.
		if (holder.tid != null && null != objBean.getid() && objBean.getid().trim().length() > 0)
			holder.tid.setText(Html.fromHtml(objBean.getid()));
		
		if (holder.tname != null && null != objBean.getname() && objBean.getname().trim().length() > 0)
			holder.tname.setText(Html.fromHtml(objBean.getname()));
		
		// ListaFirmi fills pic from its slika array of drawable ids.
		holder.thumb_image.setImageResource(objBean.getpic());

		return view;
		
	}
	
	public class ViewHolder 
	{
		public TextView tid,tname;
		ImageView thumb_image;
	}
}

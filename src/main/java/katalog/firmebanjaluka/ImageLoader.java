/*
 * Shows remote images in ImageViews. DisplayImage shows a cached bitmap at once, or sets the
 * no_image placeholder and has one of three background threads, shared by all loaders, download it
 * through preuzmi. A finished download goes into this loader's cache and is passed to the main
 * thread. The main thread shows it only if the view still waits for that same url, so a reused
 * list row never shows an image from its earlier url.
 */
package katalog.firmebanjaluka;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//Ucitava logo firme sa servera u pozadini i pamti ucitane slike
public class ImageLoader
{
	/**
	 * Cache from url to bitmap, filled from background threads; nothing in this class ever removes
	 * an entry.
	 */
	private final Map<String, Bitmap> ucitane = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	//Za koji url svaki ImageView trenutno ceka (redovi liste se ponovo koriste)
	private final Map<ImageView, String> ceka = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	//Niti za preuzimanje, zajednicke za sve ImageLoader-e
	private static final ExecutorService pozadina = Executors.newFixedThreadPool(3);
	private final Handler glavna = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context)
	{
	}

	public void DisplayImage(final String url, final ImageView slika)
	{
		// Recorded before the cache check, so a cache hit also overrides any older download still
		// running for this view.
		ceka.put(slika, url);
		Bitmap bitmap = ucitane.get(url);
		if (bitmap != null)
		{
			slika.setImageBitmap(bitmap);
			return;
		}
		slika.setImageResource(R.drawable.no_image);
		pozadina.submit(new Runnable()
		{
			public void run()
			{
				final Bitmap preuzeta = preuzmi(url);
				// A failed download leaves the placeholder and caches nothing, so the next call
				// for this url tries again.
				if (preuzeta == null)
					return;
				ucitane.put(url, preuzeta);
				glavna.post(new Runnable()
				{
					public void run()
					{
						// Example: a row asked for url A and was then reused for B. When A
						// arrives, ceka holds B, so A is skipped here, though it stays cached.
						if (url.equals(ceka.get(slika)))
							slika.setImageBitmap(preuzeta);
					}
				});
			}
		});
	}

	//Slika sa url-a, ili null kada je nema
	private Bitmap preuzmi(String url)
	{
		try
		{
			HttpURLConnection veza = (HttpURLConnection) new URL(url).openConnection();
			InputStream ulaz = veza.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(ulaz);
			ulaz.close();
			veza.disconnect();
			return bitmap;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}

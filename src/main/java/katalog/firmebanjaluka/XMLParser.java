package katalog.firmebanjaluka;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

//Preuzima XML sa servera i cita vrijednosti iz njega
public class XMLParser
{
	/**
	 * Returns the body of the response as ISO-8859-1 text, one char per byte. ListafirmiAdapter
	 * turns UTF-8 names and addresses back into their letters. On an error it returns null.
	 */
	public String getXmlFromUrl(String url)
	{
		try
		{
			HttpURLConnection veza = (HttpURLConnection) new URL(url).openConnection();
			InputStream ulaz = veza.getInputStream();
			ByteArrayOutputStream bajtovi = new ByteArrayOutputStream();
			byte[] bafer = new byte[4096];
			for (int n; (n = ulaz.read(bafer)) != -1;)
				bajtovi.write(bafer, 0, n);
			ulaz.close();
			veza.disconnect();
			return bajtovi.toString("ISO-8859-1");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	//DOM dokument iz XML teksta, null ako tekst nije ispravan XML
	public Document getDomElement(String xml)
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	//Tekst prvog elementa sa imenom tag unutar e, ili "" ako ga nema
	public String getValue(Element e, String tag)
	{
		NodeList n = e.getElementsByTagName(tag);
		return n.getLength() > 0 ? n.item(0).getTextContent() : "";
	}
}

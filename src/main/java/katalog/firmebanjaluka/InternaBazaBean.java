/*
 * Holds one favourite firm as it is read back from the internal store; every field, the
 * coordinates included, is kept as text.
 */
package katalog.firmebanjaluka;

//Jedna omiljena firma iz interne baze
public class InternaBazaBean
{
	private String ime;
	private String adresa;
	private String telefon;
	private String lat;
	private String lon;
	/**
	 * The firm's id from the catalog; the store counts and deletes favourites by this value.
	 */
	private String idfirme;
	private String link;

	public String getIme() { return ime; }
	public void setIme(String ime) { this.ime = ime; }
	public String getAdresa() { return adresa; }
	public void setAdresa(String adresa) { this.adresa = adresa; }
	public String getTelefon() { return telefon; }
	public void setTelefon(String telefon) { this.telefon = telefon; }
	public String getLat() { return lat; }
	public void setLat(String lat) { this.lat = lat; }
	public String getLon() { return lon; }
	public void setLon(String lon) { this.lon = lon; }
	public String getIdfirme() { return idfirme; }
	public void setIdfirme(String idfirme) { this.idfirme = idfirme; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
}

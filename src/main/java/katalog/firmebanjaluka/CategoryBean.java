package katalog.firmebanjaluka;

//Jedna kategorija: id, naziv i ikona iz drawable
public class CategoryBean
{
	private String id;
	private String name;
	private int pic;

	public String getid() { return id; }
	public void setid(String id) { this.id = id; }
	public String getname() { return name; }
	public void setname(String name) { this.name = name; }
	public int getpic() { return pic; }
	public void setpic(int pic) { this.pic = pic; }
}

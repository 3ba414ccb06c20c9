package katalog.firmebanjaluka;

//Stavka levog menija, ista kao kategorija
public class LeviMeniBean extends CategoryBean
{
}

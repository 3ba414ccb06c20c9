package katalog.firmebanjaluka;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * The permission name is the package name followed by ".permission.MAPS_RECEIVE".
     */
    public final static String MAPS_RECEIVE="katalog.firmebanjaluka.permission.MAPS_RECEIVE";
  }
}

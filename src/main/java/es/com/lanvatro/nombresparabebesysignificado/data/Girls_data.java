package es.com.lanvatro.nombresparabebesysignificado.data;

public class Girls_data {

    public  int id;
    public String girlName,girlDescription;
    /**
     * Static, so one value is shared by every instance, unlike per-object id.
     */
    public static int index;

}

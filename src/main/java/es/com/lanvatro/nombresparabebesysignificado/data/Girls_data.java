/*
 * Record for one girl's name with its id and description; the static index is shared by every
 * instance.
 */
package es.com.lanvatro.nombresparabebesysignificado.data;

public class Girls_data {

    public  int id;
    public String girlName,girlDescription;
    public static int index;

}

/*
 * Record for one word with its id and description; the static index is shared by every instance.
 */
package es.com.lanvatro.nombresparabebesysignificado.data;

public class Words_data {

    public  int id;
    public String wordName, wordDescription;
    public static int index;

}

package es.com.lanvatro.nombresparabebesysignificado.data;

public class Words_data {

    public  int id;
    public String wordName, wordDescription;
    /**
     * Static: a single value shared across all instances, not per word.
     */
    public static int index;

}

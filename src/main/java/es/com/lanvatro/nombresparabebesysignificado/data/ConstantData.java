/*
 * Central static store holding the record lists, screen dimensions, and the preference file name
 * and key strings, shared by every class that reads them.
 */
package es.com.lanvatro.nombresparabebesysignificado.data;

import java.util.ArrayList;

public class ConstantData {

    /**
     * Both lists stay null until some caller assigns them, and being static there is one copy for
     * the whole app.
     */
    public static ArrayList<Words_data> words_datas;
    public static ArrayList<Girls_data> girls_datas;
    public static int width, height;

    public static final String SharedPrefName = "IslamicDictionary_Preference";
    public static final String WORD_FAV = "Word_fav", GIRL_FAV = "Girl_fav";
    public static String WORD_DATA = "Word_data", GIRL_DATA = "Girl_data";
    public static String SPLASH_FLAG="Splash_Flag";
}

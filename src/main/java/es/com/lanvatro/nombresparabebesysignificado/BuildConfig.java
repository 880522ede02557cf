package es.com.lanvatro.nombresparabebesysignificado;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

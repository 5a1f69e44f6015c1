package androidx.activity;

public final class h_2 {
    /** Takes the value and does nothing with it. */
    public static void y(Object value) {
    }
}

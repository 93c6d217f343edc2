package ya;

public final class t_2 {
    private t_2() {}

    public static void d(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}

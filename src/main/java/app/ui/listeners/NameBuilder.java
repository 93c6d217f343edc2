package app.ui.listeners;

/** Text building shared by the listeners' log lines. */
public final class NameBuilder {
    private NameBuilder() {
    }

    /** Appends value (its text, "null" for null) and the end character, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}

package formats;

/** A key-value pair of strings. */
public record KV(String key, String value) {
  public static final String SEPARATOR = "<->";
}

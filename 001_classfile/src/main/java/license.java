/**
 * Holds one volatile static string asking readers for comments.
 */
public class license {
  public static volatile String
  whom="Please send comments to author@host.example";
}

/*
 * Holds one public static string that any code may read or overwrite.
 */
package app.constants;

public class AppStrings {
  public static String text = "";
}

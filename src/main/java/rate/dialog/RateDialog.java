package rate.dialog;

/** The rate dialog's shared state, its colour helper and its callback. */
public final class RateDialog {
  /** Whether a star is chosen in the dialog that shows now. */
  public static boolean ratingSelected;
  /** How many stars are chosen, for the OK button. */
  public static int rating;

  /** Returns "#RRGGBB" with each channel moved by percent of itself (below 0 darkens), kept in 0..255. */
  public static String adjustColor(String color, int percent) {
    int rgb = Integer.parseInt(color.substring(1), 16);
    StringBuilder adjusted = new StringBuilder("#");
    for (int shift = 16; shift >= 0; shift -= 8) {
      int channel = (rgb >> shift & 0xFF) * (100 + percent) / 100;
      adjusted.append(String.format("%02X", Math.max(0, Math.min(255, channel))));
    }
    return adjusted.toString();
  }

  public interface Callback {
    void onRated(int rate);
  }
}

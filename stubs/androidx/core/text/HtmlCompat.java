// Stand-in for androidx.core's HtmlCompat (an AAR that this Maven build cannot use): the member that DeleteUI.kt
// calls, handed on to the platform's Html parser.
package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {
  public static final int FROM_HTML_MODE_LEGACY = 0;

  private HtmlCompat() {}

  public static Spanned fromHtml(String source, int flags) {
    return Html.fromHtml(source, flags);
  }
}
